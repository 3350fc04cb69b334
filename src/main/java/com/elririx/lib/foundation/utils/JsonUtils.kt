/*
 * One shared Moshi instance that knows SettingsMetadata and Kotlin classes, with helpers that
 * parse an object or a string-keyed map and write any value. Parsing returns null for JSON null
 * and throws on malformed input.
 */
package com.elririx.lib.foundation.utils

import com.elririx.lib.foundation.configkcs.SettingsMetadata
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonUtils {

    val moshi: Moshi = Moshi.Builder()
        .add(SettingsMetadata.JsonAdapter)
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> parse(json: String, type: Class<T>): T? = moshi.adapter(type).fromJson(json)

    fun <T> parseMap(json: String, valueType: Class<T>): Map<String, T>? =
        moshi.adapter<Map<String, T>>(Types.newParameterizedType(Map::class.java, String::class.java, valueType))
            .fromJson(json)

    fun serialize(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)
}
