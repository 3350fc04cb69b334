/*
 * Blocks the main thread in runBlocking until the suspending channelCreate returns, and only then
 * marks this startup task as complete.
 */
package com.elririx.lib.foundation.startup.preinit

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

import kotlinx.coroutines.runBlocking

class ChannelStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {
        runBlocking {
            channelCreate()
        }
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
