/*
 * Drives the two WebFragments of the main screen. Only the first shows the top margin view.
 * shouldOverrideUrlLoading leaves list pages and non-http links alone, but opens detail URLs in
 * the activity for the fragment's style. Switching tabs records the previous channel and category
 * and logs a channel event for the page that was left.
 */
package com.elririx.view

import android.view.View
import com.elririx.Started
import com.elririx.idle
import com.elririx.idleUntil
import com.elririx.loggedEvents
import com.elririx.server.launchMainScreen
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.activity.VideoWebDetailActivity
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.view.ui.activity.model.WebDetailDataModel
import com.elririx.view.ui.fragment.WebFragment
import com.elririx.view.utils.RouteUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelFragmentTest {

    @Test
    fun webChannelsOpenOtherPagesInTheirDetailStyleAndReportTheStay() {
        Started.ensure()
        val activity = launchMainScreen().get()
        // Destructuring takes the first two WebFragments in the fragment manager's order, so at
        // least two must exist.
        val (recommend, video) = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>()
        assertEquals(View.VISIBLE, recommend.requireView().findViewById<View>(R.id.view_margin_top).visibility)
        assertEquals(View.GONE, video.requireView().findViewById<View>(R.id.view_margin_top).visibility)

        fun open(fragment: WebFragment, url: String) = fragment.shouldOverrideUrlLoading(url)
        // A list URL with a page query and a tel: link both return false and start no activity.
        assertFalse(open(recommend, "https://cpu.baidu.com/1022/b1a2c3d4?page=2"))
        assertFalse(open(recommend, "tel:10086"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(open(recommend, "https://cpu.baidu.com/detail/1"))
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(WebDetailActivity::class.java.name, detail.component!!.className)
        val model = detail.getSerializableExtra(RouteUtils.BUNDLE_WEB_DETAIL_DATA_MODEL) as WebDetailDataModel
        // The serialized model carries index 0, the tapped URL and the page name baidu-资讯-推荐.
        assertEquals(listOf<Any>(0, "https://cpu.baidu.com/detail/1", "baidu-资讯-推荐"), listOf(model.realIndex, model.url, model.comeFromFragmentName))
        assertTrue(open(video, "https://cpu.baidu.com/detail/2"))
        assertEquals(VideoWebDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Selecting the second tab makes 推荐 and 资讯 the previous channel and category, and the time
        // spent on the first page is logged as a channel_event.
        activity.findViewById<TabLayout>(com.elririx.webbrowser.R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        assertEquals("推荐", MainDataModel.getPreviousChannelName())
        assertEquals("资讯", MainDataModel.getPreviousCategoryName())
        idleUntil { loggedEvents("channel_event").any { it.getString("page_name") == "baidu-资讯-推荐" } }
    }
}
