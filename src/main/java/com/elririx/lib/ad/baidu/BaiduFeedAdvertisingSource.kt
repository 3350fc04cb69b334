package com.elririx.lib.ad.baidu

/** Where Baidu feed ads come from; its model's style is how they are shown. */
class BaiduFeedAdvertisingSource(val model: Model) {

    data class Model(val style: String? = null)
}
