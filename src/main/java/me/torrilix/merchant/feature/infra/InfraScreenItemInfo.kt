package me.torrilix.merchant.feature.infra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// ✨ Informasi Class
// Jenis: Class internal
// Tujuan: Item daftar berisi teks info berwarna utama.
// Istilah teknis: Konten item info
internal class InfraScreenItemInfo(
    private val text: String,
) {
    // ✨ Fungsi Fungsi Composable
    // Jenis: Fungsi khusus UI Compose
    // Tujuan: Menampilkan pesan info di dalam daftar.
    // Istilah teknis: Fungsi komposisi
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This matches InfraScreenItemError except for color: primary marks info here, while the
        // error item uses colorScheme.error.
        Text(
            text,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
