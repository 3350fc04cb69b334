package com.elririx.view.ui.fragment.datamodel

/** The dopam news item a detail page was opened from; null when it came from no item. */
object DopamDataModel {

    class NewsContentModel(val metadata: Map<String, Any?>? = null)

    class DopamItemModel(
        val newsId: String? = null,
        val time: String? = null,
        val newsContentModel: NewsContentModel? = null
    )

    var dopamItemModel: DopamItemModel? = null

    fun onDestroy() {
        dopamItemModel = null
    }
}
