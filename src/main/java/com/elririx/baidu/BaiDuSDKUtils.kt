/*
 * Returns no fragment for any channel type or index, so callers always receive null.
 */
package com.elririx.baidu

import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.ui.fragment.basefragment.KnewBaseFragment

object BaiDuSDKUtils {
    fun createFragmentForViewPager(
        type: NewsChannelModel.Type,
        realIndex: Int
    ): KnewBaseFragment? {
        return null
    }
}
