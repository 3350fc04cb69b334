/*
 * When invoked, reports success with the stored expiry flag to the option's completion listener if
 * one is set.
 */
package com.elririx.lib.foundation.remote_config

import com.elririx.lib.foundation.Foundation

internal class InitTimeExpiredNotifier(private val params: Foundation.Params.KnewRemoteConfigOption, val isExpired: Boolean) {

    suspend operator fun invoke() {
        params.onRequestCompletedListener?.onSuccess(isExpired)
    }
}
