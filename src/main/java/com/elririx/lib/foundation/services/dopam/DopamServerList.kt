package com.elririx.lib.foundation.services.dopam

import java.util.concurrent.CopyOnWriteArrayList

/** The servers get_dns named, and its token. */
internal object DopamServerList {

    class ServerList : CopyOnWriteArrayList<String>() {
        fun reset(list: List<String>) {
            clear()
            addAll(list)
        }
    }

    @Volatile
    var entity: GetDnsResponseEntity? = null
    @Volatile
    var ticket: String? = null
    @Volatile
    var authorization: String? = null
    val frontierList = ServerList()
    val logServerList = ServerList()
    val kcsServerList = ServerList()
    @Volatile
    var updatedTimestamp = 0L

    /** Asks get_dns while no KCS server is known. */
    suspend fun kcsServer(): String? {
        if (kcsServerList.isEmpty()) requestDopamServers()
        return kcsServerList.firstOrNull()
    }
}
