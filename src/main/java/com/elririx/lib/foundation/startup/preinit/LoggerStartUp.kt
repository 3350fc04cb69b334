/*
 * Installs the Logger adapters that the other startup tasks write to through
 * Logger.t("lib_foundation"). Console output is always added; disk output is added only when the
 * directory check below passes.
 */
package com.elririx.lib.foundation.startup.preinit

import android.content.Context

import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.internal.CustomDiskLogAdapter
import com.elririx.lib.foundation.internal.CustomLogStrategy
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.rousetime.android_startup.AndroidStartup

import java.io.File

class LoggerStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {

        // Each entry shows the calling thread and one stack frame, and CustomLogStrategy writes
        // the formatted output.
        val logStrategy = PrettyFormatStrategy
            .newBuilder()
            .showThreadInfo(true)
            .logStrategy(CustomLogStrategy())
            .methodCount(1)
            .build()

        // The empty anonymous subclass keeps AndroidLogAdapter's behaviour with this strategy.
        // Adapters add up, so running this task twice would print each line twice.
        Logger.addLogAdapter(object : AndroidLogAdapter(logStrategy) {})

        // Disk logging is only enabled when a "log" directory exists on the external data path
        if (Path.isDirExistsOnExternalDataPath("log")) {
            // Log files are written to that "log" directory.
            Logger.addLogAdapter(CustomDiskLogAdapter(File(Path.externalDataPath, "log")))
        }

        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
