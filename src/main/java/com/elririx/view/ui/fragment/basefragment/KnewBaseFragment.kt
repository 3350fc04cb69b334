package com.elririx.view.ui.fragment.basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A channel page. recordTime is when it was last shown; tabRefreshTimes counts reloads from its tab. */
abstract class KnewBaseFragment : Fragment() {

    var recordTime = System.currentTimeMillis()
    var tabRefreshTimes = 0

    abstract fun getPageName(): String

    abstract fun initDataBefore()

    abstract fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    /** Called when its tab is tapped again. */
    open fun refresh() {
        tabRefreshTimes++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDataBefore()
        return initView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        recordTime = System.currentTimeMillis()
    }
}
