package com.elririx.lib.foundation.remote_config

import android.content.res.XmlResourceParser
import com.elririx.lib.foundation.Foundation
import java.util.concurrent.ConcurrentHashMap

/**
 * Umeng's remote config. Its service is not reached from here, so it answers from the default values
 * of the app's XML (defaultsMap of entry key/value).
 */
object UMRemoteConfig {

    interface OnConfigUpdatedListener {
        fun onConfigUpdated()
    }

    private val values = ConcurrentHashMap<String, String>()

    fun init(xmlResId: Int?, listener: OnConfigUpdatedListener?) {
        xmlResId ?: return
        val parser = Foundation.context.resources.getXml(xmlResId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.END_TAG -> tag = null
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
            }
        }
        parser.close()
        listener?.onConfigUpdated()
    }

    fun getConfigValue(key: String): String? = values[key]
}
