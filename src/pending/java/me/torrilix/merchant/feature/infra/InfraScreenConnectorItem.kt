package me.torrilix.merchant.feature.infra

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// ✨ Informasi Class
// Jenis: Class internal
// Tujuan: Item daftar berisi kartu konektor Cloudflare.
// Istilah teknis: Konten item konektor
internal class InfraScreenConnectorItem(
    private val context: Context,
    private val state: State<InfraUiState>,
    private val viewModel: InfraViewModel,
) {
    // ✨ Fungsi Fungsi Composable
    // Jenis: Fungsi khusus UI Compose
    // Tujuan: Menampilkan kartu Cloudflare dengan aksi dari view model.
    // Istilah teknis: Fungsi komposisi
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading state.value during composition makes the card recompose whenever cf, templateUrl
        // or busy change. The unnamed arguments follow CloudflareCard's parameter order, so
        // swapping the two InfraTextSetter lines swaps their slots.
        CloudflareCard(
            current = state.value.cf,
            templateUrl = state.value.templateUrl,
            busy = state.value.busy,
            CloudflareConnector(1, scope, context),
            CloudflareActionHandler(viewModel),
            InfraTextSetter(viewModel, 0),
            InfraTextSetter(viewModel, 1),
        )
    }
}
