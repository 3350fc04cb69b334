/*
 * Application entry point that configures the shared Foundation library at process start. onCreate
 * stores the instance and hands the app to KnewView. It then builds Foundation.Params with service
 * keys, the remote config rule and its completion listener, and metadata. Finally it runs
 * Foundation.perInit and then Foundation.init. Each remote config result is reported as a
 * KCS_EVENT tracking event.
 */
package com.elririx.webbrowser

import android.app.Application
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.utils.MetadataUtils
import com.elririx.view.main.KnewView
import com.elririx.view.statistics.KCS_EVENT

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so code reached from the init calls below can already read App.instance.
        instance = this
        KnewView.application = this
        val params = Foundation.Params.Builder()
            .appId("webbrowser")
            .umAppKey("YOUR_UMENG_APP_KEY")
            .umDefaultConfigXmlResId(R.xml.um_remote_config_defaults)
            .baiduIpLocationAk("YOUR_BAIDU_LOCATION_AK")
            .baiduIpLocationSk("YOUR_BAIDU_LOCATION_SK")
            .remoteConfigRule("webbrowser", KCSSettingsNowVersion)
            .remoteConfigCompletedListener(object : KnewRemoteConfig.OnRequestCompletedListener {
                // Reports a completed fetch together with the is_expired flag that the config
                // request passed to the listener.
                override fun onSuccess(isExpired: Boolean) {
                    EventTracking.EventBuilder(KCS_EVENT).addParam("action", "onSuccess")
                        .addParam("is_expired", isExpired).send(this@App, true)
                }

                override fun onError(throwable: Throwable?) {
                    // The message goes through a string template, so a null throwable or a null
                    // message is sent as the text null.
                    EventTracking.EventBuilder(KCS_EVENT).addParam("action", "onError")
                        .addParam("msg", "${throwable?.message}").send(this@App, true)
                }
            })
            .metadata(MetadataUtils.MAJOR_PROVIDER, "baidu")
            // The debug and IP-location servers: this machine unless the debug.server property names another.
            .metadata(MetadataUtils.DEBUG_SERVER, System.getProperty("debug.server", "http://127.0.0.1:8083"))
            .build()
        Foundation.perInit(this, params)
        Foundation.init()
    }

    companion object {
        lateinit var instance: App

        /**
         * Sent as the version in remoteConfigRule. RemoteConfigTest builds its params with the
         * same value.
         */
        const val KCSSettingsNowVersion = "1"
    }
}
