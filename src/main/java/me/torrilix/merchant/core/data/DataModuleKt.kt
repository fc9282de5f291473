@file:JvmName("DataModuleKt")

package me.torrilix.merchant.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.room.migration.Migration

/**
 * Delegated so every Context shares one DataStore for catalog_prefs, not one per call.
 */
public val Context.catalogDataStore: DataStore<Preferences> by preferencesDataStore("catalog_prefs")

/** Every migration the database builder gets: 1→2 (the database is at version 2). */
fun allMigrations(): Array<Migration> = arrayOf(MigrationsKt.getMigration1To2())
