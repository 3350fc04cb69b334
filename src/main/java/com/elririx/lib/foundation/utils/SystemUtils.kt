/*
 * Names the active network's type for reporting, using the older NetworkInfo API.
 */
package com.elririx.lib.foundation.utils

import android.content.Context
import android.net.ConnectivityManager

object SystemUtils {

    /** "WIFI", "MOBILE", "OTHER", or "NONE" without a connected network. */
    @Suppress("DEPRECATION")
    fun connectivityStatusName(ctx: Context): String {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network that is present but not yet connected counts as "NONE", the same as having no
        // network.
        val info = manager.activeNetworkInfo?.takeIf { it.isConnected } ?: return "NONE"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            else -> "OTHER"
        }
    }
}
