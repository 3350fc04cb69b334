/*
 * Decides what happens to links a web view is about to open. http and https links go back to the
 * web view. Other schemes are parsed as intents, and when an activity can handle one, the user
 * confirms in a data-bound dialog before it starts. Links that fail to parse or match no app are
 * consumed, so the web view does not try to load them.
 */
package com.elririx.view.component.webwidget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.elririx.view.R
import com.elririx.view.databinding.DialogAskOpenThirdAppBinding
import java.net.URISyntaxException

object ShouldOverrideUrlUtil {

    fun urlStartWithHttp(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

    /**
     * A web link stays in the web view (false). Any other link is handled here (true): when an app
     * can open it, the user is asked first.
     */
    fun handleThirdApp(activity: Activity, url: String): Boolean {
        if (urlStartWithHttp(url)) return false
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return true
        }
        // resolveActivity with flags 0 finds the activity the intent would start; null means no
        // installed app can open the link.
        val app = activity.packageManager.resolveActivity(intent, 0) ?: return true
        val binding = DataBindingUtil.inflate<DialogAskOpenThirdAppBinding>(
            activity.layoutInflater, R.layout.dialog_ask_open_third_app, null, false
        )
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.askOpenThirdAppViewModel = AskOpenThirdAppViewModel(
            activity.getString(R.string.ask_open_third_app, app.loadLabel(activity.packageManager)), dialog
        ) { activity.startActivity(intent) }
        dialog.show()
        return true
    }

    /**
     * Bound to the dialog layout; both buttons dismiss the dialog, and only openThirdApp starts
     * the app.
     */
    class AskOpenThirdAppViewModel(val message: String, private val dialog: Dialog, private val open: () -> Unit) {

        fun openThirdApp(view: View) {
            dialog.dismiss()
            open()
        }

        fun cancel(view: View) {
            dialog.dismiss()
        }
    }
}
