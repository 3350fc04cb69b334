package com.elririx.lib.foundation.utils

import com.elririx.lib.foundation.Foundation

object MetadataUtils {

    /** Foundation metadata key of the debug server's address, which stands for the debug and IP-location servers. */
    const val DEBUG_SERVER = "debug_server"

    const val MAJOR_PROVIDER = "major_provider"

    val appPackageName: String get() = Foundation.context.packageName

    val appVersionName: String
        get() = Foundation.context.packageManager.getPackageInfo(appPackageName, 0).versionName.orEmpty()

    val majorProvider: String get() = Foundation.getMetadata(MAJOR_PROVIDER, "").toString()

    val debugServer: String? get() = Foundation.getMetadata(DEBUG_SERVER) as String?
}
