/*
 * Supplies a debug screen with two things. initList fills dataList with label and value pairs read
 * from package metadata, the channel, device ids, the location and the KCS config digest.
 * getSettinsValue reads one settings key from whichever of three sources type currently selects.
 * type is plain mutable state, so it must be set before the lookup it should affect.
 */
package com.elririx.view.ui.activity.model

import androidx.lifecycle.ViewModel
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.remote_config.UMRemoteConfig
import com.elririx.lib.foundation.utils.MetadataUtils
import com.elririx.lib.volcengine.VolcengineSdk

class DebugViewModel : ViewModel() {

    enum class Type { KCS, UMENG, VOLCENGINE }

    /** Where getSettinsValue looks a key up. */
    var type = Type.KCS

    /**
     * Rebuilt by initList. Each pair holds a label and the value it had when the list was built.
     */
    val dataList = mutableListOf<Pair<String, String>>()

    fun initList() {
        val location = Location.value
        // Cleared first, so calling initList again replaces the rows rather than appending a
        // second copy.
        dataList.clear()
        dataList += listOf(
            "包名" to MetadataUtils.appPackageName,
            "版本" to MetadataUtils.appVersionName,
            "渠道" to Channel.value,
            "IMEI" to UniqueIds.get(UniqueIds.Id.IMEI),
            "OAID" to UniqueIds.get(UniqueIds.Id.OAID),
            "位置" to "${location.province} ${location.city} ${location.district}",
            "KCS md5" to KnewRemoteConfig.md5
        )
    }

    /**
     * Returns null when the selected source has no value for the key. For VOLCENGINE the JSON
     * object is returned in its string form.
     */
    fun getSettinsValue(key: String): String? = when (type) {
        Type.KCS -> KnewRemoteConfig.get(key)
        Type.UMENG -> UMRemoteConfig.getConfigValue(key)
        Type.VOLCENGINE -> VolcengineSdk.getAbTestJsonObject(key)?.toString()
    }
}
