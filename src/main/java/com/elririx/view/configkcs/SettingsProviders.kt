/*
 * Typed views of several remote-config entries, one object per key. Each model getter calls
 * KnewRemoteConfig.parse on every read, and every field defaults to null.
 */
package com.elririx.view.configkcs

import com.elririx.lib.foundation.configkcs.SettingsMetadata
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig

object AppSettingsProvider {
    /**
     * metadata is the free-form settings object, read through SettingsMetadata's loose getters.
     */
    class Model(val metadata: SettingsMetadata? = null)

    val model: Model? get() = KnewRemoteConfig.parse("app_settings", Model::class.java)
}

object KuaiShouProvider {
    class Model(val app_id: String? = null)

    val model: Model? get() = KnewRemoteConfig.parse("kuaishou_settings", Model::class.java)
}

object PangolinFragmentProvider {
    class Model(val app_id: String? = null, val ad_app_id: String? = null)

    val model: Model? get() = KnewRemoteConfig.parse("pangolin_settings", Model::class.java)
}

object VolcengineProvider {
    class Model(val app_id: String? = null)

    val model: Model? get() = KnewRemoteConfig.parse("volcengine_settings", Model::class.java)
}

object YiLanProvider {
    class Model(val access_key: String? = null)

    val model: Model? get() = KnewRemoteConfig.parse("yilan_settings", Model::class.java)
}
