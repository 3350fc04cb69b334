/*
 * The README's start command (test class path only): starts the stand-in server, then the app under
 * Robolectric the way Android does (App, then the manifest's launcher activity), and prints what the
 * main screen shows.
 */
package com.elririx.server

import android.os.Looper
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.fragment.WebFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the manifest's launcher activity, as the launcher does. */
fun launchMainScreen(): ActivityController<out FragmentActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val type = Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java)
    return Robolectric.buildActivity(type, launch).setup()
}

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("stand-in server: ${StandInServer.url}")
        val app = RuntimeEnvironment.getApplication()
        val activity = launchMainScreen().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println("application: ${app.javaClass.name}, activity: ${activity.javaClass.name}")
        println("KCS md5: ${KnewRemoteConfig.md5}, location: ${Location.value}")
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(com.elririx.webbrowser.R.id.tabLayout)
        for (i in 0 until tabs.tabCount) println("tab $i: ${tabs.getTabAt(i)!!.text}${if (tabs.selectedTabPosition == i) " (shown)" else ""}")
        activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().forEach {
            println("channel ${it.getPageName()} loads ${it.normalWebViewUtil?.normalWebView?.url}")
        }
        val fetched = KnewRemoteConfig.parse("main_configs", MainDataModel.Configs::class.java)!!.categories.flatMap { it.channels }
        println("channels in KCS now (shown from the next start): ${fetched.map { it.title }}")
        println("logs the server got: ${StandInServer.logs.flatMap { log -> (0 until log.getJSONArray("logs").length()).map { log.getJSONArray("logs").getJSONObject(it).getString("event") } }}")
    }
}
