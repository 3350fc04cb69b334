/*
 * Copies the channel from the application's manifest meta-data into Channel.value; a missing key,
 * missing meta-data or non-string value gives an empty string.
 */
package com.elririx.lib.foundation.startup.preinit

import android.content.pm.PackageManager
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation

internal suspend fun channelCreate() {
    val context = Foundation.context
    val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    Channel.value = info.metaData?.getString(Channel.META_DATA_KEY).orEmpty()
}
