/*
 * Keeps the latest list of entry hosts, parsed from JSON, in cacheEntity. It reads that list
 * either from a download or from a JSON file kept under the external data path. download passes
 * the response body to saveResponseBody. The bytes are written to the file only when parseEntity
 * succeeds, so a download that fails to parse leaves the stored copy untouched. Whichever of
 * download or loadLocal parses last sets cacheEntity.
 */
package com.elririx.lib.foundation.utils.protectdns

import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.network.DownloadFileService
import com.elririx.lib.foundation.retryIo
import com.elririx.lib.foundation.utils.JsonUtils
import com.orhanobut.logger.Logger
import com.squareup.moshi.Json
import okhttp3.ResponseBody

class OssUtils {

    data class ApiServiceUrlEntity(
        @Json(name = "entry_hosts")
        var entryHosts: MutableList<ResultEntity>? = mutableListOf(),
    ) {

        data class ResultEntity(
            var type: String? = null,
            var host: String? = null,
            var protocol: String? = null,
        )

        companion object {
            const val TYPE_DIRECT = "direct"
            const val TYPE_HTTP_DNS = "httpdns"
        }
    }

    /**
     * Shared state read by callers to build host lists. A parse that throws leaves the previous
     * value in place.
     */
    var cacheEntity: ApiServiceUrlEntity? = null

    suspend fun download(url: String) {
        val resp = retryIo(3) {
            DownloadFileService.create().download(url)
        }
        saveResponseBody(resp)
    }

    private fun saveResponseBody(
        body: ResponseBody
    ) {
        runCatching {
            // The same bytes are parsed and saved, so the stored file always matches what was just
            // cached.
            body.bytes().let {
                if (parseEntity(String(it))) {
                    Path.saveFileOnExternalDataPath(getDnsUrlsFileName, it)
                }
            }
        }.onFailure {
            Logger.t("lib_foundation").e(it,"加载oss的下载内容 失败")
        }
    }

    fun loadLocal() {
        // A missing file leaves cacheEntity unchanged.
        val ossJson = Path.readTextOnExternalDataPath(getDnsUrlsFileName)
        if (ossJson == null) {
            Logger.t("lib_foundation").d("加载oss的${getDnsUrlsFileName} 失败")
            return
        }
        parseEntity(ossJson)
    }

    @Suppress("SameParameterValue")
    private fun parseEntity(ossJson: String): Boolean {
        // Returns true whenever the parse does not throw, even if it yields null and so clears
        // cacheEntity.
        return runCatching {
            cacheEntity = JsonUtils.parse(ossJson, ApiServiceUrlEntity::class.java)
            true
        }.onFailure {
            Logger.t("lib_foundation").e(it,"加载oss的json的entity 失败")
        }.getOrElse {
            false
        }
    }

    companion object {
        private const val getDnsUrlsFileName = "get_dns_urls.json"
    }
}
