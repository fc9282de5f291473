package me.torrilix.merchant.feature.infra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// ✨ Informasi Class
// Jenis: Class internal
// Tujuan: Item daftar berisi teks berwarna kesalahan.
// Istilah teknis: Konten item error
internal class InfraScreenItemError(
    private val text: String,
) {
    // ✨ Fungsi Fungsi Composable
    // Jenis: Fungsi khusus UI Compose
    // Tujuan: Menampilkan pesan kesalahan di dalam daftar.
    // Istilah teknis: Fungsi komposisi
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This matches InfraScreenItemInfo except for color: error here, while the info item uses
        // the primary color.
        Text(
            text,
            color = MaterialTheme.colorScheme.error
        )
    }
}
