@file:JvmName("DataModuleKt")

package me.torrilix.merchant.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Delegated so every Context shares one DataStore for catalog_prefs, not one per call.
 */
public val Context.catalogDataStore: DataStore<Preferences> by preferencesDataStore("catalog_prefs")
