/*
 * Checks two pieces in isolation. DataBinderMapperImpl maps layout tags to binding classes and BR
 * ids to names. BaiduFeedAdvertising exposes a NativeResponse's fields and forwards clicks and
 * impressions to that response.
 */
package com.elririx.view

import android.view.View
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.NativeResponse
import com.elririx.lib.ad.baidu.BaiduFeedAdvertising
import com.elririx.lib.ad.baidu.BaiduFeedAdvertisingSource
import com.elririx.view.databinding.PopTextSizeChangedBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingAndAdTest {

    @Test
    fun mapperBindsItsLayoutsByTag() {
        val context = RuntimeEnvironment.getApplication()
        val mapper = DataBinderMapperImpl()
        val pop = View.inflate(context, R.layout.pop_text_size_changed, null)
        assertTrue(mapper.getDataBinder(null, pop, R.layout.pop_text_size_changed) is PopTextSizeChangedBindingImpl)
        assertEquals(R.layout.pop_text_size_changed, mapper.getLayoutId("layout/pop_text_size_changed_0"))
        assertEquals("textSizeChangeModel", mapper.convertBrIdToString(9))
        // This view is tagged for another layout. Asked for pop_text_size_changed, the mapper
        // throws IllegalArgumentException; for a layout it does not map, it returns null.
        val wrong = FrameLayout(context).apply { tag = "layout/widget_toast_0" }
        assertTrue(runCatching { mapper.getDataBinder(null, wrong, R.layout.pop_text_size_changed) }.exceptionOrNull() is IllegalArgumentException)
        assertNull(mapper.getDataBinder(null, wrong, com.elririx.webbrowser.R.layout.activity_main))
    }

    @Test
    fun baiduFeedAdShowsTheResponseAndReportsToIt() {
        val response = NativeResponse("标题", "描述", "https://img/1.png", listOf("a", "b"), "品牌")
        val ad = BaiduFeedAdvertising(BaiduFeedAdvertisingSource(BaiduFeedAdvertisingSource.Model("three_images")), response)
        assertEquals(listOf("标题", "描述", "https://img/1.png", listOf("a", "b"), "品牌", "three_images"),
            listOf(ad.title(), ad.text(), ad.image(), ad.imageList(), ad.brand(), ad.style()))
        // The test expects no view from this ad. Calling onClick and onImpression with null views
        // still reaches the response once each.
        assertNull(ad.view(RuntimeEnvironment.getApplication()))
        ad.onClick(null)
        ad.onImpression(null)
        assertEquals(1, response.clicks)
        assertEquals(1, response.impressions)
    }
}
