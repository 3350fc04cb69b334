/*
 * Counts app launches in Foundation.dataStore. startApp starts a coroutine on a new main scope
 * that, in one edit, increments START_COUNT and stores the current time under LAST_START_TIME.
 */
package com.elririx.webbrowser.box

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.elririx.lib.foundation.Foundation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The app's launches: how many, and the last one's time. */
object AppEntity {

    val START_COUNT = intPreferencesKey("app_start_count")
    val LAST_START_TIME = longPreferencesKey("app_last_start_time")

    fun startApp() {
        // The edit runs later, on the coroutine. A read made right after startApp returns may
        // still see the old values.
        MainScope().launch {
            Foundation.dataStore.edit {
                // A missing count reads as 0, so the first launch stores 1. Both keys are written
                // in the same edit.
                it[START_COUNT] = (it[START_COUNT] ?: 0) + 1
                it[LAST_START_TIME] = System.currentTimeMillis()
            }
        }
    }
}
