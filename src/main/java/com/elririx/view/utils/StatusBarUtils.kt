/*
 * Switches the status bar text between dark and light by setting or clearing one system UI
 * visibility bit on the window's decor view.
 */
package com.elririx.view.utils

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtils {

    /** ColorOS before Android 6 knows only its own flag for dark status bar text. */
    private const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010

    @Suppress("DEPRECATION")
    fun setOPPOStatusTextColor(darkText: Boolean, activity: Activity) {
        val decor = activity.window.decorView
        // From Android 6 the platform's light-status-bar flag is used; before that, the vendor
        // flag is used. Only one bit is touched either way.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
        // OR with the flag sets the bit and AND with its inverse clears it; every other visibility
        // flag is left unchanged.
        decor.systemUiVisibility = if (darkText) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}
