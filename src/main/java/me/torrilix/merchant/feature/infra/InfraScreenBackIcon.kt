package me.torrilix.merchant.feature.infra

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// ✨ Informasi Class
// Jenis: Class internal
// Tujuan: Tombol kembali di bilah atas layar infrastruktur.
// Istilah teknis: Komposisi tombol kembali
internal class InfraScreenBackIcon(
    private val onBack: () -> Unit,
) {
    // ✨ Fungsi Fungsi Composable
    // Jenis: Fungsi khusus UI Compose
    // Tujuan: Tombol kembali ke layar sebelumnya.
    // Istilah teknis: Fungsi komposisi
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            // Screen readers announce the contentDescription. The auto-mirrored arrow flips
            // direction in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali")
        }
    }
}
