package com.elririx.webbrowser.utils

import android.app.Activity
import com.tencent.bugly.beta.Beta

object BuglyUtils {

    /** Asks Bugly for a newer version, quietly; Bugly shows its own dialog when there is one. */
    fun checkUpGrade(activity: Activity) {
        if (!activity.isFinishing) Beta.checkUpgrade(false, true)
    }
}
