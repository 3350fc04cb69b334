package com.elririx.lib.ad

import android.content.Context
import android.view.View
import com.elririx.lib.ad.baidu.BaiduFeedAdvertisingSource

/** One ad as the app shows it; each ad SDK's adapter overrides what its ads have. */
abstract class Advertising(val source: BaiduFeedAdvertisingSource) {

    open fun title(): String? = null

    open fun text(): String? = null

    open fun image(): String? = null

    open fun imageList(): List<String>? = null

    open fun brand(): String? = null

    open fun view(ctx: Context): View? = null

    open fun style(): String? = null

    open fun onClick(view: View?) {}

    open fun onImpression(view: View?) {}
}
