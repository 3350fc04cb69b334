/*
 * Opens DebugActivity and checks its info rows and its settings lookup. The lookUp helper selects
 * a tab, types a key and presses search, so the selected tab decides where the key is looked up.
 * Tab 1 answers from KnewRemoteConfig and tab 3 returns a value written through setSetting.
 * Returning to tab 0 swaps the info scroll view back in for the lookup panel.
 */
package com.elririx.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.elririx.Started
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.setSetting
import com.elririx.view.ui.activity.DebugActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    @Test
    fun debugScreenShowsInfoAndLooksSettingsUp() {
        Started.ensure()
        val activity = Robolectric.buildActivity(DebugActivity::class.java,
            DebugActivity.intentForLaunch(RuntimeEnvironment.getApplication())).setup().get()
        val rows = activity.findViewById<LinearLayout>(R.id.llItemGroup)
        // The test expects seven rows, with the package name in the first.
        assertEquals(7, rows.childCount)
        assertEquals("com.elririx.webbrowser", rows.getChildAt(0).findViewById<TextView>(R.id.tvContent).text.toString())

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val key = activity.findViewById<EditText>(R.id.edSettings)
        val result = activity.findViewById<TextView>(R.id.tvSettings)
        fun lookUp(tab: Int, text: String): String {
            tabs.getTabAt(tab)!!.select()
            key.setText(text)
            activity.findViewById<Button>(R.id.btnSearch).performClick()
            return result.text.toString()
        }
        assertEquals(listOf("基础", "KCS", "友盟", "火山"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(KnewRemoteConfig.get("clips_settings"), lookUp(1, "clips_settings"))
        // Any tab other than 0 shows the lookup panel and hides the info scroll view.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tabOtherLl).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tab1Sc).visibility)
        // A missing key shows 空. An empty key shows no result but a 输入内容 toast.
        assertEquals("空", lookUp(1, "no_such_key"))
        lookUp(1, "")
        assertEquals("输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals("https://www.baidu.com", lookUp(2, "home_page_url"))
        setSetting("ab_key", """{"v":1}""")
        assertEquals("""{"v":1}""", lookUp(3, "ab_key"))
        // Setting ab_key back to null keeps the value from carrying into other tests.
        setSetting("ab_key", null)
        tabs.getTabAt(0)!!.select()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tab1Sc).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tabOtherLl).visibility)
    }
}
