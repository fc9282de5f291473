/*
 * Fills a lazy list for the infra screen in a fixed order: header, then notice, error and probe
 * cards only when present, the actions card, a Google card when keys and their google entry exist,
 * and finally one card per infra provider.
 */
package me.torrilix.merchant.feature.infra

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class InfraScreenItems(
    private val context: Context,
    private val uiState: State<InfraUiState>,
    private val viewModel: InfraViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { InfraHeader() }

        uiState.value.notice?.let { notice ->
            scope.item { InfraNoticeCard(notice) }
        }

        uiState.value.error?.let { error ->
            scope.item { InfraErrorCard(error) }
        }

        uiState.value.probe?.let { probe ->
            scope.item { InfraProbeCard(probe) }
        }

        scope.item { InfraActionsCard(context, uiState.value, viewModel) }

        val keys = uiState.value.keys
        if (keys != null) {
            val google = keys.google
            if (google != null) {
                scope.item { InfraGoogleCard(google) }
            }
        }

        // Provider cards appear even when keys are null.
        for (provider in INFRA_PROVIDERS) {
            scope.item { InfraProviderCard(provider, viewModel, uiState.value) }
        }
    }
}
