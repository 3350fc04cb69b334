/*
 * Runs KnewRemoteConfig.perInit with the context given by the startup manager, and the main thread
 * waits for it to return.
 */
package com.elririx.lib.foundation.startup.preinit

import android.content.Context

import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.rousetime.android_startup.AndroidStartup

class KnewRemoteConfigPreInitStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {
        KnewRemoteConfig.perInit(context)
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
