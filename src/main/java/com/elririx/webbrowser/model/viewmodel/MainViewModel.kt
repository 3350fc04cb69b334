/*
 * init builds one fragment per channel that yields one and adds them all to flContainer in a
 * single transaction. It adds tabs in the same order, so a tab position indexes fragments.
 * Selecting a tab calls show, and reselecting it calls the fragment's refresh. Back presses,
 * resume and pause, and activity results go to the web view of the shown channel, and only when
 * that channel is a WebFragment.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.elririx.baidu.BaiDuSDKUtils
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.fragment.WebFragment
import com.elririx.view.ui.fragment.basefragment.KnewBaseFragment
import com.elririx.view.ui.pop.TextSizePopWindow
import com.elririx.view.utils.RouteUtils
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.MainActivity
import com.google.android.material.tabs.TabLayout

/**
 * The main screen: a tab for each channel that has a page, the shown channel, and the text-size button.
 * Only the shown channel is resumed, so leaving it pauses it.
 */
class MainViewModel(private val activity: MainActivity, private val binding: ActivityMainBinding) {

    /**
     * Kept in tab order. A channel that yields no fragment gets no tab either, so a position can
     * differ from the channel's realIndex. For example, if channel 1 yields none, tab 1 holds
     * channel 2 with realIndex 2.
     */
    private val fragments = mutableListOf<KnewBaseFragment>()

    /**
     * Null when no tab is selected, since selectedTabPosition is then -1.
     */
    val shownFragment: KnewBaseFragment?
        get() = fragments.getOrNull(binding.tabLayout.selectedTabPosition)

    /**
     * Null when the shown fragment is not a WebFragment or its web view has been destroyed.
     */
    private val shownWeb get() = (shownFragment as? WebFragment)?.normalWebViewUtil

    fun init() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        MainDataModel.channels.forEachIndexed { realIndex, channel ->
            val fragment = if (channel.type == NewsChannelModel.Type.WEB) WebFragment.newInstance(realIndex)
            else BaiDuSDKUtils.createFragmentForViewPager(channel.type, realIndex)
            // Skipping here gives the channel neither a fragment nor a tab, which keeps the two
            // lists aligned.
            fragment ?: return@forEachIndexed
            fragments += fragment
            // Each page is added hidden and held at STARTED, so it is created but not resumed
            // until shown.
            transaction.add(binding.flContainer.id, fragment).hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            // Added unselected; the first tab is selected only after the transaction commits.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(channel.title), false)
        }
        // The first fragment is switched to shown and RESUMED inside the same transaction, so no
        // page is ever resumed while hidden.
        fragments.firstOrNull()?.let { transaction.show(it).setMaxLifecycle(it, Lifecycle.State.RESUMED) }
        // commitNow makes every fragment exist before the first tab is selected and before any
        // later show transaction runs.
        transaction.commitNow()
        // This happens before the listener is attached, so it does not call show; the first
        // fragment was already shown above.
        binding.tabLayout.getTabAt(0)?.select()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Indexes fragments by tab position, which depends on the one-to-one order kept in
                // init.
                fragments[tab.position].refresh()
            }
        })
        binding.btnTextSize.setOnClickListener { TextSizePopWindow(activity).showPopupWindow() }
    }

    private fun show(position: Int) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Every fragment is visited, so exactly one ends up shown and RESUMED and all others are
        // hidden at STARTED.
        fragments.forEachIndexed { index, fragment ->
            if (index == position) transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            else transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
        // A plain commit applies the switch asynchronously, after the tab callback returns.
        transaction.commit()
    }

    /** Opens a bookmarked url in a detail page; a null or blank url opens nothing. */
    fun openABookMarkUrl(url: String?) {
        if (url.isNullOrBlank()) return
        // realIndex -1 marks a page that comes from no channel. The text zoom is the default 100
        // and the detail style is empty.
        RouteUtils.forwardToDetail(
            activity, url, isShowWebSource = true, comeFromFragmentName = "bookmark",
            textZoomSize = 100, realIndex = -1, webDetailStyle = ""
        )
    }

    /** True when the shown web channel took the press by stepping back in its history. */
    fun onBackPressed(): Boolean {
        val web = shownWeb ?: return false
        // With no history to go back to, false lets the activity handle the press itself.
        if (!web.canGoBack()) return false
        web.goBack()
        return true
    }

    fun onResume() {
        // Only the shown channel's web view is resumed or paused; hidden channels are left as they
        // are.
        shownWeb?.onResume()
    }

    fun onPause() {
        shownWeb?.onPause()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded only to the shown web view, so a result that arrives after a tab switch goes
        // to the channel now shown.
        shownWeb?.onActivityResult(requestCode, resultCode, data)
    }
}
