/*
 * Supplies one DNS endpoint URL, built from the entry hosts cached by OssUtils. The settings are
 * read once from GetDnsSettingsProvider when the object initializes. preInit loads the stored host
 * list on an IO coroutine and pre-resolves httpdns hosts, then downloads a fresh list, which only
 * replaces the cache. getDnsUrl builds dnsList from that cache whenever the list is empty and
 * returns its first entry. removeDnsUrl drops an entry so later calls move to the next one, and
 * the list is rebuilt once all entries are removed.
 */
package com.elririx.lib.foundation.utils.protectdns

import com.elririx.lib.foundation.configkcs.GetDnsSettingsProvider
import com.orhanobut.logger.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ProtectDnsUtils {
    internal val accountId: String? = GetDnsSettingsProvider.model?.http_dns_account_id
    internal val secretKey: String? = GetDnsSettingsProvider.model?.http_dns_secret_key
    private val ossUrl: String? = GetDnsSettingsProvider.model?.oss_url
    /**
     * Only an explicit false disables the feature; a null setting or missing model leaves it
     * enabled.
     */
    private val protect_get_dns_enable: Boolean? = GetDnsSettingsProvider.model?.enable

    fun preInit() {
        MainScope().launch(Dispatchers.IO) {
            // The local list is loaded before the download within the same coroutine, so
            // pre-resolution uses the stored hosts, not the downloaded ones.
            loadLocalDnsHosts()
            getOssAsync()
        }
    }
    private val dnsList = CopyOnWriteArrayList<String>()
    private val ossUtils by lazy {
        OssUtils()
    }
    /**
     * Null when either credential is missing. In that case httpdns entries are skipped when
     * building the list and are never pre-resolved.
     */
    private val httpDNSUtils by lazy {
        if (accountId.isNullOrEmpty()) {
            Logger.t("lib_foundation").d("httpDns accountId 未配置")
            null
        } else if (secretKey.isNullOrEmpty()) {
            Logger.t("lib_foundation").d("httpDns secretKey 未配置")
            null
        } else {
            HttpDNSUtils(accountId, secretKey)
        }
    }

    @Synchronized
    fun getDnsUrl(): String? {
        if (protect_get_dns_enable == false) {
            return null
        }
        if (dnsList.isEmpty()) {
            initDnsList()
        }
        if (dnsList.isEmpty()) {
            return null
        }
        return dnsList.firstOrNull()
    }

    fun removeDnsUrl(url: String) {
        dnsList.remove(url)
    }

    /**
     * 同步方法
     * 加载本地的 dns list
     */
    internal fun loadLocalDnsHosts() {
        ossUtils.loadLocal()
        // Hosts are pre-resolved in reverse of their listed order.
        val entryHosts = ossUtils.cacheEntity?.entryHosts?.reversed()
        entryHosts?.forEach {
            if (it.host == null) {
                return@forEach
            }
            // 只预解析 httpDns 类型的 host
            when (it.type) {
                OssUtils.ApiServiceUrlEntity.TYPE_HTTP_DNS -> {
                    preInitHttpDns(it.host)
                }

                else -> {
                    //no-op
                }
            }
        }
    }

    /**
     * 同步方法
     */
    private fun preInitHttpDns(host: String?) {
        host?.let { httpDNSUtils?.preInit(it) }
    }

    /**
     * suspend 方法
     */
    internal suspend fun getOssAsync() {
        ossUrl?.let { ossUtils.download(it) }
    }

    /**
     * 根据缓存的 entry hosts 生成 dns 地址列表，httpDns 类型的 host 先解析成 ip
     */
    private fun initDnsList() {
        // If cacheEntity is null, the list stays empty and getDnsUrl returns null.
        dnsList.clear()
        val cacheEntity = ossUtils.cacheEntity ?: return
        cacheEntity.entryHosts?.forEach {
            val protocol = it.protocol ?: return@forEach
            val host = it.host ?: return@forEach

            if (it.type == OssUtils.ApiServiceUrlEntity.TYPE_HTTP_DNS) {
                // An httpdns entry with no resolved IP is left out rather than falling back to its
                // host name.
                val ip = httpDNSUtils?.getIp(host) ?: return@forEach
                dnsList.add("$protocol://$ip")
            } else {
                dnsList.add("$protocol://$host")
            }
        }
    }

}
