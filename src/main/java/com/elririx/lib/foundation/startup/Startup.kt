/*
 * Runs the library's startup work in two blocking batches, each built as a fresh StartupManager
 * from the shared config, the application context held by Foundation and a fixed list of
 * AndroidStartup tasks. preInit sets up logging, the channel, remote-config pre-init, Alibaba HA,
 * DNS protection and Umeng pre-init. init sets up Umeng, TalkingData, unique ids, location and
 * remote config. Both calls wait in await() until their batch is done.
 */
package com.elririx.lib.foundation.startup

import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.startup.init.KnewRemoteConfigInitStartUp
import com.elririx.lib.foundation.startup.init.LocationStartUp
import com.elririx.lib.foundation.startup.init.TalkingDataStartUp
import com.elririx.lib.foundation.startup.init.UmengInitStartUp
import com.elririx.lib.foundation.startup.init.UniqueIdsStartUp
import com.elririx.lib.foundation.startup.preinit.AliStartUp
import com.elririx.lib.foundation.startup.preinit.ChannelStartUp
import com.elririx.lib.foundation.startup.preinit.KnewRemoteConfigPreInitStartUp
import com.elririx.lib.foundation.startup.preinit.LoggerStartUp
import com.elririx.lib.foundation.startup.preinit.ProtectDnsStartUp
import com.elririx.lib.foundation.startup.preinit.UmengPreInitStartUp
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig

internal object Startup {

    /**
     * Shared by both batches: startup logging at DEBUG and an await limit of 12 * 1000 ms, that is
     * 12 seconds.
     */
    val config = StartupConfig.Builder()
        .setLoggerLevel(LoggerLevel.DEBUG)
        .setAwaitTimeout(12 * 1000L)
        .build()

    /**
     * All six tasks run create on the main thread, and await() holds the caller until the batch
     * completes.
     */
    fun preInit() {
        StartupManager.Builder()
            .setConfig(config)
            .addStartup(LoggerStartUp())
            .addStartup(ChannelStartUp())
            .addStartup(KnewRemoteConfigPreInitStartUp())
            .addStartup(AliStartUp())
            .addStartup(ProtectDnsStartUp())
            .addStartup(UmengPreInitStartUp())
            .build(Foundation.context)
            .start()
            .await()
    }

    /**
     * UmengInitStartUp here follows the UMConfigure.preInit made by UmengPreInitStartUp in
     * preInit.
     */
    fun init() {
        StartupManager.Builder()
            .setConfig(config)
            .addStartup(UmengInitStartUp())
            .addStartup(TalkingDataStartUp())
            .addStartup(UniqueIdsStartUp())
            .addStartup(LocationStartUp())
            .addStartup(KnewRemoteConfigInitStartUp())
            .build(Foundation.context)
            .start()
            .await()
    }
}
