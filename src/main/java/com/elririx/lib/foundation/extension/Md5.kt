/*
 * MD5 digests as lowercase hex, two digits per byte; the String form hashes its UTF-8 bytes.
 */
package com.elririx.lib.foundation.extension

import java.security.MessageDigest

fun ByteArray.getMd5(): String =
    MessageDigest.getInstance("MD5").digest(this).joinToString("") { "%02x".format(it) }

fun String.getMd5(): String = toByteArray().getMd5()
