/*
 * Shows the web detail screen with a black status bar and its own layout, which the parent's
 * initViewModel recognises by binding type. Instead of the parent's toolbar, it inflates a toolbar
 * into the web view and stores it in toolbarVideo. The parent's JavaScript events then show or
 * hide that toolbar.
 */
package com.elririx.view.ui.activity

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.elririx.view.R
import com.elririx.view.databinding.WidgetWebToolbarBinding
import com.elririx.view.ui.activity.model.WebDetailViewModel

class VideoWebDetailActivity : WebDetailActivity() {

    override val statusBarColorResId: Int
        get() = R.color.black

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_web_detail_container
    }

    override fun initStatusBar() {
        initDarkModeStatusBar()
    }

    override fun initExtra() {
        // The toolbar is registered through setupToolbar before its navigation listener is set.
        addVideoToolBar().apply { setupToolbar(this) }.apply {
            setNavigationOnClickListener {
                // The exit mode is recorded before onBackPressed, so the parent's onDestroy
                // reports it as a toolbar back.
                viewModel.setFinishActivityMode(WebDetailViewModel.FinishActivityMode.TOOL_BAR_BACK)
                onBackPressed()
            }
        }
    }

    private fun addVideoToolBar(): Toolbar {
        val binding = DataBindingUtil.inflate<WidgetWebToolbarBinding>(
            LayoutInflater.from(this),
            R.layout.widget_web_toolbar,
            null,
            false
        )
        normalWebViewUtil.normalWebView.addView(binding.root)
        toolbarVideo = binding.toolbarVideo
        // Safe to force-unwrap because the field was assigned on the line above.
        return toolbarVideo!!
    }


}
