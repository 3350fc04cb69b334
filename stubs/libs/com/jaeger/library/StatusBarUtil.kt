/*
 * Stand-in for StatusBarUtil (com.jaeger.library, not served from Maven Central): a transparent status
 * bar, and dark (light icons) or light (dark icons) status bar modes.
 */
package com.jaeger.library

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    @Suppress("UNUSED_PARAMETER")
    fun setTransparentForImageViewInFragment(activity: Activity, needOffsetView: View?) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun setDarkMode(activity: Activity) = setLightStatusBar(activity, false)

    fun setLightMode(activity: Activity) = setLightStatusBar(activity, true)

    @Suppress("DEPRECATION")
    private fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}
