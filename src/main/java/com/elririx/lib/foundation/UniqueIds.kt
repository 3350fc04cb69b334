package com.elririx.lib.foundation

import java.util.concurrent.ConcurrentHashMap

/** Device ids, filled by uniqueIdsCreate(); an id the device does not give stays empty. */
object UniqueIds {

    enum class Id { IMEI, OAID }

    private val ids = ConcurrentHashMap<Id, String>()

    fun get(id: Id): String = ids[id].orEmpty()

    internal fun set(id: Id, value: String?) {
        if (!value.isNullOrEmpty()) ids[id] = value
    }
}
