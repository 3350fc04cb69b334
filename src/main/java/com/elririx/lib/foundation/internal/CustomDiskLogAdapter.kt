/*
 * A log adapter that accepts every message, formats it as a CSV line on the caller's thread and
 * appends it to one file per day in dir. The file writes are queued on a single background thread,
 * so lines keep their order.
 */
package com.elririx.lib.foundation.internal

import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/** Writes the logs as CSV lines into one file a day in dir, off the calling thread. */
internal class CustomDiskLogAdapter(private val dir: File) : LogAdapter {

    private val writer = Executors.newSingleThreadExecutor()

    private val formatStrategy: FormatStrategy = CsvFormatStrategy.newBuilder()
        .logStrategy { _, _, message -> writer.execute { append(message) } }
        .build()

    override fun isLoggable(priority: Int, tag: String?) = true

    override fun log(priority: Int, tag: String?, message: String) = formatStrategy.log(priority, tag, message)

    private fun append(line: String) {
        dir.mkdirs()
        // The day is taken when the line is written, not when it was logged.
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        File(dir, "log_$day.csv").appendText(line)
    }
}
