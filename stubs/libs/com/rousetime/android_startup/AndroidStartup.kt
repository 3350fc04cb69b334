/*
 * Stand-in for the android-startup library (com.rousetime.android_startup, not served from Maven
 * Central): one start-up task.
 */
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    abstract fun create(context: Context): T?

    abstract fun callCreateOnMainThread(): Boolean

    abstract fun waitOnMainThread(): Boolean
}
