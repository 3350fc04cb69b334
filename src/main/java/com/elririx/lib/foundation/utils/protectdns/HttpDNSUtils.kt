package com.elririx.lib.foundation.utils.protectdns

import com.orhanobut.logger.Logger
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves the entry hosts to IPs. The HTTP DNS account (accountId, secretKey) selects the service;
 * lookups go through the resolver this device has, and preInit resolves ahead of getIp.
 */
class HttpDNSUtils(private val accountId: String, private val secretKey: String) {

    private val ips = ConcurrentHashMap<String, String>()

    fun preInit(host: String) {
        resolve(host)
    }

    fun getIp(host: String): String? = ips[host] ?: resolve(host)

    private fun resolve(host: String): String? = try {
        InetAddress.getByName(host).hostAddress?.also { ips[host] = it }
    } catch (e: Exception) {
        Logger.t("lib_foundation").d("httpDns($accountId) can not resolve $host: ${e.message}")
        null
    }
}
