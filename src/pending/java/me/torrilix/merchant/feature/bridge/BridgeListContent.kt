package me.torrilix.merchant.feature.bridge

import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import launcher.RingActionLauncher

internal class BridgeListContent(
    private val uiState: State<BridgeUiState>,
    private val viewModel: BridgeViewModel,
    private val onRingAction: RingActionLauncher,
    private val selection: androidx.compose.runtime.MutableState<me.torrilix.merchant.data.dto.PageDto?>,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * Item order is fixed: header, optional action error, then session, empty placeholder or
     * rings, then a second header and the pages.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        scope.item(content = `ComposableSingletons$BridgeScreenKt`.`lambda-4`)

        uiState.value.actionError?.let { actionError ->
            scope.item(content = composableLambdaInstance(
                542618321,
                /* tracked = */ true,
                actionErrorContent(actionError),
            ))
        }

        val activeSessionId = uiState.value.activeSessionId
        // An active session replaces the rings; the placeholder shows only with no session and no
        // rings.
        if (activeSessionId != null) {
            scope.item(content = composableLambdaInstance(
                774318924,
                /* tracked = */ true,
                activeSessionContent(viewModel, uiState),
            ))
        } else if (uiState.value.rings.isEmpty()) {
            scope.item(content = `ComposableSingletons$BridgeScreenKt`.`lambda-8`)
        } else {
            val rings = uiState.value.rings
            // Keys are sessionId; Compose requires lazy keys to be unique, so duplicate sessions
            // would throw.
            scope.items(
                /* count = */ rings.size,
                /* key = */ { i -> rings[i].sessionId },
                /* contentType = */ { null },
                /* itemContent = */ composableLambdaInstance(
                    -632812321,
                    true,
                    bridgeRingItem(rings, onRingAction, viewModel, selection, ),
                ),
            )
        }

        scope.item(content = `ComposableSingletons$BridgeScreenKt`.`lambda-9`)

        val pages = uiState.value.pages
        // Keyed by page id, which must likewise be unique.
        scope.items(
            /* count = */ pages.size,
            /* key = */ { i -> pages[i].page.id },
            /* contentType = */ { null },
            /* itemContent = */ composableLambdaInstance(
                -632812321,
                true,
                pageItem(pages, viewModel, ),
            ),
        )
    }
}
