/*
 * Runs MainActivity through startup, tab switching, new intents, back presses, lifecycle changes
 * and activity results. Before each test the DNS server list and the server's logs are cleared and
 * the main screen is launched. The controller is kept so tests can send intents or pause and
 * resume, and clips_settings is reset after each test. Checks read logged events, the start count
 * in the DataStore, recorded started activities and toasts.
 */
package com.elririx.webbrowser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.elririx.Started
import com.elririx.idle
import com.elririx.idleUntil
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.loggedEvents
import com.elririx.server.StandInServer
import com.elririx.server.launchMainScreen
import com.elririx.setSetting
import com.elririx.view.ui.activity.VideoWebDetailActivity
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.view.ui.activity.model.WebDetailDataModel
import com.elririx.view.ui.fragment.WebFragment
import com.elririx.view.utils.RouteUtils
import com.elririx.webbrowser.box.AppEntity
import com.elririx.webbrowser.ui.activity.MainActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var controller: ActivityController<out FragmentActivity>
    /**
     * The controller is typed as FragmentActivity, so this cast assumes launchMainScreen built a
     * MainActivity.
     */
    private val activity get() = controller.get() as MainActivity

    @Before
    fun setUp() {
        Started.ensure()
        DopamServerList.logServerList.clear() // a cold start: get_dns has not answered yet
        StandInServer.logs.clear()
        controller = launchMainScreen()
    }

    @After
    fun tearDown() = setSetting("clips_settings", null)

    private fun fragments() = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>()

    /**
     * Returns the WebView of the first fragment that is not hidden, which tracks the selected tab.
     */
    private fun shownWeb() = fragments().first { !it.isHidden }.normalWebViewUtil!!.normalWebView

    @Test
    fun startShowsChannelTabsAndSendsStartEvents() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Two tabs come from the preset config, and each fragment loads its channel URL with the
        // same app id.
        assertEquals(listOf("推荐", "视频"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(listOf("https://cpu.baidu.com/1022/b1a2c3d4", "https://cpu.baidu.com/1033/b1a2c3d4"),
            fragments().map { it.normalWebViewUtil!!.normalWebView.url })
        assertEquals(fragments()[0].normalWebViewUtil!!.normalWebView, shownWeb())
        tabs.getTabAt(1)!!.select()
        idle()
        // After selecting the second tab, the shown WebView belongs to the second fragment.
        assertEquals(fragments()[1].normalWebViewUtil!!.normalWebView, shownWeb())

        idleUntil { loggedEvents("app_start_app_ids").isNotEmpty() }
        val ids = loggedEvents("app_start_app_ids").last()
        assertEquals("1", ids.getString("kcs_settings_version"))
        assertEquals("b1a2c3d4", ids.getString("baidu_cpu_app_id"))
        // The start events describe a cold boot in the app's main process.
        assertEquals("cold_boot", loggedEvents("starting_mode").last().getString("mode"))
        assertEquals("com.elririx.webbrowser", loggedEvents("application_start").last().getString("process_name"))
        // The test waits for the stored start count, then expects a second launch to raise it by
        // exactly one.
        idleUntil { startCount() != null }
        val count = startCount()!!
        launchMainScreen()
        idleUntil { startCount() == count + 1 }
    }

    @Test
    fun aKcsUpdateLeavesTheShownChannelsAsTheyAre() {
        val preset = StandInServer.configFile
        // Serves a config with a single category 热门 and channel 热点, fetches it, and restores the
        // preset even if the fetch fails.
        StandInServer.configFile = JSONObject().put("main_configs", JSONObject().put("categories", JSONArray().put(JSONObject()
            .put("title", "热门").put("channels", JSONArray().put(JSONObject().put("title", "热点").put("keyword", "hot"))))).toString()).toString()
        try {
            assertTrue(runBlocking { KnewRemoteConfig.fetchConfigs() })
        } finally {
            StandInServer.configFile = preset
        }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        idle()
        // Even after the successful fetch, the video tab is still there. Its leave event carries
        // category 资讯 and channel video, so the shown channels were kept.
        assertTrue(fragments()[1].shouldOverrideUrlLoading("https://cpu.baidu.com/detail/9"))
        // Rebuilds the started detail activity from the recorded intent and takes it through to
        // destroy, which logs leave_detail_page.
        Robolectric.buildActivity(VideoWebDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().pause().stop().destroy()
        tabs.getTabAt(0)!!.select()
        idle()
        idleUntil { loggedEvents("channel_event").any { it.getString("page_name") == "baidu-资讯-视频" } }
        idleUntil { loggedEvents("leave_detail_page").any { it.getString("url") == "https://cpu.baidu.com/detail/9" } }
        val leave = loggedEvents("leave_detail_page").single { it.getString("url") == "https://cpu.baidu.com/detail/9" }
        assertEquals(listOf("资讯", "video"), listOf(leave.getString("content_category"), leave.getString("content_channel")))
    }

    /**
     * Reads the start count directly from the DataStore. It is null until the count has been
     * written.
     */
    private fun startCount() = runBlocking { Foundation.dataStore.data.first()[AppEntity.START_COUNT] }

    @Test
    fun bookmarkOpensDetailPageWithoutChannel() {
        // An intent without startUrl starts nothing. With startUrl, a detail page opens with
        // realIndex -1, the value used for no channel.
        controller.newIntent(Intent())
        assertNull(shadowOf(activity).nextStartedActivity)
        controller.newIntent(Intent().putExtra("startUrl", "https://example.com/b"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebDetailActivity::class.java.name, started.component!!.className)
        val model = started.getSerializableExtra(RouteUtils.BUNDLE_WEB_DETAIL_DATA_MODEL) as WebDetailDataModel
        assertEquals("https://example.com/b", model.url)
        assertEquals(-1, model.realIndex)
    }

    @Test
    fun backStepsBackInWebThenAsksTwiceWhenSetSo() {
        // Two history entries let the first back step back in the WebView without a toast.
        shadowOf(shownWeb()).pushEntryToHistory("https://cpu.baidu.com/a")
        shadowOf(shownWeb()).pushEntryToHistory("https://cpu.baidu.com/b")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(0, ShadowToast.shownToastCount())

        // With no history left, the next back only shows the press-again toast, and the one after
        // finishes.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backExitsAtOnceWithTheSettingOff() {
        // With back_press_on_main_activity false in clips_settings, a single back finishes the
        // activity.
        setSetting("clips_settings", """{"metadata":{"back_press_on_main_activity":false}}""")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lifecycleAndResultsReachTheShownWebView() {
        val web = shownWeb()
        // The shown WebView follows the activity's resume and pause.
        assertTrue(shadowOf(web).wasOnResumeCalled())
        controller.pause().resume()
        assertTrue(shadowOf(web).wasOnPauseCalled())

        var chosen: Array<Uri>? = null
        // The page's file chooser starts an activity for result. Returning RESULT_OK with a
        // content URI must reach the callback as a single Uri.
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        })
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals("content://files/1", chosen!!.single().toString())
    }
}
