/*
 * Reads the "ali_settings" remote-config entry as a Model whose fields all default to null; each
 * getModel call goes back to KnewRemoteConfig.parse.
 */
package com.elririx.lib.foundation.configkcs

import com.elririx.lib.foundation.remote_config.KnewRemoteConfig

object AliSettingsProvider {

    class Model(
        val app_key: String? = null,
        val app_secret: String? = null,
        val rsa_public_key: String? = null,
        val log_level: String? = null,
        val log_enable: Boolean? = null,
        val apm_enable: Boolean? = null
    )

    fun getModel(): Model? = KnewRemoteConfig.parse("ali_settings", Model::class.java)
}
