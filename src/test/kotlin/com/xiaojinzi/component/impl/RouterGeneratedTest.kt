/*
 * Checks two route tables under Robolectric. Each test builds a module's table and passes it to
 * the helper below. The helper opens every route's Activity and returns a map from bare path to
 * interceptor names. The test then compares that map with the pages it expects, so a page that
 * cannot be created or resumed fails the test.
 */
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.dalterex.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RouterGeneratedTest {

    /** Each route of the module opens its page; returns the interceptor names of each path. */
    private fun routes(module: ModuleRouterImpl, host: String): Map<String, List<String>> {
        // The map and host are read only after initMap.
        module.initMap()
        assertEquals(host, module.host)
        val prefix = "dalterex://$host/"
        return module.routerBeanMap.entries.associate { (url, bean) ->
            assertTrue(url, url.startsWith(prefix))
            @Suppress("UNCHECKED_CAST")
            val page = bean.targetClass as Class<out Activity>
            val intent = Intent(RuntimeEnvironment.getApplication(), page)
            // setup() drives the Activity through create, start and resume, which is why its state
            // is checked against RESUMED.
            val activity = Robolectric.buildActivity(page, intent).setup().get()
            assertEquals(page, activity.javaClass)
            assertEquals(Lifecycle.State.RESUMED, (activity as androidx.activity.ComponentActivity).lifecycle.currentState)
            url.removePrefix(prefix) to bean.pageInterceptors.map { it.stringInterceptor }
        }
    }

    @Test
    fun appModuleOpensItsPages() {
        // Confirms the running Application is App before any route is opened.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val routes = routes(AppRouterGenerated(), "app")
        assertEquals(
            setOf(
                "user_login", "user_verify", "gps_sport_record", "user_info", "app_setting", "app_message",
                "local_pdf_preview", "new_user", "device_list", "app_feedback", "bt_search", "app_about",
                "device_guide", "local_album", "device_preview", "main", "offline_google", "app_policy", "select_album"
            ),
            routes.keys
        )
        assertEquals(listOf("user_login"), routes["user_info"])
        // Any other route with a non-empty interceptor list changes this set and fails.
        assertEquals(setOf("user_info"), routes.filterValues { it.isNotEmpty() }.keys)
    }

    @Test
    fun modwebModuleOpensItsPages() {
        val routes = routes(ModwebRouterGenerated(), "modweb")
        // Map equality also demands exactly these three paths, each with no interceptors.
        assertEquals(mapOf("app_cs_web" to emptyList<String>(), "app_web" to emptyList(), "app_common_web" to emptyList()), routes)
    }
}
