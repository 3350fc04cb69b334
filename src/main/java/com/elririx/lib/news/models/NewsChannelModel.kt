package com.elririx.lib.news.models

data class NewsChannelModel(
    val title: String = "",
    val keyword: String = "",
    val url: String = "",
    val isTransparentTopTabBar: Boolean = false,
    val type: Type = Type.WEB,
    /** Chooses the detail page a link of this channel opens in; empty for the default one. */
    val webDetailStyle: String = ""
) {
    enum class Type { WEB, BAIDU_CPU }
}
