/*
 * Adds the channel's start URL to the base view model, plus a check that decides whether a link
 * tapped in the web page opens a new page.
 */
package com.elririx.view.ui.fragment.model

import android.net.Uri

import androidx.lifecycle.SavedStateHandle

import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil
import com.elririx.view.main.MainDataModel

class WebFragmentViewModel(state: SavedStateHandle) : BaseFragmentViewModel(state) {

    val baseUrl = MainDataModel.realChannelModel(realIndex).url

    /**
     * 在当前页面，加载该url是否在新页面打开
     */
    fun canOpenNewUrl(url: String): Boolean {
        // All three conditions must hold. Uri path excludes the query, so with base .../news, the
        // URL .../news?id=2 has the same path and gives false.
        return ShouldOverrideUrlUtil.urlStartWithHttp(url) &&
                newsCategoryModel.isOpenInNewWindow &&
                (Uri.parse(baseUrl).path != Uri.parse(url).path)
    }
}
