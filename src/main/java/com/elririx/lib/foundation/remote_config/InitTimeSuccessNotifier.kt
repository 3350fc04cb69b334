/*
 * When invoked, reports success with an expiry flag of false to the option's listener if one is
 * set.
 */
package com.elririx.lib.foundation.remote_config

import com.elririx.lib.foundation.Foundation

internal class InitTimeSuccessNotifier(private val params: Foundation.Params.KnewRemoteConfigOption) {

    suspend operator fun invoke() {
        params.onRequestCompletedListener?.onSuccess(false)
    }
}
