package me.torrilix.merchant.core.update

import java.io.File

/**
 * Исход скачивания и валидации APK.
 */
sealed interface VerifiedDownload {
    /** APK скачан и проверен. */
    data class Ready(val file: File, val release: ReleaseInfo) : VerifiedDownload
    /** Скачивание или проверка не удались; reason — причина. */
    data class Failed(val reason: String) : VerifiedDownload
}
