/*
 * Adds a preferences DataStore named auth_tokens to Context, which the token manager factory
 * passes to TokenManager.
 */
package me.torrilix.merchant.core.network

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.tokenDataStore: DataStore<Preferences> by preferencesDataStore(name = "auth_tokens")
