/*
 * Holds a string-to-string config map in memory and answers key lookups from it. The map can come
 * from a cached file, a bundled preset asset, a debug file or a remote download. Both perInit and
 * init seed the map locally first: the cached file, then the preset only if the cache yields
 * nothing, then the debug file, which overrides either when present. Unless a debug file was
 * loaded, init then sends the md5 of the local copy to the config server. If the server reports
 * the copy expired, init downloads and verifies a replacement, and reports the outcome to the
 * listener. Every loader writes the shared configData and md5, so the last load wins.
 */
package com.elririx.lib.foundation.remote_config

import android.content.Context
import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.extension.getMd5
import com.elririx.lib.foundation.network.DownloadFileService
import com.elririx.lib.foundation.retryIo
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.volcengine.VolcengineSdk
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object KnewRemoteConfig {

    private const val cachedFileName = "kcs_data.json"

    private const val debugFileName = "kcs_debug.json"

    private const val presetFileName = "kcs_default.json"

    private const val baseUrl = "http://203.0.113.10:1080"

    data class Params(
        var ruleName: String,
        var ruleVersion: String,
        var onRequestCompletedListener: OnRequestCompletedListener? = null,
        var extraParams: Map<String, String>? = null,
    ) {

        /**
         * Throws IllegalArgumentException on an empty name or version; init does not call this
         * itself.
         */
        fun validate() {
            if (ruleName.isEmpty() || ruleVersion.isEmpty()) {
                throw IllegalArgumentException("Invalid rule name or version")
            }
        }
    }

    interface OnRequestCompletedListener {

        fun onSuccess(isExpired: Boolean)

        fun onError(throwable: Throwable?)
    }

    /**
     * Assigned by init; fetchConfigs reads it, so calling fetchConfigs before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Params

    /**
     * Stays null until some loader parses a file; while null, get returns null and exists returns
     * false.
     */
    private var configData: Map<String, String>? = null

    /**
     * Hash of the text most recently read by a loader; fetchConfigs sends it as local, and it
     * stays empty until any file is read.
     */
    internal var md5: String = ""

    /**
     * Seeds the map without any network access; the preset asset is read only when the cache is
     * missing or parses to an empty map.
     */
    fun perInit(ctx: Context) {
        if (!loadLocal()) {
            loadPreset(ctx)
        }
        loadDebug()
    }

    suspend fun init(ctx:Context, params: Params) {
        Logger.t("lib_foundation").d("Enter KnewRemoteConfig.init")
        this.params = params
        // A map left by perInit skips reloading, but if perInit produced no map, the cache and
        // preset chain runs again.
        if ((configData == null) && !loadLocal()) {
            loadPreset(ctx)
        }
        // A present, non-empty debug file skips the network fetch entirely and reports success as
        // not expired.
        if (loadDebug()) {
            Logger.t("lib_foundation").d("loadDebug success")
            params.onRequestCompletedListener?.onSuccess(false)
            return
        }
        coroutineScope {
            // Fetch remote configs and report the result to the listener
            try {
                val isExpired = fetchConfigs()
                params.onRequestCompletedListener?.onSuccess(isExpired)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                params.onRequestCompletedListener?.onError(e)
            }
        }
        Logger.t("lib_foundation").d("Leave KnewRemoteConfig.init")
    }

    internal suspend fun download(url: String, md5: String): Boolean {
        return withContext(Dispatchers.IO) {
            val responseBody: ResponseBody = retryIo(3) {
                DownloadFileService.create().download(url)
            }
            // Either returns true or throws, and the throw propagates through fetchConfigs to
            // init's catch.
            loadResponseBody(responseBody, md5)
        }
    }

    internal suspend fun fetchConfigs(): Boolean {
        return withContext(Dispatchers.IO) {
            // A null server URL ends the fetch with IllegalStateException before any request is
            // made.
            val url: String? = DopamServerList.kcsServer()
            val respBody = url?.let {
                ConfigService.create().getConfigs(it,
                    ruleName = params.ruleName, ruleVersion = params.ruleVersion, local = md5)
            } ?: throw IllegalStateException("Wrong kcs interface")
            Logger.t("lib_foundation").d("Config fetched, is_expire: ${respBody.is_expired}")
            // A download happens only when the copy is expired; because download throws on
            // failure, a true result means the new file was verified and stored.
            if (respBody.is_expired) {
                download(respBody.url, respBody.md5)
            }
            respBody.is_expired
        }
    }

    internal fun loadResponseBody(resp: ResponseBody, expectedMd5: String): Boolean {
        try {
            val bytes = resp.bytes()
            val bytesMd5 = bytes.getMd5()
            // The downloaded bytes must hash to the server-supplied value before anything is
            // adopted.
            if (expectedMd5 != bytesMd5)  {
                throw IllegalStateException("Wrong MD5")
            }
            // The map, md5 and cached file change only after the hash matches and the JSON parses,
            // so a hash or parse failure leaves earlier state untouched.
            configData = JsonUtils.parseMap(String(bytes), String::class.java)
            md5 = bytesMd5
            Path.saveFileOnExternalDataPath(cachedFileName, bytes)
            Logger.t("lib_foundation").d("load configs from remote, md5: $md5")
            return true
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs from remote")
            // Every failure, including the MD5 check, is rethrown as a single
            // IllegalStateException with a fixed message.
            throw IllegalStateException("kcs jsonFile download or json.parseMap failed")
        }
    }

    private fun loadLocal(): Boolean {
        val string = Path.readTextOnExternalDataPath(cachedFileName) ?: run {
            Logger.t("lib_foundation").d("no cached configs")
            return false
        }
        try {
            configData = JsonUtils.parseMap(string, String::class.java)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs")
        }
        md5 = string.getMd5()
        Logger.t("lib_foundation").d("cached configs loaded: md5: $md5")
        // Returns true only when configData is non-empty after the attempt; a parse error is
        // logged, not thrown.
        return !configData.isNullOrEmpty()
    }

    /**
     * Same steps as loadLocal but on the debug file; since it runs last in perInit and init, a
     * valid debug file replaces the earlier map.
     */
    private fun loadDebug(): Boolean {
        val string = Path.readTextOnExternalDataPath(debugFileName) ?: run {
            Logger.t("lib_foundation").d("no cached configs")
            return false
        }
        try {
            configData = JsonUtils.parseMap(string, String::class.java)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs")
        }
        md5 = string.getMd5()
        Logger.t("lib_foundation").d("cached configs loaded: md5: $md5")
        return !configData.isNullOrEmpty()
    }

    /**
     * Reads the bundled asset through the Context rather than external storage; neither caller
     * uses its return value.
     */
    private fun loadPreset(ctx: Context): Boolean {
        val string = Path.readTextOnAsset(ctx, presetFileName) ?: run {
            Logger.t("lib_foundation").d("no preset data")
            return false
        }
        try {
            configData = JsonUtils.parseMap(string, String::class.java)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs from preset")
        }
        md5 = string.getMd5()
        Logger.t("lib_foundation").d("cached configs from preset loaded: md5: $md5")
        return !configData.isNullOrEmpty()
    }

    fun get(key: String): String? {
        return configData?.get(key)
    }

    fun getOrDefault(key: String, default: () -> String): String {
        // The default lambda runs only when the key is absent or no map has been loaded.
        return get(key) ?: default()
    }

    fun exists(key: String): Boolean {
        return configData?.containsKey(key) == true
    }

    /**
     * An A/B test value from VolcengineSdk takes precedence over the local map; the chosen string
     * is parsed as JSON into valueType, and a parse failure is logged and yields null.
     */
    fun <T> parse(key: String, valueType: Class<T>): T? {
        var value = VolcengineSdk.getAbTestJsonObject(key)?.toString()
        if (value == null) {
            value = get(key) ?: return null
        }
        return try {
            JsonUtils.parse(value, valueType)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "Parse config for $key failed!")
            null
        }
    }
}
