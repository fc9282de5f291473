package me.torrilix.merchant.ui

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import me.torrilix.merchant.core.auth.AppLinkBus

/**
 * Hilt view model that exposes the injected [AppLinkBus].
 */
@HiltViewModel
class NavBusViewModel @Inject constructor(
    val bus: AppLinkBus,
) : ViewModel()
