/*
 * Stand-in for the Baidu ad SDK's NativeResponse (com.baidu.mobads.sdk.api, not served): an ad
 * service, not rebuilt; it holds one ad's fields and counts the clicks and impressions reported to it.
 */
package com.baidu.mobads.sdk.api

import android.view.View

class NativeResponse(
    val title: String? = null,
    val desc: String? = null,
    val imageUrl: String? = null,
    val multiPicUrls: List<String>? = null,
    val brandName: String? = null,
    val webView: Any? = null
) {
    var clicks = 0
        private set

    var impressions = 0
        private set

    fun handleClick(view: View?) {
        clicks++
    }

    fun recordImpression(view: View?) {
        impressions++
    }
}
