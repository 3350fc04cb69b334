/*
 * Lets settings query a free-form JSON object by loose type; JsonAdapter lets Moshi turn it to and
 * from a plain map.
 */
package com.elririx.lib.foundation.configkcs

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** The free-form "metadata" object of a KCS settings model. */
class SettingsMetadata(private val values: Map<String, Any?>) {

    fun isTrue(key: String): Boolean = values[key] == true || values[key] == "true"

    /**
     * Accepts a number or a numeric string: 3.9 gives 3, "7" gives 7, and "x" or a missing key
     * gives null.
     */
    fun getInt(key: String): Int? = (values[key] as? Number)?.toInt() ?: (values[key] as? String)?.toIntOrNull()

    fun getString(key: String): String? = values[key]?.toString()

    object JsonAdapter {
        @FromJson
        fun fromJson(values: Map<String, Any?>) = SettingsMetadata(values)

        @ToJson
        fun toJson(metadata: SettingsMetadata): Map<String, Any?> = metadata.values
    }
}
