/*
 * Builds the Room database through the app's DataModule provider and checks that DAOs write and
 * read through it, and that a version 1 file written by hand is migrated when opened. The
 * migration must keep the small page_cache row, drop the one with an oversized config, and leave
 * productCount null for the row that is kept. The second test relies on the provider opening the
 * torrilix.db file that it prepares first.
 */
package me.torrilix.merchant.core.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun daosWriteAndReadThroughTheBuiltDatabase() = runBlocking {
        val db = DataModule_ProvideDatabaseFactory.provideDatabase(context)
        val voicemails = db.pendingVoicemailDao()
        // attempts is not passed, and the test expects it to read 1 after a single increment, so
        // it must start at 0.
        voicemails.insert(PendingVoicemailEntity("v1", "call_1", "/x/a.m4a", "audio/mp4", 12, 1L))
        voicemails.incrementAttempts("v1")
        assertEquals(1, voicemails.findById("v1")!!.attempts)

        // The fifth positional value, 3, is the productCount that the next line reads back.
        db.pageCacheDao().insertAll(listOf(PageCacheEntity("p1", "Bakery", "bakery", null, 3, 5L)))
        assertEquals(3, db.pageCacheDao().getById("p1")!!.productCount)
        db.close()
    }

    @Test
    fun version1DatabaseMigratesAndDropsOversizedPageConfigs() = runBlocking {
        // getDatabasePath gives the location the app's database uses; the parent directory is
        // created because openOrCreateDatabase does not create missing directories.
        val file = context.getDatabasePath("torrilix.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `call_log` (`id` TEXT NOT NULL, `pageId` TEXT, `callerName` TEXT, `callerPhone` TEXT, `summary` TEXT, `createdAt` TEXT, `rawJson` TEXT, PRIMARY KEY(`id`))")
            // This version of page_cache has no productCount column, so the migration has to add
            // one.
            v1.execSQL("CREATE TABLE `page_cache` (`id` TEXT NOT NULL, `title` TEXT, `slug` TEXT, `configJson` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `activity` (`id` TEXT NOT NULL, `eventType` TEXT, `channel` TEXT, `pageId` TEXT, `ts` INTEGER NOT NULL, `dataJson` TEXT, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `pending_voicemail` (`id` TEXT NOT NULL, `callId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `durationSec` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("INSERT INTO page_cache VALUES ('small', 'S', 's', '{}', 1)")
            // The config is 524,289 characters long, and the test expects this row to be dropped
            // while the '{}' row is kept.
            v1.execSQL("INSERT INTO page_cache VALUES ('big', 'B', 'b', ?, 1)", arrayOf("x".repeat(524_289)))
            // Setting version writes the file's user_version, which Room reads to pick the
            // migration; use closes the file before Room opens it.
            v1.version = 1
        }

        val db = DataModule_ProvideDatabaseFactory.provideDatabase(context)
        val pages = db.pageCacheDao().getAll()

        assertEquals(listOf("small"), pages.map { it.id })
        // The migrated column holds null for rows written before it existed.
        assertNull(pages.single().productCount)
        db.close()
    }
}
