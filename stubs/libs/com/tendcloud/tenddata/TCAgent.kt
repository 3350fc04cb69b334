/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, not served): an analytics service,
 * not rebuilt; it keeps what it was started with.
 */
package com.tendcloud.tenddata

import android.content.Context

object TCAgent {

    @JvmField
    var LOG_ON = true

    var appId: String? = null
        private set

    var channel: String? = null
        private set

    var reportUncaughtExceptions = false
        private set

    fun init(context: Context, appId: String?, channel: String?) {
        this.appId = appId
        this.channel = channel
    }

    fun setReportUncaughtExceptions(enabled: Boolean) {
        reportUncaughtExceptions = enabled
    }
}
