/*
 * Hosts a web page in a NormalWebViewUtil wrapper and acts as that wrapper's callback.
 * initViewModel picks the root container by binding type and configures the wrapper from
 * webDetailDataModel. It loads the URL unless checkRabbitFeedBack returns true, then creates three
 * JavaScript injectors. Page callbacks drive the view model and injectors: a page start resets the
 * Baidu injector, and a page finish runs all three. Back presses leave a video first, then step
 * back through web history, then close the activity. The exit mode is recorded by key or toolbar
 * and reported in onDestroy.
 */
package com.elririx.view.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elririx.lib.news.utils.BaiduCpuUtils
import com.elririx.view.R
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil
import com.elririx.view.databinding.ActivityVideoWebDetailContainerBinding
import com.elririx.view.databinding.ActivityWebDetailContainerBinding
import com.elririx.view.databinding.WidgetToastBinding
import com.elririx.view.injecter.BaiduJavascriptInject
import com.elririx.view.injecter.MangGuoJavascriptInject
import com.elririx.view.injecter.XiGuaJavascriptInject
import com.elririx.view.ui.activity.base.BaseToolbarActivity
import com.elririx.view.ui.activity.model.WebDetailViewModel
import com.elririx.view.ui.fragment.datamodel.DopamDataModel

open class WebDetailActivity : BaseToolbarActivity<ViewDataBinding>(),
    NormalWebViewUtil.NormalWewViewUtilsCallBack {

    val viewModel: WebDetailViewModel by viewModels()
    lateinit var normalWebViewUtil: NormalWebViewUtil

    /**
     * Stays null unless a subclass assigns it; onJsEvent toggles its visibility with a null-safe
     * call.
     */
    protected var toolbarVideo: Toolbar? = null

    override fun activityName(): String = viewModel.webDetailDataModel.comeFromFragmentName

    private lateinit var xiGuaJavascriptInject: XiGuaJavascriptInject
    private lateinit var mangGuoJavascriptInject: MangGuoJavascriptInject
    private lateinit var baiduJavascriptInject: BaiduJavascriptInject

    override fun initViewModel() {
        // Pairs the container the web view is attached to with a new wrapper. Any other binding
        // type throws, so a subclass layout must produce one of these two bindings.
        val rootView =
            when (dataBinding) {
                is ActivityWebDetailContainerBinding -> {
                    (dataBinding as ActivityWebDetailContainerBinding).run {
                        pageTitle = viewModel.webDetailDataModel.pageTitle
                        webDetailViewModel = viewModel
                        return@run rootLayout to
                                NormalWebViewUtil(this@WebDetailActivity, this@WebDetailActivity)
                    }
                }
                is ActivityVideoWebDetailContainerBinding -> {
                    (dataBinding as ActivityVideoWebDetailContainerBinding).run {
                        return@run rootLayout to
                                NormalWebViewUtil(this@WebDetailActivity, this@WebDetailActivity)
                    }
                }
                else -> throw NullPointerException()
            }

        // normalWebViewUtil is lateinit and assigned only here, so onResume, onPause,
        // onBackPressed and onDestroy all rely on initViewModel having run.
        normalWebViewUtil = rootView.second
        normalWebViewUtil.init()
        normalWebViewUtil.addToViewGroupWithWebSource(rootView.first)
        normalWebViewUtil.normalWebWidgetUtil.showWebSource =
            viewModel.webDetailDataModel.isShowWebSource
        normalWebViewUtil.normalWebWidgetUtil.showWebProgress =
            viewModel.webDetailDataModel.isShowWebProgress
        normalWebViewUtil.normalWebView.settings.textZoom =
            viewModel.webDetailDataModel.webTextZoomSize
        normalWebViewUtil.normalWebWidgetUtil.sourceTextColor =
            ResourcesCompat.getColor(resources, R.color.webSourceTvColor, theme)

        // The data model's URL is loaded only when checkRabbitFeedBack returns false. The URL is
        // first passed through BaiduCpuUtils.checkNeedAddParams, and its result is what gets
        // loaded.
        if (!viewModel.checkRabbitFeedBack(normalWebViewUtil)) {
            val address =
                BaiduCpuUtils.checkNeedAddParams(viewModel.webDetailDataModel.url)
            Log.e("asd", "加载url--" + address)
            normalWebViewUtil.loadUrl(
                address
            )
        }
        checkWifiShowToast()

        // The injectors are lateinit fields used by onPageStarted and onPageFinished, so this call
        // has to stay inside initViewModel.
        addJavascriptInjected()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_web_detail_container
    }

    override fun initExtra() {
        // Only the plain layout has its own toolbar; the video subclass overrides this method to
        // add a different one.
        if (dataBinding is ActivityWebDetailContainerBinding) {
            setupToolbar((dataBinding as ActivityWebDetailContainerBinding).toolbar)
            (dataBinding as ActivityWebDetailContainerBinding).toolbar.setNavigationOnClickListener {
                viewModel.setFinishActivityMode(WebDetailViewModel.FinishActivityMode.TOOL_BAR_BACK)
                onBackPressed()
            }
        }
    }

    /**
     * 添加js
     */
    private fun addJavascriptInjected() {
        // Only the Baidu injector gets a callback, so every JavaScript event handled in onJsEvent
        // comes through it.
        baiduJavascriptInject = BaiduJavascriptInject(normalWebViewUtil) {
            onJsEvent(it)
        }
        mangGuoJavascriptInject = MangGuoJavascriptInject(normalWebViewUtil)
        xiGuaJavascriptInject = XiGuaJavascriptInject(normalWebViewUtil)
    }

    override fun onBackPressed() {
        // Back handling checks in order: leave a video state if possible, otherwise go back in web
        // history, otherwise close the activity normally.
        if (normalWebViewUtil.videoCanGoBack()) {
            normalWebViewUtil.videoGoBack()
        } else if (normalWebViewUtil.canGoBack()) {
            this.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        normalWebViewUtil.onResume()
    }

    override fun onPause() {
        super.onPause()
        normalWebViewUtil.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        normalWebViewUtil.onDestroy()
        // Reports whichever exit mode onKeyDown or a toolbar click recorded last, as a string,
        // before DopamDataModel.onDestroy is called.
        viewModel.upLeaveDetailPageEvent(viewModel.getFinishActivityMode().toString())
        DopamDataModel.onDestroy()
    }

    fun finishActivity(view: View) {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Recorded before super.onKeyDown dispatches the key to onBackPressed, so a system-key
            // exit is told apart from a toolbar exit.
            viewModel.setFinishActivityMode(WebDetailViewModel.FinishActivityMode.SYSTEM_KEY_BACK)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun doUpdateVisitedHistory(url: String?) {
    }

    override fun onHideCustomView() {
        // Reapplies the status bar after a full-screen custom view closes, which uses the
        // subclass's dark style when overridden.
        initStatusBar()
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onReceivedIcon(icon: Bitmap) {
    }

    override fun onReceivedTitle(title: String) {
        viewModel.pageTitle = title
    }

    override fun onPageStarted(url: String) {
        Log.e("asd", "onPageStarted--" + url)
        viewModel.onPageStarted(url)
        // Resetting on every page start lets the Baidu injector run again on the next
        // onPageFinished for the new URL.
        baiduJavascriptInject.reset()
    }

    override fun onPageFinished(url: String) {
        Log.e("asd", "onPageFinished--" + url)
        normalWebViewUtil.normalWebWidgetUtil.setBackgroundColor(Color.BLACK)
        // All three injectors receive the finished URL, and the view model is told only after they
        // have started.
        baiduJavascriptInject.startInjecter(url)
        mangGuoJavascriptInject.startInjecter(url)
        xiGuaJavascriptInject.startInjecter(url)
        viewModel.onPageFinished()
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // The Boolean from handleThirdApp is passed back unchanged as the decision whether to
        // override loading this URL.
        return ShouldOverrideUrlUtil.handleThirdApp(this, url)
    }

    /**
     * 网页内后退一页
     */
    private fun goBack() {
        // The view model is updated before the wrapper navigates back one page.
        viewModel.goBack()
        normalWebViewUtil.goBack()
    }

    private fun checkWifiShowToast() {
        if (viewModel.checkWifiShowToast()) {
            showToast()
        }
    }

    private fun showToast() {
        val binding = DataBindingUtil.inflate<WidgetToastBinding>(
            LayoutInflater.from(this), R.layout.widget_toast, null, false
        )
        // The toast shows a custom inflated view whose text is the shared wifiToastContent.
        binding.msg = WebDetailViewModel.wifiToastContent
        Toast(this).run {
            view = binding.root
            duration = Toast.LENGTH_LONG
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the wrapper after the base class handles them.
        normalWebViewUtil.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * js自定义方法
     */
    private fun onJsEvent(jsEventData: BaiduJavascriptInject.JsEventData) {
        // Events with a null name, or a name other than these five, are ignored. The full-screen
        // events only affect toolbarVideo when a subclass has set it.
        jsEventData.eventName?.let {
            when (it) {
                "scrolled" -> {
                    viewModel.recordScroll(jsEventData)
                }
                "videoNotFullScreen" -> {
                    toolbarVideo?.visibility = View.VISIBLE
                }
                "videoFullScreen" -> {
                    toolbarVideo?.visibility = View.GONE
                }
                "homeClicked" -> {
                    finish()
                }
                "homeOnClickInjected" -> {
                    viewModel.setHomeInjectSuccess(true)
                }
            }
        }
    }

}
