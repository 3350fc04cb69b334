/*
 * Opens a detail screen. The call arguments are packed into a WebDetailDataModel extra, and the
 * target activity class is chosen by style name. Navigation hides the soft keyboard, then starts
 * the activity with custom transition animations. The style map and the fallback class are shared
 * mutable state and must be filled before forwardToDetail is called.
 */
package com.elririx.view.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager

import com.elririx.view.R
import com.elririx.view.ui.activity.model.WebDetailDataModel

import java.util.HashMap

object RouteUtils {
    const val BUNDLE_WEB_DETAIL_DATA_MODEL = "bundle_web_detail_data_model"


    /**
     * Fallback used when the style name has no entry in activityHash.
     */
    var defaultDetailActivity : Class<*>? = null

    var activityHash : HashMap<String, Class<*>> = HashMap<String, Class<*>>()

    fun forwardToDetail(
        activity : Activity,
        url : String,
        pageTitle : String = "",

        isShowWebSource : Boolean,
        isShowWebProgress : Boolean = true,

        comeFromFragmentName : String,
        textZoomSize : Int,

        realIndex : Int,

        webDetailStyle : String,
    ) {

        val webDetailDataModel = WebDetailDataModel(comeFromFragmentName, realIndex, url, pageTitle, isShowWebSource, isShowWebProgress, textZoomSize )

        val intent = Intent().putExtra(BUNDLE_WEB_DETAIL_DATA_MODEL, webDetailDataModel )


        var activityClass = this.activityHash.get(webDetailStyle)

        if (activityClass == null ) {
            // With no mapping and no fallback, the call returns without navigating.
            activityClass = defaultDetailActivity ?: return

                intent.setClass(activity, activityClass )

                RouteUtils.forward(activity, intent)

        }else {
            intent.setClass(activity, activityClass )

            RouteUtils.forward(activity, intent)
        }

    }

    fun forward(activity: Activity, intent: Intent) {

        closeKeyboard(activity)

        activity.startActivity(intent)

        // This must follow startActivity so the enter and exit animations replace the default
        // transition.
        activity.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)


    }

    private fun closeKeyboard(activity: Activity) {
        val view = activity.window.peekDecorView()
        if (null != view) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
