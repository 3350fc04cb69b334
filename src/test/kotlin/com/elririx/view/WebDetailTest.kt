/*
 * Exercises WebDetailActivity and VideoWebDetailActivity: routing by style, the header, the source
 * label and close actions, the wifi toast budget, the JavaScript bridge, back handling, leave
 * events and the prompt before another app opens a URL. Each test builds an activity from a
 * WebDetailDataModel placed in the intent and reaches its WebView. It can fake a page load by
 * calling the shadow client's start and finish callbacks, and fetch the object registered under
 * BaiduJavascriptInject.BRIDGE to post messages as a page would. Async results are awaited with
 * idleUntil or by advancing the main looper.
 */
package com.elririx.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.elririx.Started
import com.elririx.idle
import com.elririx.idleUntil
import com.elririx.lib.news.utils.BaiduCpuUtils
import com.elririx.loggedEvents
import com.elririx.server.launchMainScreen
import com.elririx.view.injecter.BaiduJavascriptInject
import com.elririx.view.ui.activity.VideoWebDetailActivity
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.view.ui.activity.model.WebDetailDataModel
import com.elririx.view.ui.activity.model.WebDetailViewModel
import com.elririx.view.utils.RouteUtils
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebDetailTest {

    @Before
    fun setUp() {
        // Every test needs the shared startup done before any activity is built.
        Started.ensure()
    }

    private fun open(model: WebDetailDataModel, type: Class<out WebDetailActivity> = WebDetailActivity::class.java) =
        Robolectric.buildActivity(type, Intent().putExtra(RouteUtils.BUNDLE_WEB_DETAIL_DATA_MODEL, model)).setup()

    private val WebDetailActivity.web get() = normalWebViewUtil.normalWebView

    /**
     * The shadow WebView loads nothing, so the client callbacks are called directly, start before
     * finish as in a real load.
     */
    private fun WebDetailActivity.pageLoaded() {
        shadowOf(web).webViewClient.onPageStarted(web, web.url, null)
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
    }

    private fun WebDetailActivity.bridge() =
        shadowOf(web).getJavascriptInterface(BaiduJavascriptInject.BRIDGE) as BaiduJavascriptInject

    @Test
    fun routingOpensTheActivityOfTheStyle() {
        val main = launchMainScreen().get()
        // Reading nextStartedActivity also removes it, so each route call sees only the activity
        // it started itself.
        fun route(style: String): String? {
            RouteUtils.forwardToDetail(main, "https://a.example/", isShowWebSource = true,
                comeFromFragmentName = "test", textZoomSize = 100, realIndex = 0, webDetailStyle = style)
            return shadowOf(main).nextStartedActivity?.component?.className
        }
        assertEquals(VideoWebDetailActivity::class.java.name, route("video"))
        assertEquals(WebDetailActivity::class.java.name, route("other"))
        val default = RouteUtils.defaultDetailActivity
        // With no default class, a non-video style starts nothing. The finally block restores the
        // default for other tests.
        RouteUtils.defaultDetailActivity = null
        try {
            assertNull(route("other"))
        } finally {
            RouteUtils.defaultDetailActivity = default
        }
    }

    @Test
    fun detailPageShowsItsPageAsSetAndCloses() {
        val url = "https://cpu.baidu.com/1022/x"
        // The assertions below read these positional fields as title 标题, source shown and text
        // zoom 120.
        val activity = open(WebDetailDataModel("推荐", 0, url, "标题", true, false, 120)).get()
        assertEquals("标题", activity.findViewById<TextView>(R.id.tvTitle).text)
        // The WebView loads the URL returned by BaiduCpuUtils.checkNeedAddParams, not the raw URL.
        assertEquals(BaiduCpuUtils.checkNeedAddParams(url), activity.web.url)
        assertEquals(120, activity.web.settings.textZoom)
        activity.pageLoaded()
        val source = activity.findViewById<TextView>(R.id.tvWebSource)
        assertEquals(View.VISIBLE, source.visibility)
        // After the load, the source line names the host and the progress bar is hidden.
        assertEquals("网页由 cpu.baidu.com 提供", source.text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        activity.findViewById<View>(R.id.tvClose).performClick()
        assertTrue(activity.isFinishing)

        // Built with defaults, the page closes from the toolbar's navigation button, and the
        // finish mode records TOOL_BAR_BACK.
        val other = open(WebDetailDataModel("推荐", 0, url)).get()
        other.findViewById<ViewGroup>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        assertTrue(other.isFinishing)
        assertEquals(WebDetailViewModel.FinishActivityMode.TOOL_BAR_BACK, other.viewModel.getFinishActivityMode())
    }

    @Test
    fun feedbackPagesArePostedInsteadOfLoaded() {
        // A feedback URL leaves the WebView's url null, so no ordinary load was made.
        assertNull(open(WebDetailDataModel(url = "https://support.qq.com/product/1")).get().web.url)
    }

    @Test
    fun wifiToastShowsOffWifiWhileItsBudgetLasts() {
        // wifiToastNum is a shared budget. With 1 left, the first open off wifi shows a toast and
        // the second shows none, so the test sets it back to 1 before the wifi case.
        WebDetailViewModel.wifiToastNum = 1
        open(WebDetailDataModel(url = "https://a.example/"))
        assertEquals(1, ShadowToast.shownToastCount())
        open(WebDetailDataModel(url = "https://a.example/"))
        assertEquals(1, ShadowToast.shownToastCount())

        WebDetailViewModel.wifiToastNum = 1
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // On a connected wifi network no new toast appears and the budget stays at 1.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        open(WebDetailDataModel(url = "https://a.example/"))
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(1, WebDetailViewModel.wifiToastNum)
    }

    @Test
    fun baiduPagesReportThroughTheBridge() {
        val activity = open(WebDetailDataModel(url = "https://cpu.baidu.com/1022/x")).get()
        activity.pageLoaded()
        // Finishing a load of a cpu.baidu.com page evaluates script that calls
        // KnewBridge.postMessage.
        assertTrue(shadowOf(activity.web).lastEvaluatedJavascript.contains("KnewBridge.postMessage"))
        activity.bridge().postMessage("""{"eventName":"homeOnClickInjected"}""")
        activity.bridge().postMessage("""{"eventName":"scrolled","scrollInfo":{"y":40.0,"percent":0.5}}""")
        idle()
        assertTrue(activity.viewModel.getHomeInjectSuccess())
        // The scroll count is read only after 500 ms of looper time. A scrolled event without
        // scrollInfo still raises it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, activity.viewModel.getScrollTimes())
        activity.bridge().postMessage("""{"eventName":"scrolled"}""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(2, activity.viewModel.getScrollTimes())
        // A homeClicked message finishes the activity.
        activity.bridge().postMessage("""{"eventName":"homeClicked"}""")
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backLeavesVideoThenHistoryThenThePage() {
        val activity = open(WebDetailDataModel(url = "https://a.example/")).get()
        var hidden = false
        // A custom view is shown with a callback that records when it is hidden.
        shadowOf(activity.web).webChromeClient.onShowCustomView(View(activity)) { hidden = true }
        shadowOf(activity.web).pushEntryToHistory("https://a.example/1")
        shadowOf(activity.web).pushEntryToHistory("https://a.example/2")
        // The first back hides the custom view, the second steps back in the two-entry history,
        // and the third finishes.
        activity.onBackPressed()
        assertTrue(hidden)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingSendsTheLeaveEventsOnlyForAChannel() {
        // A channel page (index 0) and a bookmark page (index -1) are each taken through pause,
        // stop and destroy.
        open(WebDetailDataModel("推荐", 0, "https://a.example/leave")).pause().stop().destroy()
        open(WebDetailDataModel("书签", -1, "https://a.example/bookmark")).pause().stop().destroy()
        idleUntil { loggedEvents("leave_web_page").any { it.getString("content") == "推荐" } }
        val detail = loggedEvents("leave_detail_page").single { it.getString("url") == "https://a.example/leave" }
        // Leaving through the lifecycle reports SYSTEM_KEY_BACK and the channel as recommend.
        assertEquals("SYSTEM_KEY_BACK", detail.getString("exit_by"))
        assertEquals("recommend", detail.getString("content_channel"))
        // The short wait gives a late leave_web_page for the bookmark time to appear before the
        // test asserts there is none.
        Thread.sleep(300)
        assertTrue(loggedEvents("leave_web_page").none { it.getString("content") == "书签" })
    }

    @Test
    fun aPageLeftForAnotherReportsHowLongItWasRead() {
        val activity = open(WebDetailDataModel("推荐", 0, "https://a.example/first")).get()
        activity.pageLoaded()
        // The sleep is real time, so once the second page starts, the first page's leave event
        // must report a duration of at least 1.
        Thread.sleep(1000)
        shadowOf(activity.web).webViewClient.onPageStarted(activity.web, "https://a.example/second", null)
        idleUntil { loggedEvents("leave_detail_page").any { it.getString("url") == "https://a.example/first" } }
        assertTrue(loggedEvents("leave_detail_page").single { it.getString("url") == "https://a.example/first" }.getInt("duration") >= 1)
    }

    @Test
    fun otherAppsOpenOnlyAfterAsking() {
        val activity = open(WebDetailDataModel(url = "https://a.example/")).get()
        // Registers an app that resolves the custom-scheme URL, so the activity finds a handler
        // for it.
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "Main" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/scan")), app)
        assertFalse(activity.shouldOverrideUrlLoading("https://a.example/next"))
        // The URL is taken over, but nothing starts until the dialog's open button is pressed.
        assertTrue(activity.shouldOverrideUrlLoading("weixin://dl/scan"))
        assertNull(shadowOf(activity).nextStartedActivity)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnOpen)!!.performClick()
        assertEquals("weixin://dl/scan", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun videoPageHasItsToolbarOverTheWeb() {
        val activity = open(WebDetailDataModel(url = "https://cpu.baidu.com/1033/x"), VideoWebDetailActivity::class.java).get()
        // The video page uses a black status bar and places its toolbar inside the WebView.
        assertEquals(ContextCompat.getColor(activity, R.color.black), activity.window.statusBarColor)
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarVideo)
        assertEquals(activity.web, toolbar.parent)
        activity.pageLoaded()
        // videoFullScreen hides the toolbar and videoNotFullScreen shows it again.
        activity.bridge().postMessage("""{"eventName":"videoFullScreen"}""")
        idle()
        assertEquals(View.GONE, toolbar.visibility)
        activity.bridge().postMessage("""{"eventName":"videoNotFullScreen"}""")
        idle()
        assertEquals(View.VISIBLE, toolbar.visibility)
        toolbar.children.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(WebDetailViewModel.FinishActivityMode.TOOL_BAR_BACK, activity.viewModel.getFinishActivityMode())
    }
}
