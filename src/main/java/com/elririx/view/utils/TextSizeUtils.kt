/*
 * Holds the app-wide text size choice. It is loaded from DataStore when the object is first used
 * and saved back whenever it changes. Each change posts a sticky onTextChanged event on the
 * default EventBus, so listeners can react, including ones that register later.
 */
package com.elririx.view.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.elririx.lib.foundation.Foundation

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import org.greenrobot.eventbus.EventBus

object TextSizeUtils {

    class onTextChanged

    private
    val PREFS_KEY_TEXT_SIZE_TYPE = stringPreferencesKey( "text_size_type" )

    private
    fun getDataStore(): DataStore<Preferences> {
        return Foundation.dataStore
    }

    enum class TextSizeType {
        NONE,
        SMALL,
        MIDDLE,
        BIG,
        HUGE
    }

    var textSizeType: TextSizeType = TextSizeType.MIDDLE

    init {
        // Load the stored text size type synchronously on first use
        runBlocking {
           getDataStore().data.map { pref -> pref[PREFS_KEY_TEXT_SIZE_TYPE] }.first().let {
               textSizeType = when (it) {
                   TextSizeType.SMALL.name -> TextSizeType.SMALL
                   TextSizeType.MIDDLE.name -> TextSizeType.MIDDLE
                   TextSizeType.BIG.name -> TextSizeType.BIG
                   TextSizeType.HUGE.name -> TextSizeType.HUGE
                   else -> TextSizeType.MIDDLE
               }
           }
        }
    }

    fun setTestSizeType(type : TextSizeType) {
        // The in-memory value changes at once, so reads see it before the asynchronous DataStore
        // write finishes.
        textSizeType = type

        MainScope().launch {
            getDataStore().edit { pref ->

                pref[PREFS_KEY_TEXT_SIZE_TYPE] = type.name
            }
        }

        // Sticky posting keeps the latest event for subscribers that register after this call.
        EventBus.getDefault().postSticky(onTextChanged())
    }

    val textSizeName: String
        get() = when (textSizeType) {
            TextSizeType.SMALL -> "小"
            TextSizeType.MIDDLE -> "标准"
            TextSizeType.BIG -> "大"
            TextSizeType.HUGE -> "超大"
            else -> "标准"
        }
}
