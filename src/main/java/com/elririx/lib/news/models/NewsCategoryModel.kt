/*
 * A titled group of news channels, with a new-window flag.
 */
package com.elririx.lib.news.models

data class NewsCategoryModel(
    val title: String = "",
    val isOpenInNewWindow: Boolean = false,
    val channels: List<NewsChannelModel> = emptyList()
)
