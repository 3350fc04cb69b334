/*
 * Smaller sizes for subtitle rows: 13, 14, 17 and 20 sp for SMALL through HUGE, read by the base
 * view at draw time.
 */
package com.elririx.view.ui.views

import android.content.Context
import android.util.AttributeSet

class ItemSubTitleTextView @JvmOverloads constructor(ctx : Context, attrs : AttributeSet? = null, defStyle : Int = 0): BaseTextSizeTextView(ctx, attrs, defStyle)  {

    override val SMALL_TEXT_SIZE = 13
    override val MIDDLE_TEXT_SIZE = 14
    override val BIG_TEXT_SIZE = 17
    override val HUGE_TEXT_SIZE = 20

}
