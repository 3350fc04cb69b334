/*
 * Reads the "get_dns_settings" remote-config entry as a Model with nullable fields; model is a
 * getter, so every read calls KnewRemoteConfig.parse again.
 */
package com.elririx.lib.foundation.configkcs

import com.elririx.lib.foundation.remote_config.KnewRemoteConfig

object GetDnsSettingsProvider {

    class Model(
        val http_dns_account_id: String? = null,
        val http_dns_secret_key: String? = null,
        val oss_url: String? = null,
        val enable: Boolean? = null
    )

    val model: Model? get() = KnewRemoteConfig.parse("get_dns_settings", Model::class.java)
}
