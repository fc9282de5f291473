package me.torrilix.merchant.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A page as last fetched, so the catalog can show it before the network answers. */
@Entity(tableName = "page_cache")
data class PageCacheEntity(
    @PrimaryKey val id: String,
    val title: String?,
    val slug: String?,
    val configJson: String?,
    val productCount: Int?,
    val updatedAt: Long,
)
