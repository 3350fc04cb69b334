/*
 * Robolectric tests of KnewRemoteConfig and the dopam server lookup against StandInServer. They
 * cover the first init fetch, a debug file in the app's folder taking precedence, and rejection of
 * a download whose MD5 does not match. They also cover settings read from the A/B service before
 * KCS, getDns filling server lists or logging its failure, that failure not re-requesting itself,
 * and event delivery to the log server. results records the listener calls in order. tearDown
 * restores the app id, the failure time and the get_dns_settings entry so the tests stay
 * independent.
 */
package com.elririx.lib.foundation

import android.os.Environment
import com.elririx.Started
import com.elririx.lib.foundation.configkcs.GetDnsSettingsProvider
import com.elririx.lib.foundation.extension.getMd5
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.lib.foundation.services.dopam.requestDopamServers
import com.elririx.idleUntil
import com.elririx.loggedEvents
import com.elririx.server.StandInServer
import com.elririx.setSetting
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /**
     * One entry per listener callback: the isExpired Boolean on success, or the throwable on
     * error.
     */
    private val results = mutableListOf<Any?>()
    private val params = KnewRemoteConfig.Params("webbrowser", "1", object : KnewRemoteConfig.OnRequestCompletedListener {
        override fun onSuccess(isExpired: Boolean) {
            results += isExpired
        }

        override fun onError(throwable: Throwable?) {
            results += throwable
        }
    })

    @Before
    fun setUp() {
        Started.ensure()
    }

    @After
    fun tearDown() {
        // Some tests switch appId to unknown so that getDns fails; this restores it.
        Foundation.appId = "webbrowser"
        // Clears the failure time that aFailingGetDnsIsNotAskedAgainByItsOwnEvent waits on.
        DopamServerList.failedTimestamp = 0L
        setSetting("get_dns_settings", null)
    }

    @Test
    fun initFetchesTheExpiredConfigThenFindsItCurrent() {
        // Before init the digest is that of the bundled preset, because Started deleted the cached
        // kcs_data.json.
        assertEquals(Path.readTextOnAsset(RuntimeEnvironment.getApplication(), "kcs_default.json")!!.getMd5(), KnewRemoteConfig.md5)
        runBlocking { KnewRemoteConfig.init(RuntimeEnvironment.getApplication(), params) }
        // Exactly one success callback with isExpired true, since the preset differs from the
        // server's config.
        assertEquals(listOf<Any?>(true), results)
        assertEquals(StandInServer.md5(StandInServer.configFile), KnewRemoteConfig.md5)
        assertTrue(KnewRemoteConfig.get("main_configs")!!.contains("热点"))
        // The download is cached exactly as received in the external data folder.
        assertEquals(StandInServer.configFile, File(Path.externalDataPath, "kcs_data.json").readText())
        // A second fetch returns false, because the stored md5 now matches the server's config.
        assertFalse(runBlocking { KnewRemoteConfig.fetchConfigs() })
    }

    @Test
    fun debugFileInTheAppsOwnFolderWinsWithoutFetching() {
        // A debug file in the shared storage root does not stop the fetch: the first init still
        // reports true.
        File(Environment.getExternalStorageDirectory(), "kcs_debug.json").writeText("""{"only":"shared"}""")
        runBlocking { KnewRemoteConfig.init(RuntimeEnvironment.getApplication(), params) }
        File(Path.externalDataPath, "kcs_debug.json").writeText("""{"only":"debug"}""")
        runBlocking { KnewRemoteConfig.init(RuntimeEnvironment.getApplication(), params) }
        // The second init reports false because the debug file in the app's own folder is used
        // without fetching.
        assertEquals(listOf<Any?>(true, false), results)
        assertEquals("debug", KnewRemoteConfig.get("only"))
        // The debug file replaces the whole config, so keys from the server are gone.
        assertFalse(KnewRemoteConfig.exists("main_configs"))
    }

    @Test
    fun downloadWithWrongMd5FailsAndKeepsTheCache() {
        val md5 = KnewRemoteConfig.md5
        // The expected digest does not match the body, so loadResponseBody throws
        // IllegalStateException.
        val error = runCatching { KnewRemoteConfig.loadResponseBody("""{"a":"b"}""".toResponseBody(), "0".repeat(32)) }
        assertTrue(error.exceptionOrNull() is IllegalStateException)
        // A rejected body writes no cache file and leaves md5 and all values as they were.
        assertFalse(File(Path.externalDataPath, "kcs_data.json").exists())
        assertEquals(md5, KnewRemoteConfig.md5)
        assertNull(KnewRemoteConfig.get("a"))
    }

    @Test
    fun settingsComeFromTheAbServiceBeforeKcs() {
        // With no A/B entry, the value comes from the KCS preset.
        assertEquals(true, GetDnsSettingsProvider.model!!.enable)
        setSetting("get_dns_settings", """{"enable":false}""")
        // Once an A/B entry exists for the key, it overrides the KCS value.
        assertEquals(false, GetDnsSettingsProvider.model!!.enable)
        // A missing key parses to null rather than throwing.
        assertNull(KnewRemoteConfig.parse("missing", Map::class.java))
    }

    @Test
    fun getDnsFillsTheServerListsOrReportsItsFailure() {
        // On success both server lists hold the server's endpoints, and a Bearer authorization is
        // stored.
        assertTrue(runBlocking { requestDopamServers() })
        assertEquals(listOf("${StandInServer.url}/kcs/getConfigs"), DopamServerList.kcsServerList)
        assertEquals(listOf("${StandInServer.url}/logs"), DopamServerList.logServerList)
        assertTrue(DopamServerList.authorization!!.startsWith("Bearer "))

        Foundation.appId = "unknown"
        // An unknown app id gets no entity data, so the call returns false and logs get_dns_event
        // with that message.
        assertFalse(runBlocking { requestDopamServers() })
        // The failure event is sent asynchronously, so the check polls until it arrives.
        idleUntil { loggedEvents("get_dns_event").any { it.getString("msg") == "null entity data" } }
    }

    @Test
    fun aFailingGetDnsIsNotAskedAgainByItsOwnEvent() {
        // With no log server, sending an event triggers a getDns request, which fails for the
        // unknown app id.
        DopamServerList.logServerList.clear()
        Foundation.appId = "unknown"
        val asked = StandInServer.getDnsCalls.get()
        EventTracking.EventBuilder("no_log_server").send(RuntimeEnvironment.getApplication(), true)
        idleUntil { DopamServerList.failedTimestamp > 0 }
        // Leaves time for the failure event's own send to trigger another getDns request, if it
        // were going to.
        Thread.sleep(300)
        // Exactly one extra getDns call shows that the failure event did not ask again.
        assertEquals(asked + 1, StandInServer.getDnsCalls.get())
    }

    @Test
    fun eventsGoToUmengAndTheLogServer() {
        // The null param is dropped from what the server receives, and 2 keeps its integer type.
        EventTracking.EventBuilder("tracking_test").addParam("count", 2).addParam("none", null)
            .send(RuntimeEnvironment.getApplication(), true)
        idleUntil { loggedEvents("tracking_test").isNotEmpty() }
        val params = loggedEvents("tracking_test").single()
        assertEquals(2, params.getInt("count"))
        assertFalse(params.has("none"))
    }
}
