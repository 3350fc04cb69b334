package com.elririx.lib.volcengine

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * The A/B-test values of the Volcengine service. That service is not reached from here, so it holds
 * only what was put in abTests; without a value, callers fall back to KCS.
 */
object VolcengineSdk {

    internal val abTests = ConcurrentHashMap<String, JSONObject>()

    fun getAbTestJsonObject(key: String): JSONObject? = abTests[key]
}
