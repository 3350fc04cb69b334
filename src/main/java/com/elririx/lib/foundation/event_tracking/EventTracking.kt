/*
 * Sends named analytics events. EventBuilder collects parameters in insertion order, reports them
 * to Umeng on the calling thread and, when asked, also posts one log entry to the log server from
 * an IO coroutine. The upload asks DopamServerList for the server, quietly skips when none is
 * known, and logs any failure without rethrowing it.
 */
package com.elririx.lib.foundation.event_tracking

import android.content.Context
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.lib.foundation.services.dopam.DopamService
import com.elririx.lib.foundation.services.dopam.LogListRequestEntity
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object EventTracking {

    /** Params with a null value are left out. */
    class EventBuilder(private val name: String) {

        private val params = LinkedHashMap<String, Any>()

        fun addParam(key: String, value: Any?) = apply { if (value != null) params[key] = value }

        /** Reports to Umeng and, with toServer, uploads in the background to the log server get_dns named. */
        fun send(ctx: Context, toServer: Boolean) {
            MobclickAgent.onEventObject(ctx, name, params)
            if (toServer) {
                // toMap copies the params, so later addParam calls on this builder do not change
                // the queued log.
                val log = LogListRequestEntity.Log(name, System.currentTimeMillis(), params.toMap())
                MainScope().launch(Dispatchers.IO) { upload(log) }
            }
        }
    }

    private suspend fun upload(log: LogListRequestEntity.Log) {
        val url = DopamServerList.logServer() ?: return
        try {
            DopamService.create(Channel.value).sendLogs(
                url, LogListRequestEntity(Foundation.appId, Channel.value, DopamServerList.ticket, listOf(log))
            ).close()
        } catch (e: Exception) {
            Logger.t("lib_foundation").e(e, "can not send log ${log.event}")
        }
    }
}
