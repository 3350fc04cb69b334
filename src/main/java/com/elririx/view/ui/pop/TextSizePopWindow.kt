/*
 * A popup that lets the user choose one of four text sizes. Its content is inflated once, in init,
 * through data binding. Each time it shows, a fresh TextSizeChangeModel is bound, which reads its
 * four flags from the current TextSizeUtils type. Each size handler clears every flag, sets its
 * own and stores the choice with TextSizeUtils.setTestSizeType. closePop dismisses the popup.
 */
package com.elririx.view.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.elririx.view.R
import com.elririx.view.databinding.PopTextSizeChangedBinding
import com.elririx.view.utils.TextSizeUtils

import razerdp.basepopup.BasePopupWindow

/**
 * 描述: 切换TextSize的popWindow
 */
class TextSizePopWindow(context: Context) : BasePopupWindow(context) {


    /**
     * Assigned by onCreateContentView during init, before onShowing reads it.
     */
    lateinit var popTextSizeChangeBinding: PopTextSizeChangedBinding


    init {
        setContentView(onCreateContentView())
    }

    fun onCreateContentView(): View {

        // There is no parent because the root goes to setContentView rather than into an existing
        // view group.
        popTextSizeChangeBinding = DataBindingUtil.inflate<PopTextSizeChangedBinding>(LayoutInflater.from(context), R.layout.pop_text_size_changed, null, false)

        return popTextSizeChangeBinding.root
    }

    override fun onShowing() {
        super.onShowing()

        // A new model on every show, so the flags reflect a size set elsewhere since the last
        // show.
        popTextSizeChangeBinding.textSizeChangeModel = TextSizeChangeModel(this)
    }


    /**
     * Keeps a reference to the popup so closePop can dismiss it.
     */
    class TextSizeChangeModel(val textSizePopWindow: TextSizePopWindow) {
        // 当前字体大小
        val selectSmallTextSize = ObservableBoolean(TextSizeUtils.textSizeType == TextSizeUtils.TextSizeType.SMALL)
        val selectMiddleTextSize = ObservableBoolean(TextSizeUtils.textSizeType == TextSizeUtils.TextSizeType.MIDDLE)
        val selectBigTextSize = ObservableBoolean(TextSizeUtils.textSizeType == TextSizeUtils.TextSizeType.BIG)
        val selectHugeTextSize = ObservableBoolean(TextSizeUtils.textSizeType == TextSizeUtils.TextSizeType.HUGE)


        fun closePop(view: View) {
            textSizePopWindow.dismiss()
        }

        fun textSizeSmall(view: View) {
            reSet()
            selectSmallTextSize.set(true)
            TextSizeUtils.setTestSizeType(TextSizeUtils.TextSizeType.SMALL)
        }

        fun textSizeMiddle(view: View) {
            reSet()
            selectMiddleTextSize.set(true)
            TextSizeUtils.setTestSizeType(TextSizeUtils.TextSizeType.MIDDLE)
        }

        fun textSizeBig(view: View) {
            reSet()
            selectBigTextSize.set(true)
            TextSizeUtils.setTestSizeType(TextSizeUtils.TextSizeType.BIG)

        }

        fun textSizeHuge(view: View) {
            reSet()
            selectHugeTextSize.set(true)
            TextSizeUtils.setTestSizeType(TextSizeUtils.TextSizeType.HUGE)
        }


        /**
         * Clearing all four before the caller sets one leaves exactly one flag true after any size
         * click.
         */
        private fun reSet() {
            selectSmallTextSize.set(false)
            selectMiddleTextSize.set(false)
            selectBigTextSize.set(false)
            selectHugeTextSize.set(false)
        }
    }


}
