package com.elririx.lib.foundation.network

import com.elririx.lib.foundation.Foundation
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadFileService {

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    companion object {

        // Every call passes a full url, so the base url is never used.
        fun create(): DownloadFileService = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(Foundation.defaultHttpClient)
            .build()
            .create(DownloadFileService::class.java)
    }
}
