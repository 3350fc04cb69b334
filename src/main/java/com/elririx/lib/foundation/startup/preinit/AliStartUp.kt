/*
 * Starts Alibaba HA with the remote log (tlog) and APM plugins, as set by the model from
 * AliSettingsProvider, and then applies the tlog level.
 */
package com.elririx.lib.foundation.startup.preinit

import android.content.Context

import com.alibaba.ha.adapter.AliHaAdapter
import com.alibaba.ha.adapter.AliHaConfig
import com.alibaba.ha.adapter.Plugin
import com.alibaba.ha.adapter.service.tlog.*
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.configkcs.AliSettingsProvider
import com.elririx.lib.foundation.utils.MetadataUtils
import com.orhanobut.logger.Logger
import com.rousetime.android_startup.AndroidStartup

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AliStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {

        // Each field calls getModel() again; a null model gives null for all six values.
        val appKey = AliSettingsProvider.getModel()?.app_key
        val appSecret = AliSettingsProvider.getModel()?.app_secret
        val rsaPublicKey = AliSettingsProvider.getModel()?.rsa_public_key
        val logLevel = AliSettingsProvider.getModel()?.log_level
        val logEnable = AliSettingsProvider.getModel()?.log_enable
        val apmEnable = AliSettingsProvider.getModel()?.apm_enable

        // No app key means no HA setup at all.
        if (appKey.isNullOrEmpty()) {
            Logger.t("lib_foundation").d("AliSettings无法初始化:AliLogSettings没有配置")
            return javaClass.simpleName
        }

        // The flags are nullable, so null counts as off; with both off there is nothing to start.
        if (logEnable != true && apmEnable != true) {
            Logger.t("lib_foundation").d("AliSettings未配置功能")
            return javaClass.simpleName
        }

        // appSecret and rsaPublicKey may still be null here, since only appKey was checked.
        val config = AliHaConfig().apply {
            this.appKey = appKey
            this.appSecret = appSecret
            this.rsaPublicKey = rsaPublicKey
            this.appVersion = MetadataUtils.appVersionName
            this.channel = Channel.value
            this.userNick = null
            this.application = Foundation.app
            this.context = Foundation.context
            this.isAliyunos = false
        }

        // The plugins are added separately, so logEnable=null with apmEnable=true adds only
        // Plugin.apm.
        if (logEnable == true) {
            AliHaAdapter.getInstance().addPlugin(Plugin.tlog)
            Logger.t("lib_foundation").d("AliSettings远程日志功能 打开")
        }

        if (apmEnable == true) {
            AliHaAdapter.getInstance().addPlugin(Plugin.apm)
            Logger.t("lib_foundation").d("AliSettings性能分析功能 打开")
        }

        // Plugins are added before start(config).
        AliHaAdapter.getInstance().openDebug(false)
        AliHaAdapter.getInstance().start(config)

        // MainScope dispatches to the main thread, so this block runs after create has returned
        // rather than during it.
        MainScope().launch {

            // Only null prints "error" here; an empty string prints as it is and then takes the
            // error branch below.
            Logger.t("lib_foundation").d("AliSettings LogLevel " + (logLevel ?: "error"))

            if (!logLevel.isNullOrEmpty()) {
                // Matching is exact and case-sensitive: "Debug" or "trace" fall to else and get
                // TLOG_LEVEL_ERROR.
                when (logLevel) {
                    "verbose" -> {
                        TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_VERBOSE)
                    }

                    "debug" -> {
                        TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_DEBUG)
                    }

                    "info" -> {
                        TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_INFO)
                    }

                    "warn" -> {
                        TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_WARN)
                    }

                    "error" -> {
                        TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_ERROR)
                    }

                    "none" -> {
                        TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_NONE)
                    }

                    else -> {
                        TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_ERROR)
                    }
                }
            } else {
                // Null or empty level: logs an error and falls back to TLOG_LEVEL_ERROR.
                Logger.t("lib_foundation").e("No AliLogSetting/Log Level!")
                TLogService.getInstance().tLog.setLogLevel(TLOG_LEVEL_ERROR)
            }
        }
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
