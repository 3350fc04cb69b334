/*
 * Prints each formatted log line to logcat at its priority and tags untagged lines
 * "lib_foundation".
 */
package com.elririx.lib.foundation.internal

import android.util.Log
import com.orhanobut.logger.LogStrategy

internal class CustomLogStrategy : LogStrategy {

    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "lib_foundation", message)
    }
}
