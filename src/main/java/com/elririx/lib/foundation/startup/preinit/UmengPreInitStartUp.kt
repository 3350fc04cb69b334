/*
 * Runs Umeng's preInit with the context, app key and Channel.value. This is the first step of the
 * SDK's two-step setup; UMConfigure.init in UmengInitStartUp during init is the second.
 */
package com.elririx.lib.foundation.startup.preinit

import android.content.Context

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.rousetime.android_startup.AndroidStartup
import com.umeng.commonsdk.UMConfigure

class UmengPreInitStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {
        UMConfigure.preInit(
            Foundation.context,
            Foundation.params.uMengOption.appKey,
            Channel.value
        )
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
