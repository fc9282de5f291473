/*
 * Creates UpdatePrefs over the private preferences file named PREFS_NAME; each get makes a new
 * wrapper, but all wrappers read and write the same stored values.
 */
package me.torrilix.merchant.core.update

import android.content.Context
import javax.inject.Provider

internal class UpdateModule_ProvideUpdatePrefsFactory(
    private val contextProvider: Provider<Context>,
) : Provider<UpdatePrefs> {

    override fun get(): UpdatePrefs {
        val context = contextProvider.get()
        return UpdatePrefs(context.getSharedPreferences(UpdatePrefs.PREFS_NAME, Context.MODE_PRIVATE))
    }
}
