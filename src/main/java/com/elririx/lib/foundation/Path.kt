/*
 * File helpers under the app's external files directory, or the internal one when that is
 * unavailable, plus asset reading. A missing asset, or a path that is not a regular file, reads as
 * null; saving overwrites any existing file.
 */
package com.elririx.lib.foundation

import android.content.Context
import java.io.File

object Path {

    val externalDataPath: String
        get() = (Foundation.context.getExternalFilesDir(null) ?: Foundation.context.filesDir).absolutePath

    fun isDirExistsOnExternalDataPath(name: String): Boolean = File(externalDataPath, name).isDirectory

    fun readTextOnAsset(ctx: Context, name: String): String? =
        runCatching { ctx.assets.open(name).use { String(it.readBytes()) } }.getOrNull()

    fun readTextOnExternalDataPath(name: String): String? = readText(File(externalDataPath, name))

    fun saveFileOnExternalDataPath(name: String, bytes: ByteArray) {
        File(externalDataPath, name).writeBytes(bytes)
    }

    private fun readText(file: File): String? = if (file.isFile) file.readText() else null
}
