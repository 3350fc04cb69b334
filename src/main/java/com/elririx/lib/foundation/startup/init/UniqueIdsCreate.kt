package com.elririx.lib.foundation.startup.init

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.UniqueIds
import com.orhanobut.logger.Logger

/** The OAID needs a vendor service that this app does not carry, so only the IMEI is asked for. */
@SuppressLint("MissingPermission", "HardwareIds")
@Suppress("DEPRECATION")
internal suspend fun uniqueIdsCreate() {
    val telephony = Foundation.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val imei = try {
        if (Build.VERSION.SDK_INT >= 26) telephony.imei else telephony.deviceId
    } catch (e: SecurityException) {
        Logger.t("lib_foundation").d("IMEI not readable: ${e.message}")
        null
    }
    UniqueIds.set(UniqueIds.Id.IMEI, imei)
}
