/*
 * Declares the Retrofit interface for the Dopam endpoints: get_dns for server discovery and
 * sendLogs for uploading log lists. The companion picks the base URL from the channel, and from
 * whether a dbgsvr directory exists on external data storage. It builds the service once and
 * caches it, so the first create() call fixes the URL for the rest of the process.
 */
package com.elririx.lib.foundation.services.dopam

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.MetadataUtils
import com.orhanobut.logger.Logger

import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface DopamService {

    companion object {

        private const val PROD_SERVER_URL = "http://dns-prod.example"
        private const val DBG_SERVER_URL = "http://203.0.113.10:8083"

        /**
         * Holds the first instance built and is never reset here.
         */
        private var cachedInstance: DopamService? = null

        fun baseUrl(channel: String): String {

            // The production URL is used only for a release channel with no dbgsvr directory.
            // Otherwise a debug server from metadata is preferred, with the fixed debug address as
            // the fallback.
            return if (Channel.isRel(channel) && !Path.isDirExistsOnExternalDataPath("dbgsvr")) {
                Logger.t("lib_foundation").d("Use dopam production server")

                PROD_SERVER_URL
            } else {
                Logger.t("lib_foundation").d("Use dopam debug server")

                MetadataUtils.debugServer ?: DBG_SERVER_URL
            }
        }

        /**
         * Once cached, the channel argument is ignored. For example, create("a") followed by
         * create("b") returns the instance built with a's base URL.
         */
        fun create(channel: String): DopamService {
            val validatedInstance = cachedInstance

            if (validatedInstance != null) {
                return validatedInstance
            }

            return Retrofit.Builder()
                .baseUrl(baseUrl(channel))
                .client(Foundation.defaultHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
                .build()
                .create(DopamService::class.java)
                .also {
                    cachedInstance = it
                }
        }
    }

    /**
     * Relative path, resolved against the base URL chosen at creation.
     */
    @POST("get_dns")
    suspend fun getDns(@Body entity: GetDnsRequestEntity): GetDnsResponseEntity

    @POST
    suspend fun sendLogs(@Url url: String, @Body logList: LogListRequestEntity): ResponseBody
}
