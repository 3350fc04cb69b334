/*
 * Finds this process's name by matching its pid among the running app processes, or returns empty
 * when none matches; the main process is the one named after the package.
 */
package com.elririx.lib.foundation.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {

    fun currentProcessName(ctx: Context): String {
        val manager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName.orEmpty()
    }

    fun isOnMainProcess(ctx: Context): Boolean = currentProcessName(ctx) == ctx.packageName
}
