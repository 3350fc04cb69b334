/*
 * Robolectric tests for small foundation rules. They cover the channel release check, the MD5
 * extension, retryIo's attempt limit and exception filter, and the SettingsMetadata accessors
 * along with JsonUtils serialisation. They also cover the stay-duration sections and the IMEI
 * digest that BaiduCpuUtils appends. Each test first makes sure the one-time start-up in Started
 * has run.
 */
package com.elririx.lib.foundation

import com.elririx.Started
import com.elririx.lib.foundation.configkcs.SettingsMetadata
import com.elririx.lib.foundation.extension.getMd5
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.news.utils.BaiduCpuUtils
import com.elririx.view.utils.EventDurationUtils
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoundationRulesTest {

    @Before
    fun setUp() {
        Started.ensure()
    }

    @Test
    fun onlyTheDebugChannelIsNotARelease() {
        assertFalse(Channel.isRel("debug"))
        assertTrue(Channel.isRel("huawei"))
    }

    @Test
    fun md5IsLowerCaseHex() {
        // The digest is 32 characters of lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".getMd5())
    }

    @Test
    fun retryIoRetriesOnlyIoFailuresUpToItsCount() {
        var calls = 0
        // Two IOExceptions followed by a value: the third attempt succeeds within a count of 3.
        assertEquals("ok", runBlocking { retryIo(3) { if (++calls < 3) throw IOException("down") else "ok" } })
        calls = 0
        // With a count of 2 every attempt fails, so the IOException propagates after exactly two
        // calls.
        assertTrue(runCatching { runBlocking { retryIo(2) { calls++; throw IOException("down") } } }.exceptionOrNull() is IOException)
        assertEquals(2, calls)
        calls = 0
        // A non-IO exception is not retried: there is one call, and then it propagates.
        runCatching { runBlocking { retryIo(3) { calls++; throw IllegalStateException() } } }
        assertEquals(1, calls)
    }

    @Test
    fun settingsMetadataReadsWhatKcsGives() {
        val metadata = JsonUtils.parse("""{"metadata":{"on":true,"text":"true","n":3,"s":"hi"}}""", Holder::class.java)!!.metadata!!
        // isTrue accepts both a JSON boolean and the string true; a missing key is false.
        assertTrue(metadata.isTrue("on") && metadata.isTrue("text"))
        assertFalse(metadata.isTrue("missing"))
        assertEquals(3, metadata.getInt("n"))
        assertEquals("hi", metadata.getString("s"))
        assertNull(metadata.getString("missing"))
        // Serialises compactly, with no spaces between tokens.
        assertEquals("""[{"a":1}]""", JsonUtils.serialize(listOf(mapOf("a" to 1))))
    }

    class Holder(val metadata: SettingsMetadata? = null)

    @Test
    fun stayDurationSectionsHoldTheirLowerBound() {
        assertEquals("0-3s", EventDurationUtils.eventDuration(2_999))
        /**
         * 3_000 is not below the first bound of 3_000, so it falls into the next section.
         */
        assertEquals("3-10s", EventDurationUtils.eventDuration(3_000))
        assertEquals("3-10min", EventDurationUtils.eventDuration(599_999))
        /**
         * 600_000 is below no bound, so it reaches the fallback section.
         */
        assertEquals("10min+", EventDurationUtils.eventDuration(600_000))
    }

    @Test
    fun baiduCpuUrlsGetTheDeviceIdsOnce() {
        UniqueIds.set(UniqueIds.Id.IMEI, "861234567890123")
        val url = BaiduCpuUtils.checkNeedAddParams("https://cpu.baidu.com/1022/x?scid=1")
        // The IMEI's MD5 is appended as im after the existing query parameters.
        assertEquals("https://cpu.baidu.com/1022/x?scid=1&im=${"861234567890123".getMd5()}", url)
        // Applying the check again to the result adds nothing, so the parameter is never
        // duplicated.
        assertEquals(url, BaiduCpuUtils.checkNeedAddParams(url))
        // URLs on other hosts are returned unchanged.
        assertEquals("https://m.baidu.com/s", BaiduCpuUtils.checkNeedAddParams("https://m.baidu.com/s"))
    }
}
