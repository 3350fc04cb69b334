/*
 * Request and reply shapes for the get_dns and log-upload calls. GetDnsRequestEntity reads its app
 * id, channel and version when each instance is constructed, so one built before start-up has set
 * the channel carries an empty channel. Every field of the reply may be null.
 */
package com.elririx.lib.foundation.services.dopam

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.utils.MetadataUtils

data class GetDnsRequestEntity(
    val app_id: String = Foundation.appId,
    val channel: String = Channel.value,
    val version: String = MetadataUtils.appVersionName
)

data class GetDnsResponseEntity(val data: Data? = null) {

    data class Data(
        val token_info: TokenInfo? = null,
        val frontier_list: List<String>? = null,
        val applog_list: List<String>? = null,
        val kcs_list: List<String>? = null
    )

    data class TokenInfo(val ticket_key: String? = null, val authorization: String? = null)
}

data class LogListRequestEntity(val app_id: String, val channel: String, val ticket: String?, val logs: List<Log>) {

    data class Log(val event: String, val time: Long, val params: Map<String, Any>)
}
