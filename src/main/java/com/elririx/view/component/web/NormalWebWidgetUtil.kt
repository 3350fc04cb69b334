/*
 * Inflates the web frame layout and, inside its root, the full-screen video layer, then puts the
 * given web view into the frame's container. onPageStarted and onProgressChanged keep the source
 * line and progress bar in step with loading. showVideo and hideVideo move a page's custom view in
 * and out of the video layer, and the stored callback marks that full screen is on.
 */
package com.elririx.view.component.web

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.elririx.view.R
import com.elririx.view.databinding.WidgetNormalWebBinding
import com.elririx.view.databinding.WidgetVideoFullScreenBinding

/** The widgets around a web view: its source line, its progress bar and the full-screen video layer. */
class NormalWebWidgetUtil(activity: Activity, webView: WebView) {

    private val binding = DataBindingUtil.inflate<WidgetNormalWebBinding>(
        LayoutInflater.from(activity), R.layout.widget_normal_web, null, false
    )
    /**
     * With attachToRoot true, the video layer becomes a child of the frame root, beside the web
     * container.
     */
    private val videoBinding = DataBindingUtil.inflate<WidgetVideoFullScreenBinding>(
        LayoutInflater.from(activity), R.layout.widget_video_full_screen, binding.root as ViewGroup, true
    )
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    val root: View get() = binding.root

    /**
     * Both flags are read at each page start, so a change takes effect from the next page.
     */
    var showWebSource = false
    var showWebProgress = true
    var sourceTextColor: Int
        get() = binding.tvWebSource.currentTextColor
        set(value) = binding.tvWebSource.setTextColor(value)

    val isVideoFullScreen get() = customViewCallback != null

    init {
        binding.webContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setBackgroundColor(color: Int) = binding.root.setBackgroundColor(color)

    fun onPageStarted(url: String) {
        binding.tvWebSource.text = root.context.getString(R.string.web_source, Uri.parse(url).host.orEmpty())
        binding.tvWebSource.visibility = if (showWebSource) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (showWebProgress) View.VISIBLE else View.GONE
    }

    fun onProgressChanged(newProgress: Int) {
        binding.progressBar.progress = newProgress
        // The bar hides itself once loading reaches 100 and shows again at the next page start if
        // showWebProgress is on.
        if (newProgress >= 100) binding.progressBar.visibility = View.GONE
    }

    fun showVideo(view: View, callback: WebChromeClient.CustomViewCallback) {
        videoBinding.flVideo.addView(view)
        videoBinding.root.visibility = View.VISIBLE
        customViewCallback = callback
    }

    fun hideVideo() {
        videoBinding.flVideo.removeAllViews()
        videoBinding.root.visibility = View.GONE
        // The page is told that full screen ended, and clearing the callback makes
        // isVideoFullScreen false; with no video shown, only the empty layer is hidden.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
