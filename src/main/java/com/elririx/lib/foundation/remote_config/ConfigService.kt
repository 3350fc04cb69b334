/*
 * Declares the Retrofit interface used to fetch remote configs as a ConfigsResponseEntity. Callers
 * get an instance from create() and then call the suspend getConfigs. Apart from the rule and
 * local values, getConfigs fills in location, channel, IMEI, app version, package name, device
 * model and provider by default. Any extra query pairs go in through extra_params.
 */
package com.elririx.lib.foundation.remote_config

import android.os.Build

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.MetadataUtils

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface ConfigService {

    @GET
    suspend fun getConfigs(
        @Url url: String,
        @Query("rule_name") ruleName: String,
        @Query("rule_version") ruleVersion: String,
        @Query("local") local: String,
        @Query("province") province: String = Location.value.province,
        @Query("city") city: String = Location.value.city,
        @Query("district") district: String = Location.value.district,
        @Query("channel") channel: String = Channel.value,
        @Query("imei") imei: String = UniqueIds.get(UniqueIds.Id.IMEI),
        @Query("version") version: String = MetadataUtils.appVersionName,
        @Query("app_package_name") appPackageName: String = MetadataUtils.appPackageName,
        @Query("device") device: String = Build.MODEL,
        @Query("major_provider") majorProvider: String = MetadataUtils.majorProvider,
        @QueryMap extra_params: Map<String, String> = emptyMap()
    ): ConfigsResponseEntity

    companion object {

        /**
         * Retrofit resolves a relative url given to getConfigs against this base. An absolute url
         * replaces it.
         */
        private const val baseUrl = "http://configs.example" // baseUrl 是固定的

        /**
         * Builds a new instance on every call, sharing the library's default HTTP client and Moshi
         * instance.
         */
        fun create(): ConfigService {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Foundation.defaultHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
                .build()
                .create(ConfigService::class.java)
        }
    }
}
