package com.elririx.lib.foundation.services.dopam

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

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
    /** When get_dns last failed for a log upload; its own get_dns_event must not ask again. */
    @Volatile
    var failedTimestamp = 0L
    private val asking = Mutex()

    /** Asks get_dns while no KCS server is known. */
    suspend fun kcsServer(): String? {
        if (kcsServerList.isEmpty()) requestDopamServers()
        return kcsServerList.firstOrNull()
    }

    /** Asks get_dns while no log server is known: one call at a time, none within a minute of a failed one. */
    suspend fun logServer(): String? = asking.withLock {
        if (logServerList.isEmpty() && System.currentTimeMillis() - failedTimestamp > 60_000L && !requestDopamServers()) {
            failedTimestamp = System.currentTimeMillis()
        }
        logServerList.firstOrNull()
    }
}
