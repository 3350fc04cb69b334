/*
 * Shows a debug screen with four tabs: the first shows a scrolling list of rows, and the other
 * three share one panel that looks up a typed key through the view model. initViewModel builds the
 * tabs, wires the lookup button and asks the view model to fill dataList. initExtra then renders
 * each entry of dataList as one inflated row. Switching tabs wipes the lookup panel and sets
 * DebugViewModel.type, which decides what getSettinsValue queries.
 */
package com.elririx.view.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.elririx.view.R
import com.elririx.view.databinding.ActivityDebugBinding
import com.elririx.view.databinding.WidgetDebugItemBinding
import com.elririx.view.ui.activity.base.BaseToolbarActivity
import com.elririx.view.ui.activity.model.DebugViewModel

class DebugActivity : BaseToolbarActivity<ActivityDebugBinding>() {

    val viewModel: DebugViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.activity_debug
    }

    override fun activityName(): String = "DeBug"

    override fun initViewModel() {
        initTabLayout()
        settingsBtn()
        viewModel.initList()
    }

    override fun initExtra() {
        // Each entry is destructured into a title and a content, so one row is added per entry, in
        // the list's iteration order.
        viewModel.dataList.forEach { (t, u) ->
            addItemView(t, u)
        }
    }

    /**
     * Inflates with a null parent and attach set to false, then appends the row to llItemGroup, so
     * rows stack in call order; calling it twice with the same title adds two rows.
     */
    fun addItemView(title: String, content: String) {
        val binding = DataBindingUtil.inflate<WidgetDebugItemBinding>(
            layoutInflater,
            R.layout.widget_debug_item,
            null,
            false
        )
        binding.tvTitle.text = title
        binding.tvContent.text = content
        dataBinding.llItemGroup.addView(binding.root)
    }

    private fun settingsBtn() {
        dataBinding.btnSearch.setOnClickListener {
            // An empty field shows a prompt toast and returns without calling the view model.
            if (dataBinding.edSettings.text.toString().isEmpty()) {
                Toast.makeText(this, "输入内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val settinsValue = viewModel.getSettinsValue(dataBinding.edSettings.text.toString())
            // A null or empty result is shown as placeholder text rather than left blank, so a
            // blank result field means no lookup has run since the last tab switch.
            if (settinsValue.isNullOrEmpty()) {
                dataBinding.tvSettings.text = "空"
            } else {
                dataBinding.tvSettings.text = settinsValue
            }
        }
    }

    private fun initTabLayout() {
        // The list order fixes the positions handled in onTabSelected: position 0 is the scroll
        // panel, and positions 1 to 3 differ only in the type they set.
        listOf("基础", "KCS", "友盟", "火山").forEach {
            val tab = dataBinding.tabLayout.newTab()
            tab.text = it
            dataBinding.tabLayout.addTab(tab)
        }
        // The listener is registered after the tabs are added, so it is not called for the tab
        // that was selected while the tabs were being added; initial panel visibility comes from
        // the layout.
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every branch calls clearAll first, so only one panel is visible and the old
                // query and result are gone. Position 0 leaves type at its previous value, and a
                // null tab changes nothing.
                when (tab?.position) {
                    0 -> {
                        clearAll()
                        dataBinding.tab1Sc.visibility = View.VISIBLE
                    }
                    1 -> {
                        clearAll()
                        dataBinding.tabOtherLl.visibility = View.VISIBLE
                        viewModel.type = DebugViewModel.Type.KCS

                    }
                    2 -> {
                        clearAll()
                        dataBinding.tabOtherLl.visibility = View.VISIBLE
                        viewModel.type = DebugViewModel.Type.UMENG

                    }
                    3 -> {
                        clearAll()
                        dataBinding.tabOtherLl.visibility = View.VISIBLE
                        viewModel.type = DebugViewModel.Type.VOLCENGINE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun clearAll() {
        dataBinding.tab1Sc.visibility = View.GONE
        dataBinding.tabOtherLl.visibility = View.GONE
        dataBinding.edSettings.setText("")
        dataBinding.tvSettings.text = ""
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun intentForLaunch(ctx: Context): Intent {
            return Intent(ctx, DebugActivity::class.java)
        }
    }

}
