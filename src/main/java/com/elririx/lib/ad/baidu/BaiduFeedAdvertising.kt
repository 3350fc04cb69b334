/*
 * Adapts a Baidu SDK native feed response to the app's Advertising type, so callers read its
 * title, description, images and brand through one interface.
 */
package com.elririx.lib.ad.baidu

import android.content.Context
import android.view.View
import com.baidu.mobads.sdk.api.NativeResponse
import com.elririx.lib.ad.Advertising

class BaiduFeedAdvertising(
    source: BaiduFeedAdvertisingSource,
    private val model: NativeResponse
) : Advertising(source) {

    override fun title(): String? {
        return model.title
    }

    override fun text(): String? {
        return model.desc
    }

    override fun image(): String? {
        return model.imageUrl
    }

    override fun imageList(): List<String>? {
        return model.multiPicUrls
    }

    override fun brand(): String? {
        return model.brandName
    }

    override fun view(ctx: Context): View? {
        return model.webView as View?
    }

    override fun style(): String? {
        // Unlike the other getters, style is read from the source's model rather than from the SDK
        // response.
        return source.model.style
    }

    override fun onClick(view: View?) {
        // The base handling runs before the SDK is told about the click; impressions follow the
        // same order.
        super.onClick(view)
        model.handleClick(view)
    }

    override fun onImpression(view: View?) {
        super.onImpression(view)
        model.recordImpression(view)
    }
}
