package me.torrilix.merchant.core.update

import androidx.annotation.Keep

/** Последний релиз и история версий. */
@Keep
data class VersionHistoryDto(
    var latest: ReleaseDto? = null,
    var history: List<ReleaseDto>? = null,
)
