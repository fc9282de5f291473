package me.torrilix.merchant.feature.infra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// ✨ Informasi Class
// Jenis: Class internal
// Tujuan: Item daftar untuk satu hasil uji jaringan.
// Istilah teknis: Konten item uji jaringan
internal class InfraScreenProbeItem(
    private val probe: CfProbe,
) {
    // ✨ Fungsi Fungsi Composable
    // Jenis: Fungsi khusus UI Compose
    // Tujuan: Menampilkan satu item uji jaringan pada daftar uji jaringan.
    // Istilah teknis: Fungsi komposisi
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // ProbeCard does all the drawing, and this class only fits it into a lazy-list item for a
        // single probe.
        ProbeCard(probe)
    }
}
