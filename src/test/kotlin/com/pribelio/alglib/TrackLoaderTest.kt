/*
 * Checks that TrackLoader and TrackFileLoader parse the same text track format from a file path or
 * an HTTP URL, and what they report when loading fails. Each helper waits on a latch for the
 * listener, which runs off the test thread, and the groups TrackManager shares are checked after a
 * good load.
 */
package com.pribelio.alglib

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import track.TrackGroup
import track.TrackManager
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrackLoaderTest {
    /**
     * Each line is a group id, its point count, then five fields per point; "0" alone is group 0
     * with no points.
     */
    private val lines = "3 2 120000 2230 11340 45 90 120001 2231 11341 46 91\n0\n7 1 120002 2232 11342 47 92\n"

    private fun file(text: String): String = File.createTempFile("track", ".txt").apply { writeText(text) }.path

    /** What a TrackLoader gives its listener for the source. */
    private fun count(source: String): Pair<Int, TrackLoader> {
        val latch = CountDownLatch(1)
        var count = -1
        // The loader starts on construction and passes the group count to its listener.
        val loader = TrackLoader(source) { count = it; latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return count to loader
    }

    /** The status and groups TrackFileLoader reports for the source. */
    private fun load(source: String): Pair<Int, List<TrackGroup>> {
        val latch = CountDownLatch(1)
        var result: Pair<Int, List<TrackGroup>>? = null
        TrackFileLoader().start(source) { status, list -> result = status to list; latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result!!
    }

    private fun <T> serving(code: Int, body: String, run: (String) -> T): T {
        // Port 0 lets the system pick a free port, read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/track") { exchange ->
            val bytes = body.toByteArray()
            // The body length is sent up front, so the response is not chunked.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            return run("http://127.0.0.1:${server.address.port}/track")
        } finally {
            server.stop(0)
        }
    }

    private fun assertParsed(groups: List<TrackGroup>) {
        assertEquals(listOf(3, 0, 7), groups.map { it.id })
        assertEquals(listOf(2, 0, 1), groups.map { it.points.size })
        val point = groups[0].points[1]
        // The second point of group 3 keeps its time as text and its other four fields as ints.
        assertEquals(listOf("120001", 2231, 11341, 46, 91), listOf(point.time, point.latitude, point.longitude, point.speed, point.direction))
    }

    @Test
    fun loadsGroupsFromFile() {
        val (count, loader) = count(file(lines))
        assertEquals(3, count)
        assertParsed(loader.items)
        assertParsed(TrackManager.getInstance().groups)
    }

    @Test
    fun loadsGroupsFromHttp200And206() {
        for (code in listOf(200, 206)) {
            val (count, loader) = serving(code, lines) { count(it) }
            assertEquals(3, count)
            assertParsed(loader.items)
        }
    }

    @Test
    fun failedReloadKeepsTheLoadedGroups() {
        val counts = LinkedBlockingQueue<Int>()
        val loader = TrackLoader(file(lines)) { counts.put(it) }
        assertEquals(3, counts.poll(10, TimeUnit.SECONDS))
        // A replacement source whose point has only three fields fails to load.
        loader.source = file("0\n4 1 120000 1 2\n")
        loader.fetch()
        // After the failed reload the listener gets the old count 3, and the items and shared
        // groups stay as before; a fresh loader on a bad source gives 0 instead.
        assertEquals(3, counts.poll(10, TimeUnit.SECONDS))
        assertParsed(loader.items)
        assertParsed(TrackManager.getInstance().groups)
    }

    @Test
    fun errorsEndWithStatus2AndTheGroupsBeforeTheBadLine() {
        assertEquals(2 to emptyList<TrackGroup>(), load("/no/such/track.txt"))
        assertEquals(0, count("/no/such/track.txt").first)
        // One line claims two points but has only three fields for the second; the other has an
        // empty field from a double space. Parsing stops there, so group 7 after it is never read.
        for (bad in listOf("5 2 120000 1 2 3 4 120001 1 2", "5 1 120000  1 2 3 4")) {
            val source = file("0\n4 1 120000 1 2 3 4\n$bad\n7 0\n")
            val (status, groups) = load(source)
            assertEquals(2, status)
            assertEquals(listOf(0, 4), groups.map { it.id })
            assertEquals(0, count(source).first)
        }
        val (status, groups) = serving(404, lines) { load(it) }
        // A 404 answer fails with no groups.
        assertEquals(2 to 0, status to groups.size)
    }
}
