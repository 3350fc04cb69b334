package com.elririx.view.main

import android.app.Activity
import android.app.Application
import com.elririx.view.ui.activity.VideoWebDetailActivity
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.view.utils.RouteUtils

object KnewView {

    lateinit var application: Application

    /** The main screen opens detail pages: the default style, and "video" for video channels. */
    @Suppress("UNUSED_PARAMETER")
    fun registerMainActivity(activity: Activity) {
        RouteUtils.defaultDetailActivity = WebDetailActivity::class.java
        RouteUtils.activityHash[VIDEO_STYLE] = VideoWebDetailActivity::class.java
    }

    const val VIDEO_STYLE = "video"
}
