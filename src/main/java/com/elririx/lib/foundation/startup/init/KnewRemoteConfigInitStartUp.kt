/*
 * Finishes remote-config setup by running the suspending KnewRemoteConfig.init on the main thread
 * with Foundation's context and remoteConfigParams.
 */
package com.elririx.lib.foundation.startup.init

import android.content.Context

import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.rousetime.android_startup.AndroidStartup

import kotlinx.coroutines.runBlocking

class KnewRemoteConfigInitStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {
        // runBlocking keeps the main thread blocked until init returns, so the task is only
        // reported done after it.
        runBlocking {
            KnewRemoteConfig.init(Foundation.context, Foundation.params.remoteConfigParams)
        }
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
