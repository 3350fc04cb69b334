/*
 * Stand-in for the Alibaba HA SDK (com.alibaba.ha.adapter, not served): a remote-log and APM service,
 * not rebuilt; it keeps the plugins and the config it was started with.
 */
package com.alibaba.ha.adapter

import android.app.Application
import android.content.Context

enum class Plugin { tlog, apm }

class AliHaConfig {
    var appKey: String? = null
    var appSecret: String? = null
    var rsaPublicKey: String? = null
    var appVersion: String? = null
    var channel: String? = null
    var userNick: String? = null
    var application: Application? = null
    var context: Context? = null
    var isAliyunos = false
}

class AliHaAdapter private constructor() {

    val plugins = mutableSetOf<Plugin>()

    var config: AliHaConfig? = null
        private set

    var debug = false
        private set

    fun addPlugin(plugin: Plugin) {
        plugins += plugin
    }

    fun openDebug(debug: Boolean) {
        this.debug = debug
    }

    fun start(config: AliHaConfig) {
        this.config = config
    }

    companion object {
        private val instance = AliHaAdapter()

        @JvmStatic
        fun getInstance() = instance
    }
}
