/*
 * Title rows keep the base class sizes, 19 to 25 sp in steps of 2, restated here as overrides.
 */
package com.elririx.view.ui.views

import android.content.Context
import android.util.AttributeSet

class ItemTitleTextView @JvmOverloads constructor(ctx : Context, attrs : AttributeSet? = null, defStyle : Int = 0): BaseTextSizeTextView(ctx, attrs, defStyle)  {

    override val SMALL_TEXT_SIZE = 19
    override val MIDDLE_TEXT_SIZE = 21
    override val BIG_TEXT_SIZE = 23
    override val HUGE_TEXT_SIZE = 25

}
