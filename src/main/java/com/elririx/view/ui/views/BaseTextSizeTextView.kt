/*
 * Text view that sets its own text size in sp from the global TextSizeUtils.textSizeType, picking
 * one of four sizes that subclasses can override. It checks the setting on every draw, so a new
 * choice takes effect the next time the view redraws.
 */
package com.elririx.view.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.elririx.view.utils.TextSizeUtils
import com.elririx.view.utils.TextSizeUtils.TextSizeType

open class BaseTextSizeTextView @JvmOverloads constructor(ctx : Context, attrs : AttributeSet? = null, defStyle : Int = 0): AppCompatTextView(ctx, attrs, defStyle)  {

    // Text sizes in sp for each TextSizeType
    open val SMALL_TEXT_SIZE = 19
    open val MIDDLE_TEXT_SIZE = 21
    open val BIG_TEXT_SIZE = 23
    open val HUGE_TEXT_SIZE = 25

    /**
     * Last size applied. It is null until the first draw, so the first draw always applies a size.
     */
    private
    var cacheTextSize : Int? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        changeTextSize()

    }

    private
    fun changeTextSize() {
        val textSizeInSp = getTextSizeInSp()

        // Skipping an unchanged size keeps setTextSize from being called on every frame.
        if (cacheTextSize != textSizeInSp) {
            cacheTextSize = textSizeInSp

            this.setTextSize(TypedValue.COMPLEX_UNIT_SP , textSizeInSp.toFloat())

        }


    }

    private
    fun getTextSizeInSp() : Int {
        // NONE falls to MIDDLE. For example, BIG in ItemSubTitleTextView gives 17 sp.
        return when (TextSizeUtils.textSizeType ) {
            TextSizeType.SMALL -> SMALL_TEXT_SIZE
            TextSizeType.MIDDLE -> MIDDLE_TEXT_SIZE
            TextSizeType.BIG -> BIG_TEXT_SIZE
            TextSizeType.HUGE -> HUGE_TEXT_SIZE
            else -> MIDDLE_TEXT_SIZE
        }
    }
}
