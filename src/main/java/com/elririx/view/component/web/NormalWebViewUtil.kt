/*
 * Builds a WebView with JavaScript and DOM storage on, wraps it in NormalWebWidgetUtil, and
 * forwards page, progress, title, icon, history and link events to callBack, updating the source
 * line and progress bar first. init must run before any other method, because the view and widget
 * fields are lateinit. Full-screen video goes to the widget's layer, and file uploads start an
 * activity for result, so the host activity must pass its results to onActivityResult.
 */
package com.elririx.view.component.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** One web view with its widgets (web source, progress, full-screen video), reporting to callBack. */
class NormalWebViewUtil(val activity: Activity, private val callBack: NormalWewViewUtilsCallBack) {

    /**
     * Every method has a default, so callers implement only what they need; false from
     * shouldOverrideUrlLoading lets the web view load the link itself.
     */
    interface NormalWewViewUtilsCallBack {
        fun doUpdateVisitedHistory(url: String?) {}
        fun onHideCustomView() {}
        fun onProgressChanged(newProgress: Int) {}
        fun onReceivedIcon(icon: Bitmap) {}
        fun onReceivedTitle(title: String) {}
        fun onPageStarted(url: String) {}
        fun onPageFinished(url: String) {}
        fun shouldOverrideUrlLoading(url: String): Boolean = false
    }

    lateinit var normalWebView: WebView
    lateinit var normalWebWidgetUtil: NormalWebWidgetUtil

    /**
     * Set while a file chooser is open and cleared once onActivityResult has answered it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun init() {
        normalWebView = WebView(activity)
        normalWebView.settings.javaScriptEnabled = true
        normalWebView.settings.domStorageEnabled = true
        // The widget moves the web view into its own container here, so the view must already
        // exist.
        normalWebWidgetUtil = NormalWebWidgetUtil(activity, normalWebView)
        normalWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                callBack.shouldOverrideUrlLoading(request.url.toString())

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                normalWebWidgetUtil.onPageStarted(url)
                callBack.onPageStarted(url)
            }

            override fun onPageFinished(view: WebView, url: String) = callBack.onPageFinished(url)

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) =
                callBack.doUpdateVisitedHistory(url)
        }
        normalWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                normalWebWidgetUtil.onProgressChanged(newProgress)
                callBack.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) = callBack.onReceivedTitle(title)

            override fun onReceivedIcon(view: WebView, icon: Bitmap) = callBack.onReceivedIcon(icon)

            override fun onShowCustomView(view: View, callback: CustomViewCallback) =
                normalWebWidgetUtil.showVideo(view, callback)

            // However full screen ends, it goes through videoGoBack, so the layer is hidden and
            // the callback is told, just as when the host leaves full screen itself.
            override fun onHideCustomView() = videoGoBack()

            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
            ): Boolean {
                // Only one chooser request is kept, so an earlier pending one is answered with
                // null before it is replaced.
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = filePathCallback
                activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER)
                return true
            }
        }
    }

    fun addToViewGroupWithWebSource(viewGroup: ViewGroup) {
        // The widget root is added rather than the bare web view, because it holds the web view,
        // the source line, the progress bar and the video layer.
        viewGroup.addView(normalWebWidgetUtil.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun loadUrl(url: String) = normalWebView.loadUrl(url)

    fun canGoBack() = normalWebView.canGoBack()

    fun goBack() = normalWebView.goBack()

    /**
     * True while a page's custom video view is shown, so the host can leave full screen before it
     * goes back in history.
     */
    fun videoCanGoBack() = normalWebWidgetUtil.isVideoFullScreen

    /** Leaves full-screen video. */
    fun videoGoBack() {
        normalWebWidgetUtil.hideVideo()
        callBack.onHideCustomView()
    }

    fun onResume() = normalWebView.onResume()

    fun onPause() = normalWebView.onPause()

    fun onDestroy() = normalWebView.destroy()

    /** Hands the file a page asked for back to it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE_CHOOSER) return
        // A cancelled pick, or one with no data, reaches the page as null; a picked file reaches
        // it as a one-item array.
        fileChooserCallback?.onReceiveValue(data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) })
        fileChooserCallback = null
    }

    companion object {
        const val REQUEST_FILE_CHOOSER = 0x5e1
    }
}
