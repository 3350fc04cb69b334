/*
 * Robolectric tests of the start-up steps. They check that both phases ran at app start, and that
 * AliStartUp configures the HA adapter only with an app key and an enabled plugin and maps the log
 * level names. They also check that TalkingDataStartUp needs a non-empty app id and that
 * uniqueIdsCreate reads the device's IMEI when the phone-state permission is granted. tearDown
 * clears the ali_settings entry and the TalkingData app id that these tests set.
 */
package com.elririx.lib.foundation

import android.Manifest
import android.telephony.TelephonyManager
import com.alibaba.ha.adapter.AliHaAdapter
import com.alibaba.ha.adapter.Plugin
import com.alibaba.ha.adapter.service.tlog.TLOG_LEVEL_DEBUG
import com.alibaba.ha.adapter.service.tlog.TLOG_LEVEL_ERROR
import com.alibaba.ha.adapter.service.tlog.TLogService
import com.elririx.Started
import com.elririx.idle
import com.elririx.lib.foundation.remote_config.UMRemoteConfig
import com.elririx.lib.foundation.startup.init.TalkingDataStartUp
import com.elririx.lib.foundation.startup.init.uniqueIdsCreate
import com.elririx.lib.foundation.startup.preinit.AliStartUp
import com.elririx.setSetting
import com.tendcloud.tenddata.TCAgent
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Started.ensure()
    }

    @After
    fun tearDown() {
        setSetting("ali_settings", null)
        Foundation.params.talkingDataOption.appId = null
    }

    @Test
    fun bothPhasesRanFromTheAppStart() {
        assertEquals("debug", Channel.value)
        assertTrue(Foundation.isOnMainProcess)
        assertEquals("https://www.baidu.com", UMRemoteConfig.getConfigValue("home_page_url"))
        // The location is filled by the IP lookup that Started waits for, so it is already set
        // here.
        assertEquals(Location.Value("北京市", "北京市", "海淀区"), Location.value)
    }

    @Test
    fun aliHaStartsOnlyWithAnAppKeyAndAPlugin() {
        setSetting("ali_settings", """{"app_key":"key","log_enable":false}""")
        AliStartUp().create(app)
        // With log_enable false and no apm_enable, no plugin is enabled, so nothing is configured
        // despite the app key.
        assertNull(AliHaAdapter.getInstance().config)

        setSetting("ali_settings", """{"app_key":"key","apm_enable":true,"log_level":"debug"}""")
        AliStartUp().create(app)
        assertEquals("key", AliHaAdapter.getInstance().config!!.appKey)
        // Only apm is enabled, so the plugin set holds just that one.
        assertEquals(setOf(Plugin.apm), AliHaAdapter.getInstance().plugins)
        // The log level is applied on the main looper, hence the idle before asserting.
        idle()
        assertEquals(TLOG_LEVEL_DEBUG, TLogService.getInstance().tLog.level)

        setSetting("ali_settings", """{"app_key":"key","log_enable":true,"log_level":"loud"}""")
        AliStartUp().create(app)
        idle()
        // An unknown level name falls back to the error level.
        assertEquals(TLOG_LEVEL_ERROR, TLogService.getInstance().tLog.level)
    }

    @Test
    fun talkingDataStartsOnlyWithItsAppId() {
        Foundation.params.talkingDataOption.appId = "td-app"
        TalkingDataStartUp().create(app)
        assertEquals("td-app", TCAgent.appId)
        assertEquals("debug", TCAgent.channel)
        assertFalse(TCAgent.LOG_ON)
        // An empty app id skips start-up, so TCAgent keeps the earlier id.
        Foundation.params.talkingDataOption.appId = ""
        TalkingDataStartUp().create(app)
        assertEquals("td-app", TCAgent.appId)
    }

    @Test
    fun uniqueIdsTakeTheImeiTheDeviceGives() {
        // The permission and the shadow telephony manager's IMEI must be in place before
        // uniqueIdsCreate reads them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("869999999999999")
        runBlocking { uniqueIdsCreate() }
        assertEquals("869999999999999", UniqueIds.get(UniqueIds.Id.IMEI))
    }
}
