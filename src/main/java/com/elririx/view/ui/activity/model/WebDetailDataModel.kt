package com.elririx.view.ui.activity.model

import java.io.Serializable

/** What a detail page opens with. A negative realIndex means it comes from no channel. */
data class WebDetailDataModel(
    val comeFromFragmentName: String = "",
    val realIndex: Int = -1,
    val url: String = "",
    val pageTitle: String = "",
    val isShowWebSource: Boolean = false,
    val isShowWebProgress: Boolean = true,
    val webTextZoomSize: Int = 100
) : Serializable
