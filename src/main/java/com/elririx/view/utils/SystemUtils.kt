package com.elririx.view.utils

import android.content.res.Resources

object SystemUtils {

    /** Keeps the app's text at its own sizes whatever font scale the system is set to. */
    @Suppress("DEPRECATION")
    fun fixedResource(resources: Resources): Resources {
        if (resources.configuration.fontScale != 1f) {
            resources.configuration.fontScale = 1f
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }
        return resources
    }
}
