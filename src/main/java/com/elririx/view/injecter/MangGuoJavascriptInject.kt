package com.elririx.view.injecter

import android.net.Uri
import com.elririx.view.component.web.NormalWebViewUtil

/** On Mango TV pages, hides the banners that push its app. */
class MangGuoJavascriptInject(private val normalWebViewUtil: NormalWebViewUtil) {

    fun startInjecter(url: String) {
        if (Uri.parse(url).host?.endsWith("mgtv.com") == true) {
            normalWebViewUtil.normalWebView.evaluateJavascript(
                "document.querySelectorAll('[class*=open-app],[class*=download]').forEach(function(e){e.style.display='none'})",
                null
            )
        }
    }
}
