/*
 * Checks that ProtectDnsUtils picks DNS URLs from the entry-host file that OssUtils downloads, and
 * that a settings flag turns the feature off. The first test downloads and loads the file, then
 * walks the URL order as URLs are removed. It then serves a body that is not the file and expects
 * the earlier file and cache to remain. The second test runs in its own sandbox, writes the file
 * by hand and expects no URL at all.
 */
package com.elririx.lib.foundation.utils.protectdns

import android.app.Application
import com.elririx.Started
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Path
import com.elririx.server.StandInServer
import com.elririx.setSetting
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Both tests use this file: OssUtils saves it and loadLocalDnsHosts reads it.
 */
private fun entryHostFile() = File(Path.externalDataPath, "get_dns_urls.json")

@RunWith(RobolectricTestRunner::class)
class ProtectDnsTest {

    @Test
    fun entryHostsFromOssGiveTheDnsUrlsInOrder() {
        Started.ensure()
        val good = StandInServer.entryHostFile
        val oss = OssUtils()
        runBlocking { oss.download("${StandInServer.url}/oss/get_dns_urls.json") }
        assertEquals(good, entryHostFile().readText())

        ProtectDnsUtils.loadLocalDnsHosts()
        assertEquals(StandInServer.url, ProtectDnsUtils.getDnsUrl())
        // Removing the current URL moves on to the next one, and removing that one brings the
        // first back, so the list rotates rather than empties here.
        ProtectDnsUtils.removeDnsUrl(StandInServer.url)
        assertEquals("https://127.0.0.1", ProtectDnsUtils.getDnsUrl())
        ProtectDnsUtils.removeDnsUrl("https://127.0.0.1")
        assertEquals(StandInServer.url, ProtectDnsUtils.getDnsUrl())

        // The finally block puts the good file back on the shared server even if the download
        // throws.
        StandInServer.entryHostFile = "<html>not the file</html>"
        try {
            runBlocking { oss.download("${StandInServer.url}/oss/get_dns_urls.json") }
        } finally {
            StandInServer.entryHostFile = good
        }
        assertEquals(good, entryHostFile().readText())
        // The bad download changed neither the saved file nor the cached entity, which still holds
        // two entry hosts.
        assertEquals(2, oss.cacheEntity!!.entryHosts!!.size)
    }
}

/** Another instrumented package gives it its own sandbox, so ProtectDnsUtils reads its settings afresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.elririx.baidu"])
class ProtectDnsOffTest {

    @Test
    fun enableFalseTurnsItOff() {
        setSetting("get_dns_settings", """{"enable":false}""")
        Foundation.perInit(
            RuntimeEnvironment.getApplication(), Foundation.Params.Builder().appId("webbrowser").umAppKey("key")
                .baiduIpLocationAk("ak").baiduIpLocationSk("sk").remoteConfigRule("webbrowser", "1").build()
        )
        entryHostFile().writeText("""{"entry_hosts":[{"type":"direct","host":"127.0.0.1","protocol":"http"}]}""")
        ProtectDnsUtils.loadLocalDnsHosts()
        assertNull(ProtectDnsUtils.getDnsUrl())
    }
}
