package com.elririx.lib.foundation

/**
 * The app's channel, read from its manifest meta-data by channelCreate(). Every channel but the debug
 * one is a release channel.
 */
object Channel {

    internal const val META_DATA_KEY = "UMENG_CHANNEL"

    private const val DEBUG_CHANNEL = "debug"

    var value: String = ""
        internal set

    fun isRel(): Boolean = isRel(value)

    fun isRel(channel: String): Boolean = channel != DEBUG_CHANNEL
}
