/* Stand-in for the android-startup library's LoggerLevel (not served from Maven Central). */
package com.rousetime.android_startup.model

enum class LoggerLevel { NONE, ERROR, DEBUG }
