/*
 * An abstract base fragment that inflates a data-binding layout chosen by its subclass and reports
 * a statistics event about the visit each time the fragment pauses. It reads its category and
 * channel from its own BaseFragmentViewModel. initView inflates the binding and may show a top
 * margin view. onPause builds the event, lets subclasses add parameters through addExtraParams and
 * sends it. Only after sending does it store this fragment's category and channel in MainDataModel
 * as the previous ones, for the next fragment's event. dataBinding is assigned in initView and
 * unbound in onDestroyView.
 */
package com.elririx.view.ui.fragment.basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels

import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.view.R
import com.elririx.view.main.MainDataModel
import com.elririx.view.statistics.CHANNEL_EVENT
import com.elririx.view.ui.fragment.model.BaseFragmentViewModel
import com.elririx.view.utils.EventDurationUtils
import com.orhanobut.logger.Logger

/**
 *  VM中包含一些通用的参数，比如 realIndex,textZoom的值等。
 *  1, realIndex, 标示模型的位置
 *  2，textZoom，Fragment使用的设置字体大小
 */
abstract class KnewDataBindingBaseFragment<DB : ViewDataBinding> : KnewBaseFragment() {


    /**
     * Set only in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: DB


    /**
     * Scoped to this fragment, so each fragment gets its own instance, built from that fragment's
     * saved state.
     */
    val baseFragmentViewModel: BaseFragmentViewModel by viewModels()

    @LayoutRes
    abstract fun getLayoutId(): Int


    /**
     * Joins the provider, category title and channel title with "-". For example, provider X,
     * category News and channel Sports give "X-News-Sports".
     */
    override fun getPageName(): String {
        return MainDataModel.getMajorProvider() +
                "-" + baseFragmentViewModel.newsCategoryModel.title + "-" + baseFragmentViewModel.newsChannelModel.title
    }

    override fun initDataBefore() {
    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here because the returned root is attached by the fragment
        // framework.
        dataBinding = DataBindingUtil.inflate<DB>(inflater, getLayoutId(), container, false)
        if (!baseFragmentViewModel.newsChannelModel.isTransparentTopTabBar) {
            //不是透明的，需要的话放开它
            try {
                // If the layout has no such view, setting visibility on the missing view throws,
                // and the catch only logs and keeps going.
                dataBinding.root.findViewById<View>(R.id.view_margin_top).visibility = View.VISIBLE
            } catch (exception: Exception) {
                Logger.d("没有找到R.id.view_margin_top的")
            }

        }
        return dataBinding.root
    }

    override fun onPause() {
        super.onPause()


        //STATISTICS
        val eventTracking: EventTracking.EventBuilder = EventTracking.EventBuilder(CHANNEL_EVENT)
                .addParam("page_name", getPageName())
                .addParam("stay_duration_long", (System.currentTimeMillis() - recordTime) / 1000)
                .addParam("stay_section", dealRecordTheTime())
                .addParam("previous_category", MainDataModel.getPreviousCategoryName())
                .addParam("previous_channel", MainDataModel.getPreviousChannelName())
                .addParam("category", baseFragmentViewModel.newsCategoryModel.title)
                .addParam("channel", baseFragmentViewModel.newsChannelModel.title)
                .addParam("tab_refresh_times", tabRefreshTimes.toString())


        addExtraParams(eventTracking)

        // This sends before the previous names are updated below, so the event still reports the
        // fragment that paused before this one.
        eventTracking.send(requireContext(), true)



        // 记录数据模型,一个channelModel结束后，前触前个模型数据
        MainDataModel.setPreviousCategoryName(baseFragmentViewModel.newsCategoryModel.title)
        MainDataModel.setPreviousChannelName(baseFragmentViewModel.newsChannelModel.title)


    }

    /**
     * Called just before sending, so parameters a subclass adds here go into the same event; by
     * default it adds nothing.
     */
    open fun addExtraParams(eventBuilder: EventTracking.EventBuilder) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 清除绑定，防止内存泄漏
        dataBinding.unbind()
    }


    /**
     * 停留时长的分段描述
     */
    private fun dealRecordTheTime(): String {
        // Computes the elapsed time again on its own, so it can differ by a few milliseconds from
        // stay_duration_long, which is also truncated to whole seconds.
        val stayTime = System.currentTimeMillis() - recordTime
        return EventDurationUtils.eventDuration(stayTime)
    }


}
