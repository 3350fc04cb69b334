package com.elririx

import android.os.Looper
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.volcengine.VolcengineSdk
import com.elririx.server.StandInServer
import java.io.File
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Once per test JVM: the stand-in server, then the second start-up phase that the first App.onCreate
 * queued on the main looper (Foundation.init runs once per process). Its KCS fetch is dropped again,
 * so that every test starts from the preset, as the later tests in the JVM do.
 */
object Started {
    init {
        StandInServer
        idleUntil { Location.value.city.isNotEmpty() }
        File(Path.externalDataPath, "kcs_data.json").delete()
        KnewRemoteConfig.perInit(RuntimeEnvironment.getApplication())
    }

    fun ensure() = this
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleUntil(condition: () -> Boolean) {
    repeat(200) {
        idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** A settings value as the A/B service would give it; KCS parse reads it before KCS. */
fun setSetting(key: String, json: String?) {
    if (json == null) VolcengineSdk.abTests.remove(key) else VolcengineSdk.abTests[key] = JSONObject(json)
}

/** The events the log server got, by name, each with its params. */
fun loggedEvents(name: String): List<JSONObject> = StandInServer.logs.flatMap { body ->
    val logs = body.getJSONArray("logs")
    (0 until logs.length()).map { logs.getJSONObject(it) }
}.filter { it.getString("event") == name }.map { it.getJSONObject("params") }
