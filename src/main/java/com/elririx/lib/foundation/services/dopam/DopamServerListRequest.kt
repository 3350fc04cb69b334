/*
 * Fetches the DNS server list from the Dopam service and stores the result in the shared
 * DopamServerList state. The stored state includes the raw response, the ticket, the
 * authorization, three server lists and an update timestamp. Failures are logged and sent as a
 * get_dns_event tracking event rather than thrown. The Boolean result tells the caller whether the
 * refresh completed.
 */
package com.elririx.lib.foundation.services.dopam

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.orhanobut.logger.Logger

import retrofit2.HttpException

/**
 * Returns true only if the response had data and token_info. Otherwise it returns false after
 * logging and tracking.
 */
internal suspend fun requestDopamServers(): Boolean {
    return try {
        val service = DopamService.create(Channel.value)

        val newList = service.getDns(GetDnsRequestEntity())
        // The raw response is stored before it is validated. A response with null data therefore
        // still replaces the previous entity while the call returns false.
        DopamServerList.entity = newList
        Logger.t("lib_foundation").d("newList ${DopamServerList.entity?.data}")
        val entity = newList.data ?: throw IllegalArgumentException("null entity data")

        // Ticket and authorization are overwritten together, and only when token_info is present.
        val tokenData = entity.token_info ?: throw IllegalArgumentException("null entity token_info")
        DopamServerList.ticket = tokenData.ticket_key
        DopamServerList.authorization = tokenData.authorization

        // A missing list is only logged, and the previous server list stays as it was. This does
        // not make the call fail.
        entity.frontier_list?.let {
            DopamServerList.frontierList.reset(it)
        } ?: Logger.t("lib_foundation").e("null entity frontier_list")

        entity.applog_list?.let {
            DopamServerList.logServerList.reset(it)
        } ?: Logger.t("lib_foundation").e("null entity applog_list")

        entity.kcs_list?.let {
            DopamServerList.kcsServerList.reset(it)
        } ?: Logger.t("lib_foundation").e("null entity kcs_list")

        // The timestamp advances only after data and token_info have passed their checks.
        DopamServerList.updatedTimestamp = System.currentTimeMillis()
        true
    } catch (e: HttpException) {
        Logger.t("lib_foundation").e(e, "can not get frontier servers")
        EventTracking.EventBuilder("get_dns_event").addParam("action", "onError").addParam("msg", "${e.message}").send(Foundation.context, true)
        false
    } catch (t: Throwable) {
        Logger.t("lib_foundation").e(t, "can not get frontier servers")
        EventTracking.EventBuilder("get_dns_event").addParam("action", "onError").addParam("msg", "${t.message}").send(Foundation.context, true)
        false
    }

}
