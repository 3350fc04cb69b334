package com.elririx.view.main

import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.utils.MetadataUtils
import com.elririx.lib.news.models.NewsCategoryModel
import com.elririx.lib.news.models.NewsChannelModel

/**
 * The channels of the main screen, from KCS. A channel's real index is its place among the channels
 * of all categories, in order.
 */
object MainDataModel {

    class Configs(val baiduCpuAppId: String? = null, val categories: List<NewsCategoryModel> = emptyList())

    /** Read once a process, so the shown tabs keep their channels; a fetched KCS file counts from the next start. */
    val configs: Configs by lazy { KnewRemoteConfig.parse("main_configs", Configs::class.java) ?: Configs() }

    private val realModels: List<Pair<NewsCategoryModel, NewsChannelModel>>
        get() = configs.categories.flatMap { category -> category.channels.map { category to it } }

    val channels: List<NewsChannelModel> get() = realModels.map { it.second }

    fun realCategoryModels(realIndex: Int): NewsCategoryModel = realModels[realIndex].first

    fun realChannelModel(realIndex: Int): NewsChannelModel = realModels[realIndex].second

    fun getMajorProvider(): String = MetadataUtils.majorProvider

    private var previousCategoryName = ""
    private var previousChannelName = ""

    fun getPreviousCategoryName() = previousCategoryName

    fun setPreviousCategoryName(name: String) {
        previousCategoryName = name
    }

    fun getPreviousChannelName() = previousChannelName

    fun setPreviousChannelName(name: String) {
        previousChannelName = name
    }
}
