/*
 * Remote-config reply fields; each defaults to false or empty.
 */
package com.elririx.lib.foundation.remote_config

data class ConfigsResponseEntity(val is_expired: Boolean = false, val url: String = "", val md5: String = "")
