/*
 * On pages whose host ends with ixigua.com, hides every element whose class contains openapp or
 * app-download. It runs on every call, with no guard against repeats.
 */
package com.elririx.view.injecter

import android.net.Uri
import com.elririx.view.component.web.NormalWebViewUtil

/** On Xigua video pages, hides the banners that push its app. */
class XiGuaJavascriptInject(private val normalWebViewUtil: NormalWebViewUtil) {

    fun startInjecter(url: String) {
        if (Uri.parse(url).host?.endsWith("ixigua.com") == true) {
            normalWebViewUtil.normalWebView.evaluateJavascript(
                "document.querySelectorAll('[class*=openapp],[class*=app-download]').forEach(function(e){e.style.display='none'})",
                null
            )
        }
    }
}
