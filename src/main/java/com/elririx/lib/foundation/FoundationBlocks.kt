/*
 * Shared foundation pieces: a preferences store, an OkHttp client that gives up after ten seconds
 * of connecting or of reading, a console log adapter, and the two start-up phases, which hand
 * straight to Startup.
 */
package com.elririx.lib.foundation

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.elririx.lib.foundation.startup.Startup
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogAdapter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The preferencesDataStore delegate keeps one DataStore for this name, so every Context reaches
 * the same store.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "foundation")

internal fun buildDefaultHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(10, TimeUnit.SECONDS)
    .readTimeout(10, TimeUnit.SECONDS)
    .build()

internal fun prettyLogAdapter(strategy: FormatStrategy): LogAdapter = AndroidLogAdapter(strategy)

/** The first start-up phase. */
internal fun perInitBlock() = Startup.preInit()

/** The second start-up phase. */
internal fun initBlock() = Startup.init()
