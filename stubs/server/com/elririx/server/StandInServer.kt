/*
 * Stand-in for the servers the app talks to, on 127.0.0.1 (test class path only): dopam get_dns and
 * sendLogs, the Baidu IP-location query, KCS getConfigs with the config file it names, and the OSS
 * entry-host file. Each answer is computed from the data the server holds. It listens where the app's
 * debug.server setting points by default.
 */
package com.elririx.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

object StandInServer {

    const val PORT = 8083

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0)

    val url = "http://127.0.0.1:${server.address.port}"

    /** The bodies sendLogs got, in order. */
    val logs = CopyOnWriteArrayList<JSONObject>()

    /** How often get_dns was asked. */
    val getDnsCalls = AtomicInteger()

    /** The app ids get_dns serves. */
    val apps = mutableSetOf("webbrowser")

    /** Caller address to province, city, district. */
    val regions = mutableMapOf("127.0.0.1" to listOf("北京市", "北京市", "海淀区"))

    /** The KCS config file: key to settings JSON; its OSS url points here. */
    @Volatile
    var configFile: String = JSONObject()
        .put("main_configs", JSONObject().put("baiduCpuAppId", "server").put("categories", JSONArray().put(
            JSONObject().put("title", "资讯").put("isOpenInNewWindow", true).put("channels", JSONArray()
                .put(JSONObject().put("title", "热点").put("url", "https://cpu.baidu.com/1022/server"))
                .put(JSONObject().put("title", "影视").put("url", "https://cpu.baidu.com/1033/server").put("webDetailStyle", "video")))
        )).toString())
        .put("get_dns_settings", JSONObject().put("enable", true).put("oss_url", "$url/oss/get_dns_urls.json").toString())
        .toString()

    /** The OSS entry-host file. */
    @Volatile
    var entryHostFile: String = JSONObject().put("entry_hosts", JSONArray()
        .put(JSONObject().put("type", "direct").put("host", "127.0.0.1:${server.address.port}").put("protocol", "http"))
        .put(JSONObject().put("type", "httpdns").put("host", "localhost").put("protocol", "https"))
    ).toString()

    init {
        route("/get_dns") {
            getDnsCalls.incrementAndGet()
            if (JSONObject(it.body).optString("app_id") !in apps) return@route JSONObject().put("code", 403).toString()
            JSONObject().put("data", JSONObject()
                .put("token_info", JSONObject().put("ticket_key", UUID.randomUUID().toString())
                    .put("authorization", "Bearer " + md5(it.body)))
                .put("frontier_list", JSONArray().put("$url/frontier"))
                .put("applog_list", JSONArray().put("$url/logs"))
                .put("kcs_list", JSONArray().put("$url/kcs/getConfigs"))).toString()
        }
        route("/logs") {
            logs += JSONObject(it.body)
            JSONObject().put("code", 0).toString()
        }
        route("/location/ip") {
            val region = regions[it.remoteAddress.address.hostAddress]
            if (it.query["ak"].isNullOrEmpty() || it.query["sn"].isNullOrEmpty() || region == null) {
                JSONObject().put("status", 101).put("message", "ak or sn missing, or address unknown").toString()
            } else {
                JSONObject().put("status", 0).put("content", JSONObject().put("address_detail", JSONObject()
                    .put("province", region[0]).put("city", region[1]).put("district", region[2]))).toString()
            }
        }
        route("/kcs/getConfigs") {
            val md5 = md5(configFile)
            JSONObject().put("is_expired", it.query["local"] != md5).put("url", "$url/kcs/configs.json")
                .put("md5", md5).toString()
        }
        route("/kcs/configs.json") { configFile }
        route("/oss/get_dns_urls.json") { entryHostFile }
        server.start()
    }

    class Request(val body: String, val query: Map<String, String>, val remoteAddress: InetSocketAddress)

    private fun route(path: String, answer: (Request) -> String) = server.createContext(path) { exchange: HttpExchange ->
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val bytes = answer(Request(String(exchange.requestBody.readBytes()), query, exchange.remoteAddress)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
