/*
 * Sets up Umeng on the main thread with the options in Foundation.params.uMengOption and the
 * channel from Channel.value. UMRemoteConfig gets its default XML resource and update callback
 * first, then UMConfigure.init is given the app key, channel, phone device type and push secret,
 * and after that SDK logging is turned off and page collection is set to AUTO.
 */
package com.elririx.lib.foundation.startup.init

import android.content.Context

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.remote_config.UMRemoteConfig
import com.orhanobut.logger.Logger
import com.rousetime.android_startup.AndroidStartup
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class UmengInitStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {

        // These Enter and Leave debug lines bracket the whole setup under the lib_foundation tag.
        Logger.t("lib_foundation").d("Enter Foundation.initUmeng")

        UMRemoteConfig.init(
            Foundation.params.uMengOption.defaultConfigXmlResId,
            Foundation.params.uMengOption.onRemoteConfigUpdated
        )

        UMConfigure.init(
            Foundation.context,
            Foundation.params.uMengOption.appKey,
            Channel.value,
            UMConfigure.DEVICE_TYPE_PHONE,
            Foundation.params.uMengOption.pushSecret
        )
        UMConfigure.setLogEnabled(false)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        Logger.t("lib_foundation").d("Leave Foundation.initUmeng")
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true

}
