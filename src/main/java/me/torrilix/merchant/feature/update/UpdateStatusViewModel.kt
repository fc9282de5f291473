/*
 * Hilt-injected ViewModel whose only member is the injected UpdateManager, so screens reach update
 * logic through a holder that outlives configuration changes.
 */
package me.torrilix.merchant.feature.update

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.torrilix.merchant.core.update.UpdateManager

@HiltViewModel
public class UpdateStatusViewModel @Inject constructor(
    public val updateManager: UpdateManager,
) : ViewModel()
