/*
 * start stores the path and listener in fields and, unless a worker thread from an earlier call is
 * still alive, launches a new thread. That thread calls loadRemote for paths beginning with "http"
 * and loadLocal for anything else. Both loaders read the source as UTF-8 lines, split each on
 * single spaces, build one TrackGroup per line with its TrackPoint records, and hand the whole
 * list to the listener once the stream ends. The worker reads source and listener from the shared
 * fields, so a start call made while a load is running only swaps those values in and begins no
 * second load.
 */
package com.pribelio.alglib;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import track.TrackGroup;
import track.TrackPoint;

/**
 * Reads track groups on a background thread from a file path or an http URL. It reports status 0
 * with every group parsed, or status 2 when the file is missing, the response is neither 200 nor
 * 206, or parsing throws.
 */
public class TrackFileLoader {
    /**
     * Read by the loaders on the worker thread; when it is null, results are dropped and no
     * callback happens.
     */
    public LoadListener listener;
    /**
     * Last worker thread started; start checks isAlive on it so one instance never runs two loads
     * at once.
     */
    public Thread thread;
    /**
     * Path or URL of the current load, set by start and read inside loadLocal or loadRemote rather
     * than passed to them as an argument.
     */
    public String source = "";

    /**
     * The list holds completed groups in file order; with status 2 it is empty or holds only the
     * groups from lines before the one that failed.
     */
    public interface LoadListener {
        void onLoaded(int status, List<TrackGroup> list);
    }

    public TrackFileLoader() {
    }

    /**
     * A missing file is reported as status 2 with an empty list, not as an exception.
     */
    public void loadLocal() {
        int pointCount;
        List<TrackGroup> list = new ArrayList<>();
        FileInputStream in = null;
        try {
            File file = new File(this.source);
            if (file.exists()) {
                in = new FileInputStream(file);
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                while (true) {
                    line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    // Line format: id, point count, then five fields per point
                    String[] ss = line.split(" ");
                    // A line whose id is 0 carries no count, so "0" alone is a valid line that
                    // yields an empty group; a non-numeric id throws and ends the whole load with
                    // status 2.
                    int id = Integer.parseInt(ss[0]);
                    if (id != 0) {
                        pointCount = Integer.parseInt(ss[1]);
                    } else {
                        pointCount = 0;
                    }
                    TrackGroup group = new TrackGroup(id, pointCount);
                    for (int i = 0; i < pointCount; i++) {
                        // Points start after the id and count tokens and take five tokens each:
                        // point 0 uses tokens 2 to 6, point 1 tokens 7 to 11. A line shorter than
                        // 2 + 5 × count tokens throws ArrayIndexOutOfBoundsException and the load
                        // fails with status 2.
                        int first = (i * 5) + 2;
                        // The first token of each point stays a string; the other four must parse
                        // as int.
                        TrackPoint trackPoint = new TrackPoint(ss[first], Integer.parseInt(ss[first + 1]), Integer.parseInt(ss[first + 2]), Integer.parseInt(ss[first + 3]), Integer.parseInt(ss[first + 4]));
                        group.points.add(trackPoint);
                    }
                    // A group is added only after all its points parse, so a failing line never
                    // leaves a partial group in the list.
                    list.add(group);
                }
                // Closed before the callback so the file is released while the listener runs;
                // closing it again in the finally block has no further effect.
                in.close();
                if (this.listener != null) {
                    // The listener is called on the worker thread, not the thread that called
                    // start.
                    this.listener.onLoaded(0, list);
                }
            } else if (this.listener != null) {
                this.listener.onLoaded(2, list);
            }
        } catch (Exception e) {
            // Any parse, index or I/O exception is logged and reported as status 2, together with
            // the groups completed before the failing line.
            Log.i("alglib", "getRawdata: " + e.toString());
            if (this.listener != null) {
                this.listener.onLoaded(2, list);
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void loadRemote() {
        List<TrackGroup> list = new ArrayList<>();
        HttpURLConnection con = null;
        try {
            URL url = new URL(this.source);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            // Only connecting is bounded, at 6000 ms; a timeout throws and is reported as status
            // 2.
            con.setConnectTimeout(6000);
            con.connect();
            // A 200 OK or 206 Partial Content response is parsed. Any other code reports status 2
            // with an empty list.
            int code = con.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                InputStream in = con.getInputStream();
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                while (true) {
                    line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    // Logging each raw line before parsing shows which line a failure stopped at,
                    // since the catch block below logs nothing.
                    Log.i("alglib", "line: " + line);
                    // Line format: id, point count, then five fields per point
                    String[] ss = line.split(" ");
                    int id = Integer.parseInt(ss[0]);
                    // Same rule as loadLocal: id 0 means there is no count token, and the group
                    // stays empty.
                    int pointCount = id != 0 ? Integer.parseInt(ss[1]) : 0;
                    TrackGroup group = new TrackGroup(id, pointCount);
                    for (int i = 0; i < pointCount; i++) {
                        int first = (i * 5) + 2;
                        TrackPoint trackPoint = new TrackPoint(ss[first], Integer.parseInt(ss[first + 1]), Integer.parseInt(ss[first + 2]), Integer.parseInt(ss[first + 3]), Integer.parseInt(ss[first + 4]));
                        group.points.add(trackPoint);
                    }
                    list.add(group);
                }
                in.close();
                con.disconnect();
                if (this.listener != null) {
                    this.listener.onLoaded(0, list);
                }
            } else if (this.listener != null) {
                this.listener.onLoaded(2, list);
            }
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onLoaded(2, list);
            }
        } finally {
            // Also closes the response stream when a read or parse error left it open.
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Returns at once, and the result arrives later through the listener on the worker thread. If
     * the earlier thread is still alive, only source and listener change, and the running load
     * reports to the new listener if it has not yet read that field.
     */
    public void start(final String path, LoadListener listener) {
        this.source = path;
        this.listener = listener;
        if (this.thread == null || !this.thread.isAlive()) {
            this.thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.i("alglib", "getRawdataDev: " + path);
                    // The prefix test is case-sensitive and also matches https; any other source,
                    // including one starting with "HTTP", is treated as a file path.
                    if (path.startsWith("http")) {
                        TrackFileLoader.this.loadRemote();
                    } else {
                        TrackFileLoader.this.loadLocal();
                    }
                }
            });
            this.thread.start();
        }
    }
}
