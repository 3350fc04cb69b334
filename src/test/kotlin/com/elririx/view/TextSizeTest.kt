/*
 * Opens the text-size popup from the main screen and picks a size. The test checks that only the
 * picked option is selected and that TextSizeUtils holds the new size. It also checks that a
 * sticky onTextChanged event is posted and the size name is stored in the DataStore. Finally,
 * title and subtitle views must draw at the BIG sizes.
 */
package com.elririx.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import androidx.datastore.preferences.core.stringPreferencesKey
import com.elririx.Started
import com.elririx.idle
import com.elririx.idleUntil
import com.elririx.lib.foundation.Foundation
import com.elririx.server.launchMainScreen
import com.elririx.view.ui.views.ItemSubTitleTextView
import com.elririx.view.ui.views.ItemTitleTextView
import com.elririx.view.utils.TextSizeUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextSizeTest {

    @Test
    fun pickingASizeSelectsOnlyItStoresItAndRedrawsTheTexts() {
        Started.ensure()
        val activity = launchMainScreen().get()
        // Starting from SMALL makes the first option the selected one when the popup opens.
        TextSizeUtils.setTestSizeType(TextSizeUtils.TextSizeType.SMALL)
        activity.findViewById<View>(com.elririx.webbrowser.R.id.btnTextSize).performClick()
        idle()
        val pop = shadowOf(activity.application).latestPopupWindow.contentView
        val options = listOf(R.id.tvSmall, R.id.tvMiddle, R.id.tvBig, R.id.tvHuge).map { pop.findViewById<View>(it) }
        assertEquals(listOf(true, false, false, false), options.map { it.isSelected })

        options[2].performClick()
        assertEquals(listOf(false, false, true, false), options.map { it.isSelected })
        assertEquals(TextSizeUtils.TextSizeType.BIG, TextSizeUtils.textSizeType)
        assertNotNull(EventBus.getDefault().getStickyEvent(TextSizeUtils.onTextChanged::class.java))
        // The stored value is polled, since the DataStore may not hold BIG right after the click.
        idleUntil { runBlocking { Foundation.dataStore.data.first()[stringPreferencesKey("text_size_type")] } == "BIG" }

        val metrics = activity.resources.displayMetrics
        val title = ItemTitleTextView(activity)
        val subtitle = ItemSubTitleTextView(activity)
        // Each view is drawn once before its size is read. With BIG the test expects 23sp for the
        // title and 17sp for the subtitle, converted with the screen metrics.
        listOf(title, subtitle).forEach { it.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))) }
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 23f, metrics), title.textSize)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, metrics), subtitle.textSize)
    }
}
