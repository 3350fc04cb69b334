/* Stand-in for the android-startup library's StartupConfig (not served from Maven Central). */
package com.rousetime.android_startup.model

class StartupConfig(val loggerLevel: LoggerLevel, val awaitTimeout: Long) {

    class Builder {
        private var loggerLevel = LoggerLevel.NONE
        private var awaitTimeout = 10_000L

        fun setLoggerLevel(level: LoggerLevel) = apply { loggerLevel = level }

        fun setAwaitTimeout(timeoutMillis: Long) = apply { awaitTimeout = timeoutMillis }

        fun build() = StartupConfig(loggerLevel, awaitTimeout)
    }
}
