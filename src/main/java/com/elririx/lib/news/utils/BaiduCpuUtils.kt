package com.elririx.lib.news.utils

import android.net.Uri
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.extension.getMd5

object BaiduCpuUtils {

    private const val CPU_HOST = "cpu.baidu.com"

    /** Baidu CPU pages get the device ids they recommend by (im: md5 of the IMEI, oaid), where known and not yet given. */
    fun checkNeedAddParams(url: String): String {
        val uri = Uri.parse(url)
        if (uri.host != CPU_HOST) return url
        val builder = uri.buildUpon()
        val imei = UniqueIds.get(UniqueIds.Id.IMEI)
        val oaid = UniqueIds.get(UniqueIds.Id.OAID)
        if (imei.isNotEmpty() && uri.getQueryParameter("im") == null) builder.appendQueryParameter("im", imei.getMd5())
        if (oaid.isNotEmpty() && uri.getQueryParameter("oaid") == null) builder.appendQueryParameter("oaid", oaid)
        return builder.build().toString()
    }
}
