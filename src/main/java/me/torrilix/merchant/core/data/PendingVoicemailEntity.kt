package me.torrilix.merchant.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recorded voicemail waiting for UploadWorker; attempts counts failed uploads. */
@Entity(tableName = "pending_voicemail")
data class PendingVoicemailEntity(
    @PrimaryKey val id: String,
    val callId: String,
    val filePath: String,
    val mimeType: String,
    val durationSec: Int,
    val createdAt: Long,
    val attempts: Int = 0,
)
