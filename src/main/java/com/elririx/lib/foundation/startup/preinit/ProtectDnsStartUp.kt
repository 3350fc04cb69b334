/*
 * Calls ProtectDnsUtils.preInit on the main thread during the first batch, and the startup manager
 * waits for it to return before going on.
 */
package com.elririx.lib.foundation.startup.preinit

import android.content.Context

import com.elririx.lib.foundation.utils.protectdns.ProtectDnsUtils
import com.rousetime.android_startup.AndroidStartup

class ProtectDnsStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {
        ProtectDnsUtils.preInit()

        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
