/*
 * Registers itself as a page-visible bridge at construction. After that, startInjecter runs the
 * script at most once until reset() re-arms it, so a new page gets the script only after reset()
 * is called.
 */
package com.elririx.view.injecter

import android.net.Uri
import android.webkit.JavascriptInterface
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.view.component.web.NormalWebViewUtil

/**
 * On Baidu CPU pages, a script reports scrolling, full-screen video and the home button through the
 * bridge; onJsEvent gets each event on the main thread.
 */
class BaiduJavascriptInject(
    private val normalWebViewUtil: NormalWebViewUtil,
    private val onJsEvent: (JsEventData) -> Unit
) {

    data class JsEventData(val eventName: String? = null, val scrollInfo: ScrollInfo? = null) {
        data class ScrollInfo(val y: Double? = null, val percent: Double? = null)
    }

    private var injected = false

    init {
        normalWebViewUtil.normalWebView.addJavascriptInterface(this, BRIDGE)
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        // If parsing throws or yields null, the event is dropped without notice.
        val data = runCatching { JsonUtils.parse(json, JsEventData::class.java) }.getOrNull() ?: return
        normalWebViewUtil.normalWebView.post { onJsEvent(data) }
    }

    fun reset() {
        injected = false
    }

    fun startInjecter(url: String) {
        // A null host fails the check. A non-matching page leaves injected false, so a later page
        // can still be injected.
        if (injected || Uri.parse(url).host?.endsWith("cpu.baidu.com") != true) return
        injected = true
        normalWebViewUtil.normalWebView.evaluateJavascript(SCRIPT, null)
    }

    companion object {
        const val BRIDGE = "KnewBridge"

        /**
         * Percent is scrollY over the scrollable height. For example, scrollHeight 3000 and
         * innerHeight 1000 give 2000, so scrollY 500 reports 0.25, and a page with no scrollable
         * height reports 1. The home link is hooked in the capture phase with its default action
         * cancelled, and only if it exists when the script runs.
         */
        private const val SCRIPT = """(function(){
function send(name,extra){var e=extra||{};e.eventName=name;window.$BRIDGE.postMessage(JSON.stringify(e));}
window.addEventListener('scroll',function(){var h=document.documentElement.scrollHeight-window.innerHeight;
send('scrolled',{scrollInfo:{y:window.scrollY,percent:h>0?window.scrollY/h:1}});});
document.addEventListener('fullscreenchange',function(){send(document.fullscreenElement?'videoFullScreen':'videoNotFullScreen');});
var home=document.querySelector('.home,.back-home,[data-role=home]');
if(home){home.addEventListener('click',function(e){e.preventDefault();send('homeClicked');},true);send('homeOnClickInjected');}
})();"""
    }
}
