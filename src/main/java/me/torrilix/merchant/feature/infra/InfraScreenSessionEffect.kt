package me.torrilix.merchant.feature.infra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

// ✨ Fungsi Fungsi Efek
// Jenis: Fungsi khusus pengamat Compose
// Tujuan: Memanggil onSessionExpired saat sesi tidak lagi sah.
// Istilah teknis: Fungsi efek
@Composable
internal fun InfraScreenSessionEffect(
    state: State<InfraUiState>,
    onSessionExpired: () -> Unit
) {
    // The effect is keyed on unauthorized, so it restarts only when that flag changes. The inner
    // check skips changes to false, so onSessionExpired fires once each time the flag becomes
    // true.
    LaunchedEffect(state.value.unauthorized) {
        if (state.value.unauthorized) {
            onSessionExpired()
        }
    }
}
