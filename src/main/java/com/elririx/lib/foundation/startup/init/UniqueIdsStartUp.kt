/*
 * Blocks the main thread in runBlocking until the suspending uniqueIdsCreate returns, and only
 * then reports this task as complete.
 */
package com.elririx.lib.foundation.startup.init

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

import kotlinx.coroutines.runBlocking

class UniqueIdsStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {
        runBlocking {
            uniqueIdsCreate()
        }
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
