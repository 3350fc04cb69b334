/*
 * Each access to model parses the clips_settings entry from remote config into a Model. The result
 * is null when the key is missing.
 */
package com.elririx.webbrowser.configkcs

import com.elririx.lib.foundation.configkcs.SettingsMetadata
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig

object ClipsSettingsProvider {

    class Model(val metadata: SettingsMetadata? = null)

    val model: Model? get() = KnewRemoteConfig.parse("clips_settings", Model::class.java)
}
