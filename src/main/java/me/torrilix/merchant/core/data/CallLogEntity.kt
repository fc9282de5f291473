/*
 * Room row for the call_log table: string key id, every other column a nullable string, createdAt
 * included.
 */
package me.torrilix.merchant.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "call_log")
data class CallLogEntity(
    @PrimaryKey val id: String,
    val pageId: String?,
    val callerName: String?,
    val callerPhone: String?,
    val summary: String?,
    val createdAt: String?,
    val rawJson: String?,
)
