/*
 * Tracks one web detail screen for analytics: it times each page load and stay, groups scroll
 * events from injected JS into bursts, and sends two leave events when a page is left. Each
 * onPageStarted first reports the page being left, using the old timings, then moves the from-page
 * and URL fields forward, then resets the per-page counters. That order matters, because the reset
 * would otherwise wipe the values before they are sent. onPageFinished fixes the load time, and
 * recordScroll adds to the scroll figures until the next start. fromUrlTmp always holds the URL of
 * the page now shown.
 */
package com.elririx.view.ui.activity.model

import android.net.Uri

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.SystemUtils
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.view.configkcs.AppSettingsProvider
import com.elririx.view.injecter.BaiduJavascriptInject
import com.elririx.view.injecter.RabbitFeedBackUtil
import com.elririx.view.main.KnewView
import com.elririx.view.main.MainDataModel
import com.elririx.view.statistics.LEAVE_WEB_PAGE
import com.elririx.view.ui.fragment.datamodel.DopamDataModel
import com.elririx.view.utils.EventDurationUtils
import com.elririx.view.utils.RouteUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The detail data model comes from the SavedStateHandle, so it is read again on each access and
 * not cached.
 */
class WebDetailViewModel(val state: SavedStateHandle) : ViewModel() {

    /**
     * One finished scroll burst, with every value stored through toString; a null percent is
     * stored as the text "null".
     */
    data class RecordScrollBean(
        val persentStart: String,
        val persentEnd: String,
        val timeStampStart: String,
        val timeStampEnd: String
    )
    

    companion object {
        /**
         * checkIsAdDetail compares the exact parsed host with these entries, so a host that
         * differs in any way, such as another subdomain, counts as an ad page.
         */
        val DETAIL_URL_HOST = listOf("doris.yidianzixun.com", "cpu.baidu.com", "t.ynet.cn", "page.om.qq.com") // dopam 官方详情页的 host，不在其中的视为广告详情页

        /**
         * Read once, when the companion object is first used; only an explicit false turns the
         * toast off, so a missing setting (null) leaves it on.
         */
        val isWifiToastShow: Boolean? = AppSettingsProvider.model?.metadata?.isTrue("is_wifi_toast_show")
        /**
         * Shared by every instance and reduced on each toast shown, so this limit holds for the
         * whole process and not for each screen.
         */
        var wifiToastNum: Int = AppSettingsProvider.model?.metadata?.getInt("wifi_toast_num") ?: 0
        val wifiToastContent: String? = AppSettingsProvider.model?.metadata?.getString("wifi_toast_content")
    }

    enum class FinishActivityMode {
        TOOL_BAR_BACK,
        SWIPE_BACK,
        SYSTEM_KEY_BACK
    }

    enum class FromType {
        LIST_TO_DETAIL,
        DETAIL_TO_DETAIL,
        BACK_TO_DETAIL
    }

    /**
     * If nothing is saved, a new default model with a fixed URL is built on every read.
     */
    val webDetailDataModel: WebDetailDataModel
        get() = state.get<WebDetailDataModel>(RouteUtils.BUNDLE_WEB_DETAIL_DATA_MODEL) ?: WebDetailDataModel(url = "https://www.baidu.com")
    var pageTitle: String? = null

    private val showRightDeleteImg = ObservableBoolean(true)

    // 首页 js 是否注入成功
    private var homeInjectSuccess = false

    // WebView 是否已开始加载
    private var isWebViewOnPageStarted = false

    // WebView prepare 时间戳
    private var loadingTimeStart = System.currentTimeMillis()
    // WebView loading 到 loaded 时间
    private var prepareTime: Long = 0
    // WebView 在详情页时间
    private var durationTime: Long = 0

    // 结束 Activity 的方式
    private var finishActivityMode = FinishActivityMode.SYSTEM_KEY_BACK

    // 是否第一次加载，用于判断是否进入 infoFlow-detail 或者 detail-detail
    private var firstIn = true

    // 页面跳转埋点中来源
    private var fromPage = FromType.LIST_TO_DETAIL
    // 页面跳转埋点中来源url
    private var fromUrl = ""
    // 用于判断页面跳转埋点的 fromUrl，跳转后转移至 fromUrl
    private var fromUrlTmp = webDetailDataModel.url
    // 用于判断页面跳转埋点的 fromPage
    private var fromPageTmp: FromType? = null

    // 每次连续滑动事件的起止 percent 和时间戳
    private val scrollList: CopyOnWriteArrayList<RecordScrollBean> = CopyOnWriteArrayList()

    // 记录最大 scrollY
    private var maxScrollY: Double = 0.0

    // 记录最大 percent
    private var maxScrollPercent: Double = 0.0

    // 记录滑动事件的次数
    private var scrollTimes: Int = 0

    // 记录当前滑动事件的 percent 值
    private var scrollPercent: Double? = 0.0

    // 记录一次连续滑动事件的起始时 percent,只有当一段时间没有接收到 scroll 事件后才更新。
    private var scrollPercentStart: Double? = 0.0

    // 最大滑动间隔
    private val minScrollInterval = 500L

    // 记录一次连续滑动事件的起始时间戳,判断方法为, 500毫秒内没有接收到滑动事件,则记作滑动结束
    private var scrollTimeMillisStart: Long = 0

    fun getShowRightDeleteImg(): ObservableBoolean {
        return showRightDeleteImg
    }

    fun getHomeInjectSuccess(): Boolean {
        return homeInjectSuccess
    }

    fun setHomeInjectSuccess(homeInjectSuccess: Boolean) {
        this.homeInjectSuccess = homeInjectSuccess
    }

    fun isWebViewOnPageStarted(): Boolean {
        return isWebViewOnPageStarted
    }

    fun setWebViewOnPageStarted(webViewOnPageStarted: Boolean) {
        isWebViewOnPageStarted = webViewOnPageStarted
    }

    fun getFinishActivityMode(): FinishActivityMode {
        return finishActivityMode
    }

    fun setFinishActivityMode(finishActivityMode: FinishActivityMode) {
        this.finishActivityMode = finishActivityMode
    }

    fun getScrollTimes(): Int {
        return this.scrollTimes
    }

    fun setScrollTimes(scrollTimes: Int) {
        this.scrollTimes = scrollTimes
    }

    fun getScrollPercentStart(): Double? {
        return scrollPercentStart
    }

    fun setScrollPercentStart(scrollPercentStart: Double?) {
        this.scrollPercentStart = scrollPercentStart
    }

    fun getScrollTimeMillisStart(): Long {
        return this.scrollTimeMillisStart
    }

    fun setScrollTimeMillisStart(scrollTimeMillisStart: Long) {
        this.scrollTimeMillisStart = scrollTimeMillisStart
    }

    /**
     * Keeps the largest scrollY and percent seen since the last page start; if no burst is open,
     * it opens one at the current percent and time.
     */
    fun recordScroll(eventData: BaiduJavascriptInject.JsEventData) {
        // A missing scrollInfo counts as 0, so the maximums can only grow until onResetParams
        // clears them.
        maxScrollY = maxScrollY.coerceAtLeast(eventData.scrollInfo?.y ?: 0.0)
        maxScrollPercent = maxScrollPercent.coerceAtLeast(eventData.scrollInfo?.percent ?: 0.0)
        scrollPercent = eventData.scrollInfo?.percent

        // Zero means no burst is open; the timer callback sets it back to zero after it records a
        // burst.
        if (scrollTimeMillisStart == 0L) {
            scrollPercentStart = scrollPercent
            scrollTimeMillisStart = System.currentTimeMillis()
        }

        // Debounce: each event schedules a check 500 ms later on the main thread, and the burst
        // counts as ended only if no newer percent has arrived by then. With 0.1 at t=0 and 0.3 at
        // t=200, the check at t=500 sees 0.3 and is skipped; the check at t=700 matches and
        // records one burst from 0.1 to 0.3. A burst is recorded once, even if its last percent
        // came several times.
        val percent = scrollPercent
        Observable.timer(minScrollInterval, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                if (scrollPercent == percent && scrollTimeMillisStart != 0L) {
                    scrollTimes += 1
                    scrollList.add(
                        RecordScrollBean(
                            scrollPercentStart.toString(),
                            percent.toString(),
                            scrollTimeMillisStart.toString(),
                            System.currentTimeMillis().toString()
                        )
                    )
                    // Closing the burst lets the next event start a new one with its own start
                    // percent and time.
                    scrollTimeMillisStart = 0
                }
            }
    }

    /**
     * Passes the URL from the saved model, which is the first URL opened and not the page now
     * shown, and returns the helper's result.
     */
    fun checkRabbitFeedBack(normalWebViewUtil: NormalWebViewUtil): Boolean {
        return RabbitFeedBackUtil.addFeedBackParamsAndGo(
            normalWebViewUtil,
            KnewView.application,
            webDetailDataModel.url
        )
    }

    /**
     * WebView 开始 loading
     * 用于发送离开页面的 Event，和重置 js 注入标记位
     */
    fun onPageStarted(url: String) {
        // 第一次调用此方法是第一次 loadUrl
        onSendPageEvent(url)
        // This runs after onSendPageEvent, so the leave event measured its duration from the old
        // start time before it is moved here.
        loadingTimeStart = System.currentTimeMillis()
        // 重置标记位
        onResetParams()
    }

    private fun onSendPageEvent(url: String?) {
        // The first call is the first load, so no earlier page exists to report.
        if (!firstIn) {
            // 发送离开详情页事件
            upLeaveDetailPageEvent()
        }

        // Moves the source fields forward. Example: start on A, so fromUrlTmp is A; going to B
        // sends the leave event with url A, then sets fromUrl to A, fromUrlTmp to B and fromPage
        // to DETAIL_TO_DETAIL.
        if (!firstIn) {
            // 进入下一个 detailActivity
            fromPage = FromType.DETAIL_TO_DETAIL
            // A value left by goBack replaces DETAIL_TO_DETAIL for one page start only and is then
            // cleared.
            if (fromPageTmp != null) {
                fromPage = fromPageTmp!!
                fromPageTmp = null
            }
            // 更改 fromUrl 为上一次的 fromUrl
            fromUrl = fromUrlTmp
            // 更改 fromUrlTmp
            fromUrlTmp = url ?: ""
        }
        firstIn = false
    }

    // 重置记录字段
    private fun onResetParams() {
        homeInjectSuccess = false
        // Setting this flag lets onPageFinished measure the load time once for each start.
        isWebViewOnPageStarted = true
        loadingTimeStart = System.currentTimeMillis()
        maxScrollY = 0.0
        maxScrollPercent = 0.0
        scrollTimes = 0
        scrollList.clear()
    }

    /**
     * 接收到 webView 结束 loading
     */
    fun onPageFinished() {
        // Further finish callbacks for the same load are ignored; a finish with no start before it
        // leaves the old prepareTime in place.
        if (isWebViewOnPageStarted) {
            isWebViewOnPageStarted = false
            // Time in milliseconds from the latest page start until the first finish callback.
            prepareTime = System.currentTimeMillis() - loadingTimeStart
        }
    }

    fun goBack() {
        // Has no effect on its own; the next onPageStarted picks it up as the from-page.
        fromPageTmp = FromType.BACK_TO_DETAIL
    }

    /**
     * Returns true only when the toast is not turned off, the shared count is positive, the
     * content is not empty, and the connection name is not "WIFI". Each true uses up one count, so
     * with wifi_toast_num set to 2 at most two calls return true in this process.
     */
    fun checkWifiShowToast(): Boolean {
        if (isWifiToastShow == false) return false
        if (wifiToastNum <= 0) return false
        if (wifiToastContent.isNullOrEmpty()) return false
        if (SystemUtils.connectivityStatusName(KnewView.application) != "WIFI") {
            wifiToastNum -= 1
            return true
        } else {
            return false
        }
    }

    /**
     * 上传离开详情页事件埋点
     *
     * @param exitBy 离开详情页的方式
     */
    fun upLeaveDetailPageEvent(exitBy: String = "") {
        // Measured from the latest page start, so the stay includes loading time; this is updated
        // even when nothing is sent.
        durationTime = System.currentTimeMillis() - loadingTimeStart
        // A negative realIndex sends no events at all.
        if (webDetailDataModel.realIndex >= 0) {
            // Times are sent in whole seconds through integer division: a prepareTime of 1500 ms
            // is sent as 1. The url and now_url fields both hold the page being left.
            EventTracking.EventBuilder("leave_detail_page")
                .addParam("interface", "/article/baidu")
                .addParam("class", this.javaClass.simpleName)
                .addParam("url", fromUrlTmp)
                .addParam("from_page", fromPage.toString())
                .addParam("from_url", fromUrl)
                .addParam("content_category", MainDataModel.realCategoryModels(webDetailDataModel.realIndex).title)
                .addParam("content_channel", MainDataModel.realChannelModel(webDetailDataModel.realIndex).keyword)
                .addParam("prepare_time", this.prepareTime / 1000)
                .addParam("duration", this.durationTime / 1000)
                .addParam("now_url", fromUrlTmp)
                .addParam("title", this.pageTitle)
                .addParam("max_scroll_y", maxScrollY)
                .addParam("max_scroll_percent", maxScrollPercent)
                .addParam("scroll_times", this.scrollTimes)
                .addParam("scroll_duration_list", JsonUtils.serialize(scrollList))
                .addParam("read_more_clicked", false)
                .addParam("isAdDetail", this.checkIsAdDetail())
                .addParam("js_injection", JsonUtils.serialize(mapOf("homeInjectSuccess" to this.homeInjectSuccess)))
                .addParam("exit_by", exitBy)
                .apply {
                    // News fields are added only when a shared item model exists; metadata values
                    // taken with "as? String" become null when they are not strings.
                    DopamDataModel.dopamItemModel?.let {
                        addParam("news_id", it.newsId)
                            .addParam("rd_reason", it.newsContentModel?.metadata?.get("rd_reason")?.toString())
                            .addParam("public_time", it.time)
                            .addParam("keywords", it.newsContentModel?.metadata?.get("keywords")?.toString())
                            .addParam("abtests", it.newsContentModel?.metadata?.get("abtests") as? String)
                            .addParam("read_count", it.newsContentModel?.metadata?.get("read_count")?.toString())
                            .addParam("digg_count", it.newsContentModel?.metadata?.get("digg_count")?.toString())
                            .addParam("comment_count", it.newsContentModel?.metadata?.get("comment_count")?.toString())
                            .addParam("tag", it.newsContentModel?.metadata?.get("tags") as? String)
                            .addParam("author", it.newsContentModel?.metadata?.get("author") as? String)
                            .addParam("video_length", it.newsContentModel?.metadata?.get("video_length")?.toString())
                            .addParam("previous", "list")

                    }
                }
                .send(KnewView.application, true)

            // Unlike the first event, prepare_time goes here in milliseconds, and isAdDetail is
            // sent as text.
            EventTracking.EventBuilder(LEAVE_WEB_PAGE)
                .addParam("class", this.javaClass.simpleName)
                .addParam("content", webDetailDataModel.comeFromFragmentName)
                .addParam("from_page", fromPage.toString())
                .addParam("prepare_time", this.prepareTime)
                .addParam("stay_duration_long", this.durationTime / 1000)
                .addParam("stay_section", EventDurationUtils.eventDuration(this.durationTime))
                .addParam("isAdDetail", this.checkIsAdDetail().toString())
                .addParam("exit_by", exitBy)
                .send(KnewView.application, true)
        }
    }

    /**
     * A URL with no host, such as the empty string stored when onPageStarted gets null, parses to
     * a null host, and that counts as an ad page.
     */
    private fun checkIsAdDetail(): Boolean {
        // 通过判断 fromUrlTmp 的 host（当前页面地址是 fromUrlTmp），不是 dopam 官方详情页即为广告详情页
        return Uri.parse(fromUrlTmp).host !in DETAIL_URL_HOST
    }

}
