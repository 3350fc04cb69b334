/*
 * Holds a captured throwable and, when invoked, passes it to the option's completion listener if
 * one is set.
 */
package com.elririx.lib.foundation.remote_config

import com.elririx.lib.foundation.Foundation

internal class InitTimeErrorNotifier(private val params: Foundation.Params.KnewRemoteConfigOption, private val t: Throwable) {

    suspend operator fun invoke() {
        params.onRequestCompletedListener?.onError(t)
    }
}
