package com.dalterex.app

import android.app.Application
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config

/**
 * The app's start: gives the page router its configuration.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Component.init(Config(DEFAULT_SCHEME))
    }

    companion object {
        const val DEFAULT_SCHEME = "dalterex"

        /** The running application, for helpers that are called without a context. */
        lateinit var instance: App
            private set
    }
}
