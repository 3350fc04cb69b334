/*
 * Starts the TalkingData SDK with the configured app id and Channel.value, or only logs and
 * returns when no app id is set.
 */
package com.elririx.lib.foundation.startup.init

import android.content.Context

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.orhanobut.logger.Logger
import com.rousetime.android_startup.AndroidStartup
import com.tendcloud.tenddata.TCAgent

class TalkingDataStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {

        // A null or empty appId skips TalkingData entirely; the task still returns its name, so
        // the batch carries on.
        if (Foundation.params.talkingDataOption.appId.isNullOrEmpty()) {
            Logger.t("lib_foundation").d("TalkingData无法初始化:talkingDataOption没有配置")
            return javaClass.simpleName
        }

        // Turns off the SDK's own logging before init, then has it report uncaught exceptions.
        TCAgent.LOG_ON = false
        TCAgent.init(
            Foundation.context,
            Foundation.params.talkingDataOption.appId,
            Channel.value
        )
        TCAgent.setReportUncaughtExceptions(true)

        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
