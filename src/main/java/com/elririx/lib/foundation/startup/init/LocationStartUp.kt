/*
 * Hands Foundation.params.locationParams to Location.init on the main thread, and the startup
 * manager waits for that call to return.
 */
package com.elririx.lib.foundation.startup.init

import android.content.Context

import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Location
import com.rousetime.android_startup.AndroidStartup

class LocationStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String {
        Location.init(Foundation.params.locationParams)
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
