package me.torrilix.merchant.feature.catalog

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Persists the id of the catalog Page that was last opened.
 */
class CatalogPrefs(private val dataStore: DataStore<Preferences>) {

    /**
     * Renaming this stored key orphans any id already saved, so lastPageId would emit null until
     * the next write.
     */
    private val lastPageIdKey = stringPreferencesKey("products_last_page_id")

    /** Emits the last-opened Page's id, or `null` if none recorded yet. */
    val lastPageId: Flow<String?> =
        dataStore.data.map { prefs -> prefs[lastPageIdKey] }

    /**
     * Replaces any earlier id; DataStore applies the edit atomically and suspends until it is
     * persisted.
     */
    suspend fun setLastPageId(id: String) {
        dataStore.edit { prefs -> prefs[lastPageIdKey] = id }
    }
}
