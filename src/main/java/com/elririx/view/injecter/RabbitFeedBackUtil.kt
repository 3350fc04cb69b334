/*
 * Turns a feedback page load into a POST that carries this device's ANDROID_ID and app details.
 * Other URLs are left untouched for the caller to handle.
 */
package com.elririx.view.injecter

import android.app.Application
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.elririx.lib.foundation.utils.MetadataUtils
import com.elririx.view.component.web.NormalWebViewUtil
import java.net.URLEncoder

/** The feedback pages of support.qq.com are opened by posting who asks. */
object RabbitFeedBackUtil {

    private const val FEEDBACK_HOST = "support.qq.com"

    /** Returns false, and does nothing, for any other page. */
    fun addFeedBackParamsAndGo(normalWebViewUtil: NormalWebViewUtil, application: Application, url: String): Boolean {
        // The host must match exactly, so a subdomain returns false.
        if (Uri.parse(url).host != FEEDBACK_HOST) return false
        // A null ANDROID_ID becomes guest. The nickname takes the last four characters, so an id
        // ending in 9f3c gives a nickname ending in 9f3c. An id shorter than four characters is
        // used whole.
        val openId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: "guest"
        // Only the values are URL-encoded as UTF-8; the keys go in as written.
        val params = mapOf(
            "nickname" to "用户${openId.takeLast(4)}",
            "avatar" to "",
            "openid" to openId,
            "clientVersion" to MetadataUtils.appVersionName,
            "os" to "Android",
            "osVersion" to Build.VERSION.RELEASE
        ).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        normalWebViewUtil.normalWebView.postUrl(url, params.toByteArray())
        return true
    }
}
