/*
 * Looks up the device's province, city and district from its IP address in the background and
 * keeps the last good answer in value, readable from any thread. init starts the lookup only for a
 * valid option. query builds the signed request and runs it synchronously on the IO dispatcher,
 * and only a reply with status 0 yields an address. Failures are logged and leave value unchanged.
 */
package com.elririx.lib.foundation

import com.elririx.lib.foundation.extension.getMd5
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.MetadataUtils
import com.orhanobut.logger.Logger
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Request

/** Where the device is, from the Baidu IP-location service; empty until it has answered. */
object Location {

    data class Value(val province: String = "", val city: String = "", val district: String = "")

    /**
     * The defaults of -1 and null stand for fields the JSON left out, so a reply without a status
     * never counts as success.
     */
    internal class IpLocationResponse(val status: Int = -1, val content: Content? = null) {
        class Content(val address_detail: Value? = null)
    }

    private const val SERVICE_URL = "https://api.map.baidu.com"

    @Volatile
    var value = Value()
        private set

    fun init(option: Foundation.Params.LocationOption) {
        if (!option.isValid()) return
        MainScope().launch(Dispatchers.IO) {
            try {
                query(option)?.let { value = it }
            } catch (e: Exception) {
                Logger.t("lib_foundation").e(e, "ip location failed")
            }
        }
    }

    /** The request is signed as the service asks: sn is the md5 of the url-encoded path and query followed by sk. */
    internal fun query(option: Foundation.Params.LocationOption): Value? {
        val pathAndQuery = "/location/ip?ak=${URLEncoder.encode(option.ipLocationAk, "UTF-8")}&coor=bd09ll"
        val sn = URLEncoder.encode(pathAndQuery + option.ipLocationSk, "UTF-8").getMd5()
        // A debug server from metadata replaces the service host but keeps the same signed path
        // and query.
        val request = Request.Builder().url((MetadataUtils.debugServer ?: SERVICE_URL) + pathAndQuery + "&sn=" + sn).build()
        val body = Foundation.defaultHttpClient.newCall(request).execute().use { it.body?.string() } ?: return null
        val response = JsonUtils.parse(body, IpLocationResponse::class.java)
        return response?.content?.address_detail?.takeIf { response.status == 0 }
    }
}
