/*
 * Stand-in for the android-startup library (com.rousetime.android_startup, not served from Maven
 * Central): runs each task's create in the order added, on the calling thread, so await() finds them done.
 */
package com.rousetime.android_startup

import android.content.Context
import android.util.Log
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>,
    private val config: StartupConfig?
) {

    fun start() = apply {
        startups.forEach {
            val result = it.create(context)
            if (config?.loggerLevel == LoggerLevel.DEBUG) Log.d("StartupManager", "$result created")
        }
    }

    fun await() {}

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()
        private var config: StartupConfig? = null

        fun setConfig(config: StartupConfig) = apply { this.config = config }

        fun addStartup(startup: AndroidStartup<*>) = apply { startups += startup }

        fun build(context: Context) = StartupManager(context, startups, config)
    }
}
