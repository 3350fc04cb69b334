/*
 * Sets up a process-wide singleton that stores the application context and configuration, then
 * starts logging, remote config and the Umeng and TalkingData analytics SDKs. Callers run perInit
 * first. It records the context and Params and, on the main process only, runs early setup
 * synchronously. init then finishes SDK startup once and schedules initBlock on the main thread.
 * Params is assembled through its nested Builder, which validates each option group before
 * building, and most getters throw if read before perInit.
 */
package com.elririx.lib.foundation

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.elririx.lib.foundation.internal.CustomDiskLogAdapter
import com.elririx.lib.foundation.internal.CustomLogStrategy
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.remote_config.UMRemoteConfig
import com.elririx.lib.foundation.utils.ProcessUtils
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tendcloud.tenddata.TCAgent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

object Foundation {

    /**init()调用后设置为true，防止重复初始化 */
    private var hasInit = false
    private var ctx: Context? = null
    /**
     * Throws when read before perInit has stored a context, so dataStore, app and isOnMainProcess,
     * which all read it, fail the same way.
     */
    val context: Context get() = ctx ?: throw IllegalStateException("请先正确初始化Foundation，perInit()需要先调用")
    val dataStore: DataStore<Preferences> get() = context.dataStore
    val app: Application get() = context.applicationContext as Application

    /**
     * Built on first access and reused afterwards, and Kotlin's default lazy synchronizes that
     * first build across threads.
     */
    val defaultHttpClient: OkHttpClient by lazy { buildDefaultHttpClient() }
    /**
     * 务必先调用该方法进行初始化
     */
    fun perInit(ctx: Context, params: Params) {
        // The context must be stored before the isOnMainProcess check below, because that getter
        // reads it and would otherwise throw.
        this.ctx = ctx
        Foundation.params = params
        appId = params.appId
        // Copies the map, so setMetadata edits this copy and leaves params.metadata unchanged.
        metadata = params.metadata.toMutableMap()
        // In secondary processes only the fields above are set, and the logger, remote config and
        // Umeng pre-init are skipped.
        if (!isOnMainProcess) {
            Logger.t("lib_foundation").d("Is on main process: $isOnMainProcess")
            return
        }
        // runBlocking holds the calling thread until perInitBlock finishes, so the steps after it
        // start only once it returns.
        runBlocking { perInitBlock() }
        initLogger()
        KnewRemoteConfig.perInit(ctx)
        preInitUmeng()
    }

    /**需在{@code perInit()}方法之后调用，只会初始化一次 */
    fun init() {
        if (hasInit) {
            Logger.t("lib_foundation").d("already init,not init more then once")
            return
        }
        // The flag is set before the process check, so a call from a non-main process also counts
        // as done and later calls there return early.
        hasInit = true
        if (!isOnMainProcess) {
            Logger.t("lib_foundation").d("Is on main process: $isOnMainProcess")
            return
        }
        initUmeng()
        initTalkingData()
        // Launched without waiting, so init returns before initBlock runs, and initBlock then runs
        // on the main thread after the current main-thread work.
        MainScope().launch(Dispatchers.Main) {
            initBlock()
        }
    }

    fun setMetadata(key: String, value: Any) {
        metadata[key] = value
    }

    fun getMetadata(key: String): Any? = metadata[key]
    /**
     * Stored values are non-null Any, so a missing key is the only case that yields defaultValue.
     * For example, getMetadata("x", 0) returns 0 when "x" was never set.
     */
    fun getMetadata(key: String, defaultValue: Any): Any = metadata[key] ?: defaultValue

    fun onKillProcess() {
        MobclickAgent.onKillProcess(context)
    }

    val isOnMainProcess get() = ProcessUtils.isOnMainProcess(context)
    val isMainThread: Boolean
        get() {
            // A thread without a Looper has myLooper() null, so this is false there.
            return Looper.getMainLooper() == Looper.myLooper()
        }

    private fun preInitUmeng() {
        // Runs only from perInit on the main process, using the Umeng key from params and the
        // channel value.
        UMConfigure.preInit(ctx, params.uMengOption.appKey, Channel.value)
    }

    @SuppressLint("SwitchIntDef")
    private fun initUmeng() {
        Logger.t("lib_foundation").d("Enter Foundation.initUmeng")
        // UMRemoteConfig is set up before UMConfigure.init with the configured defaults resource
        // and listener, and both of these may be null.
        UMRemoteConfig.init(
            params.uMengOption.defaultConfigXmlResId, params.uMengOption.onRemoteConfigUpdated
        )

        UMConfigure.init(
            context,
            params.uMengOption.appKey,
            Channel.value,
            UMConfigure.DEVICE_TYPE_PHONE,
            params.uMengOption.pushSecret
        )

        UMConfigure.setLogEnabled(false)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        Logger.t("lib_foundation").d("Leave Foundation.initUmeng")
    }

    fun initTalkingData() {
        // Treats both null and "" as not configured, so TalkingData is skipped rather than started
        // with an empty id.
        if (params.talkingDataOption.appId.isNullOrEmpty()) {
            Logger.t("lib_foundation").d("TalkingData无法初始化:talkingDataOption没有配置")
            return
        }
        TCAgent.LOG_ON = false
        TCAgent.init(context, params.talkingDataOption.appId, Channel.value)
        TCAgent.setReportUncaughtExceptions(true)
    }

    private fun initLogger() {
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .logStrategy(CustomLogStrategy()) // (Optional) Changes the log strategy to print out. Default LogCat
            .methodCount(1)  // (Optional) How many method line to show. Default 2
            .build()

        Logger.addLogAdapter(prettyLogAdapter(formatStrategy))
        // Disk logging is always added for non-release channels. In release it is added only when
        // a "log" directory already exists under the external data path.
        if (!Channel.isRel() || Path.isDirExistsOnExternalDataPath("log")) {
            Logger.addLogAdapter(CustomDiskLogAdapter(File(Path.externalDataPath, "logs")))
        }
    }

    /**一次性固有参数 */
    lateinit var appId: String
    /**可修改 */
    lateinit var metadata: MutableMap<String, Any>
    /**
     * Reading params before perInit throws UninitializedPropertyAccessException, which also
     * applies to initTalkingData if it is called first.
     */
    lateinit var params: Params
    lateinit var prefs: DataStore<Preferences>

    data class Params(
        /**AppId */
        val appId: String,
        /**可变的键值对数据:元数据 */
        val metadata: Map<String, Any>,
        /**友盟统计选项 */
        val uMengOption: UMengOption,
        /**TalkingData选项 */
        val talkingDataOption: TalkingDataOption,
        val remoteConfigParams: KnewRemoteConfig.Params,
        /**定位 - IP定位 */
        val locationParams: LocationOption
    ) {
        data class KnewRemoteConfigOption(
            var ruleName: String,
            var ruleVersion: String,
            var onRequestCompletedListener: KnewRemoteConfig.OnRequestCompletedListener? = null,
            var extraParams: Map<String, String>? = null
        ) {
            fun validate() {
                if (ruleName.isEmpty() || ruleVersion.isEmpty()) {
                    throw IllegalArgumentException("Invalid rule name or version")
                }
            }
        }

        /**友盟统计选项 */
        data class UMengOption(
            var appKey: String? = null,
            var pushSecret: String? = null,
            var defaultConfigXmlResId: Int? = null,
            var onRemoteConfigUpdated: UMRemoteConfig.OnConfigUpdatedListener? = null
        ) {
            /**
             * Only appKey is checked, so pushSecret, the resource id and the listener may stay
             * null.
             */
            fun validate() {
                if (appKey.isNullOrEmpty()) {
                    throw IllegalArgumentException("UM appKey must not be empty")
                }
            }
        }

        /**TalkingData */
        data class TalkingDataOption(
            /**如果为空则不初始化 */
            var appId: String? = null
        ) {
            fun validate() {

            }
        }

        /**定位 */
        data class LocationOption(
            var ipLocationAk: String? = null,
            var ipLocationSk: String? = null
        ) {
            /**
             * Both keys must be non-null and non-empty, so one missing key is enough to make this
             * false.
             */
            fun isValid(): Boolean {
                return !ipLocationAk.isNullOrEmpty() && !ipLocationSk.isNullOrEmpty()
            }

            fun validate() {
                if (!isValid()) {
                    throw IllegalArgumentException("baidu ak and sk all must not be empty")
                }
            }
        }

        // Collects settings into mutable option objects. build hands these same instances to
        // Params, so setters called after build also change the built Params.
        class Builder {
            private var appId: String? = null
            private val metadata: MutableMap<String, Any> = mutableMapOf()
            private val umOption: UMengOption = UMengOption()
            private val location: LocationOption = LocationOption()
            private val talkingDataOption: TalkingDataOption = TalkingDataOption()
            private val remoteConfigParams: KnewRemoteConfig.Params = KnewRemoteConfig.Params("", "")

            fun appId(appId: String) = apply { this.appId = appId }
            fun metadata(key: String, value: Any) = apply { metadata[key] = value }
            fun umAppKey(appKey: String) = apply { umOption.appKey = appKey }
            fun umPushSecret(pushSecret: String) = apply { umOption.pushSecret = pushSecret }
            fun umDefaultConfigXmlResId(resId: Int) =
                apply { umOption.defaultConfigXmlResId = resId }

            fun umRemoteConfigUpdateListener(listener: UMRemoteConfig.OnConfigUpdatedListener) =
                apply { umOption.onRemoteConfigUpdated = listener }

            fun baiduIpLocationAk(ak: String) = apply { this.location.ipLocationAk = ak }
            fun baiduIpLocationSk(sk: String) = apply { this.location.ipLocationSk = sk }
            /**策略SDK-> */
            fun remoteConfigRule(ruleName: String, ruleVersion: String) = apply {
                remoteConfigParams.ruleName = ruleName
                remoteConfigParams.ruleVersion = ruleVersion
            }

            fun remoteConfigCompletedListener(onRequestCompletedListener: KnewRemoteConfig.OnRequestCompletedListener) =
                apply {
                    remoteConfigParams.onRequestCompletedListener = onRequestCompletedListener
                }


            /**TalkingData->AppId */
            fun talkingDataAppid(appId: String) = apply { talkingDataOption.appId = appId }


            /**
             * Only null is rejected for appId, so an empty string passes. Location keys are
             * required here, so a build without both Baidu keys fails unless skipValidation is
             * true.
             */
            private fun validateAll() {
                if (appId == null) {
                    throw IllegalArgumentException("foundation.settings.appId must not be empty")
                }
                umOption.validate()
                location.validate()
                talkingDataOption.validate()
                remoteConfigParams.validate()
            }

            fun build(skipValidation: Boolean = false): Params {
                if (!skipValidation) {
                    validateAll()
                }
                // With skipValidation true and no appId set, appId!! throws NullPointerException
                // instead of the IllegalArgumentException from validateAll.
                return Params(
                    appId!!,
                    metadata,
                    umOption,
                    talkingDataOption,
                    remoteConfigParams,
                    location
                )
            }
        }
    }
}
