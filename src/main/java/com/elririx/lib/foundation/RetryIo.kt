package com.elririx.lib.foundation

import com.orhanobut.logger.Logger
import java.io.IOException

/** Runs block up to times times while it fails with an IOException; the last failure reaches the caller. */
suspend fun <T> retryIo(times: Int, block: suspend () -> T): T {
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            Logger.t("lib_foundation").d("io failed, retrying: ${e.message}")
        }
    }
    return block()
}
