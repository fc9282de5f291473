/*
 * Room row for the activity table: string key id, non-null ts, other columns nullable.
 */
package me.torrilix.merchant.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "activity")
data class ActivityEntity(
    @PrimaryKey val id: String,
    val eventType: String?,
    val channel: String?,
    val pageId: String?,
    val ts: Long,
    val dataJson: String?,
)
