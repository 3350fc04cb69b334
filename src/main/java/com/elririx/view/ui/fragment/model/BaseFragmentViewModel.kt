/*
 * Reads the fragment's position, refresh flag and text zoom once from the SavedStateHandle, with
 * defaults 0, true and 100 when a key is absent. It looks up the category and channel models for
 * that position in MainDataModel only on first access.
 */
package com.elririx.view.ui.fragment.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.elririx.lib.news.models.NewsCategoryModel
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.main.MainDataModel

open class BaseFragmentViewModel(val state: SavedStateHandle) : ViewModel() {
    val realIndex: Int = state.get(REAL_INDEX) ?: 0
    val canReFresh: Boolean = state.get(CAN_REFRESH) ?: true
    val textZoom: Int = state.get<Int>(TEXT_ZOOM) ?: 100

    /**
     * Lazy, so a model is looked up on first read, for example the first getPageName call, and
     * then kept.
     */
    val newsCategoryModel: NewsCategoryModel by lazy { MainDataModel.realCategoryModels(realIndex) }
    val newsChannelModel: NewsChannelModel by lazy { MainDataModel.realChannelModel(realIndex) }

    companion object {
        const val REAL_INDEX = "realIndex"
        const val CAN_REFRESH = "canReFresh"
        const val TEXT_ZOOM = "textZoom"
    }

}
