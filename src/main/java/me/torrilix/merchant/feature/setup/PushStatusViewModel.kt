/*
 * Hilt-injected view model that exposes PushManager publicly so the push status section can query
 * it.
 */
package me.torrilix.merchant.feature.setup

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import me.torrilix.merchant.core.push.PushManager

@HiltViewModel
class PushStatusViewModel @Inject constructor(
    val pushManager: PushManager,
) : ViewModel()
