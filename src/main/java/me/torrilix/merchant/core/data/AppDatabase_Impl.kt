/*
 * Implements AppDatabase for four tables (call_log, page_cache, activity, pending_voicemail) at
 * schema version 2. createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper made by
 * the configured factory. That delegate creates or drops the tables, checks the on-disk shape
 * against expected columns, and on open keeps the connection and starts invalidation tracking.
 * Each DAO is built once, on first request, and then shared. clearAllTables empties all four
 * tables in one transaction, then checkpoints the WAL and vacuums. No type converters,
 * auto-migrations or auto-migration specs are declared.
 */
package me.torrilix.merchant.core.data

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import java.util.Collections
class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin lazy defaults to synchronized initialization, so CallLogDao_Impl is built once on the
   * first callLogDao() call, even under concurrent first calls, and that instance is returned
   * afterwards.
   */
  private val _callLogDao: Lazy<CallLogDao> = lazy  {
    CallLogDao_Impl(this)
  }

  /**
   * Same single-instance lazy pattern as _callLogDao, used by pageCacheDao().
   */
  private val _pageCacheDao: Lazy<PageCacheDao> = lazy  {
    PageCacheDao_Impl(this)
  }

  private val _activityDao: Lazy<ActivityDao> = lazy  {
    ActivityDao_Impl(this)
  }

  private val _pendingVoicemailDao: Lazy<PendingVoicemailDao> = lazy  {
    PendingVoicemailDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(2) declares schema version 2, which RoomOpenHelper compares with the stored version
    // to choose create, migrate or fallback paths. The two trailing strings are the identity hash
    // and a legacy hash it also accepts when reading room_master_table.
    val _openCallback: androidx.room.RoomOpenHelper = androidx.room.RoomOpenHelper(config, object : androidx.room.RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and nullability here must match the Columns checked in onValidateSchema, or validation
        // reports an Expected/Found mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `call_log` (`id` TEXT NOT NULL, `pageId` TEXT, `callerName` TEXT, `callerPhone` TEXT, `summary` TEXT, `createdAt` TEXT, `rawJson` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_cache` (`id` TEXT NOT NULL, `title` TEXT, `slug` TEXT, `configJson` TEXT, `productCount` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` TEXT NOT NULL, `eventType` TEXT, `channel` TEXT, `pageId` TEXT, `ts` INTEGER NOT NULL, `dataJson` TEXT, PRIMARY KEY(`id`))")
        // Every pending_voicemail column is NOT NULL, unlike the other tables, where only id and
        // at most one INTEGER column are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_voicemail` (`id` TEXT NOT NULL, `callId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `durationSec` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // INSERT OR REPLACE with a fixed id keeps room_master_table at one row, which Room reads
        // on later opens to detect a schema change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This identity hash must equal the first hash passed to androidx.room.RoomOpenHelper below; change the
        // schema and both must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2844eecaa725944b9206bb71b23b315b')")
      }

      // The tables are dropped before any callback's onDestructiveMigration runs, so callbacks see
      // them already gone. IF EXISTS lets a partly built database be dropped without error.
      // mCallbacks may be null, in which case no callback runs.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `call_log`")
        db.execSQL("DROP TABLE IF EXISTS `page_cache`")
        db.execSQL("DROP TABLE IF EXISTS `activity`")
        db.execSQL("DROP TABLE IF EXISTS `pending_voicemail`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Forwards to each callback's onCreate; tables are made in createAllTables, not here.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // The connection is stored and the invalidation tracker is set up on it before any
      // callback's onOpen, so callbacks see a database with tracking already in place.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Clears Room's FTS sync triggers before migrations run; none of the four tables here is
      // declared as FTS.
      public override fun onPreMigrate(connection: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Compares each table's expected shape with what androidx.room.util.TableInfo.read finds on disk, in order, and
      // returns on the first mismatch, so later tables go unchecked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): androidx.room.RoomOpenHelper.ValidationResult {
        // Capacity 7 matches the seven call_log columns. Map keys are column names, so the order
        // of the puts does not matter for the comparison.
        val _columnsCallLog: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(7)
        // As used here, the third argument is true only for NOT NULL columns and the fourth is 1
        // only for the primary key.
        _columnsCallLog.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCallLog.put("pageId", androidx.room.util.TableInfo.Column("pageId", "TEXT", false, 0, null, 1))
        _columnsCallLog.put("callerName", androidx.room.util.TableInfo.Column("callerName", "TEXT", false, 0, null, 1))
        _columnsCallLog.put("callerPhone", androidx.room.util.TableInfo.Column("callerPhone", "TEXT", false, 0, null, 1))
        _columnsCallLog.put("summary", androidx.room.util.TableInfo.Column("summary", "TEXT", false, 0, null, 1))
        // call_log stores createdAt as TEXT, while pending_voicemail stores its createdAt as
        // INTEGER. A migration that changes either type must update both the CREATE statement and
        // this Column.
        _columnsCallLog.put("createdAt", androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
        _columnsCallLog.put("rawJson", androidx.room.util.TableInfo.Column("rawJson", "TEXT", false, 0, null, 1))
        // The tables declare no foreign keys or indices, so these sets stay empty.
        val _foreignKeysCallLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesCallLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoCallLog: androidx.room.util.TableInfo = androidx.room.util.TableInfo("call_log", _columnsCallLog, _foreignKeysCallLog, _indicesCallLog)
        val _existingCallLog: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "call_log")
        // TableInfo equality covers columns, foreign keys and indices. For example, if an older
        // file lacks call_log.summary, read finds six columns, equals is false, and the failure
        // text names CallLogEntity with both shapes. RoomOpenHelper then throws with that text.
        if (!_infoCallLog.equals(_existingCallLog)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, "call_log(me.torrilix.merchant.core.data.CallLogEntity).\n Expected:\n" + _infoCallLog + "\n Found:\n" + _existingCallLog)
        }
        val _columnsPageCache: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(6)
        _columnsPageCache.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPageCache.put("title", androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsPageCache.put("slug", androidx.room.util.TableInfo.Column("slug", "TEXT", false, 0, null, 1))
        _columnsPageCache.put("configJson", androidx.room.util.TableInfo.Column("configJson", "TEXT", false, 0, null, 1))
        _columnsPageCache.put("productCount", androidx.room.util.TableInfo.Column("productCount", "INTEGER", false, 0, null, 1))
        _columnsPageCache.put("updatedAt", androidx.room.util.TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysPageCache: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesPageCache: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoPageCache: androidx.room.util.TableInfo = androidx.room.util.TableInfo("page_cache", _columnsPageCache, _foreignKeysPageCache, _indicesPageCache)
        val _existingPageCache: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "page_cache")
        if (!_infoPageCache.equals(_existingPageCache)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, "page_cache(me.torrilix.merchant.core.data.PageCacheEntity).\n Expected:\n" + _infoPageCache + "\n Found:\n" + _existingPageCache)
        }
        val _columnsActivity: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(6)
        _columnsActivity.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsActivity.put("eventType", androidx.room.util.TableInfo.Column("eventType", "TEXT", false, 0, null, 1))
        _columnsActivity.put("channel", androidx.room.util.TableInfo.Column("channel", "TEXT", false, 0, null, 1))
        _columnsActivity.put("pageId", androidx.room.util.TableInfo.Column("pageId", "TEXT", false, 0, null, 1))
        // ts is INTEGER NOT NULL to match ActivityEntity's non-null Long ts. The other activity
        // columns back nullable String fields, so none of them is required.
        _columnsActivity.put("ts", androidx.room.util.TableInfo.Column("ts", "INTEGER", true, 0, null, 1))
        _columnsActivity.put("dataJson", androidx.room.util.TableInfo.Column("dataJson", "TEXT", false, 0, null, 1))
        val _foreignKeysActivity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesActivity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoActivity: androidx.room.util.TableInfo = androidx.room.util.TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity)
        val _existingActivity: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "activity")
        if (!_infoActivity.equals(_existingActivity)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, "activity(me.torrilix.merchant.core.data.ActivityEntity).\n Expected:\n" + _infoActivity + "\n Found:\n" + _existingActivity)
        }
        val _columnsPendingVoicemail: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(7)
        _columnsPendingVoicemail.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPendingVoicemail.put("callId", androidx.room.util.TableInfo.Column("callId", "TEXT", true, 0, null, 1))
        _columnsPendingVoicemail.put("filePath", androidx.room.util.TableInfo.Column("filePath", "TEXT", true, 0, null, 1))
        _columnsPendingVoicemail.put("mimeType", androidx.room.util.TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
        _columnsPendingVoicemail.put("durationSec", androidx.room.util.TableInfo.Column("durationSec", "INTEGER", true, 0, null, 1))
        _columnsPendingVoicemail.put("createdAt", androidx.room.util.TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsPendingVoicemail.put("attempts", androidx.room.util.TableInfo.Column("attempts", "INTEGER", true, 0, null, 1))
        val _foreignKeysPendingVoicemail: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesPendingVoicemail: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoPendingVoicemail: androidx.room.util.TableInfo = androidx.room.util.TableInfo("pending_voicemail", _columnsPendingVoicemail,
            _foreignKeysPendingVoicemail, _indicesPendingVoicemail)
        val _existingPendingVoicemail: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "pending_voicemail")
        if (!_infoPendingVoicemail.equals(_existingPendingVoicemail)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, "pending_voicemail(me.torrilix.merchant.core.data.PendingVoicemailEntity).\n Expected:\n" +
              _infoPendingVoicemail + "\n Found:\n" + _existingPendingVoicemail)
        }
        // Reached only when all four tables match, so no message is needed.
        return androidx.room.RoomOpenHelper.ValidationResult(true, null)
      }

    }, "2844eecaa725944b9206bb71b23b315b", "d6c45bd7660d8119bd6bacafa0962c6b")
    // The two false arguments are useNoBackupDirectory and allowDataLossOnRecovery, in the order
    // of SupportSQLiteOpenHelper.Configuration's constructor.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The helper opens the file lazily, on the first readable or writable database request. Only
    // then does the delegate above create, migrate or validate.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables or views, so both maps are empty. The tracker watches the four named tables
   * so that observers hear of writes to any of them.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "call_log", "page_cache", "activity", "pending_voicemail")
  }

  /**
   * assertNotMainThread throws on the main thread unless main-thread queries were allowed, because
   * the deletes, checkpoint and VACUUM all block.
   */
  public override fun clearAllTables(): Unit {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // With beginTransaction inside try, endTransaction in finally always runs. If any DELETE
      // throws, setTransactionSuccessful is skipped and all four deletes roll back together.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `call_log`")
      _db.execSQL("DELETE FROM `page_cache`")
      _db.execSQL("DELETE FROM `activity`")
      _db.execSQL("DELETE FROM `pending_voicemail`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint copies logged pages into the main file.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the connection is still
      // in one, for instance when clearAllTables runs within an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each accessor returns the lazily built shared DAO; the first call pays the construction cost.
   */
  override fun callLogDao(): CallLogDao = _callLogDao.value

  override fun pageCacheDao(): PageCacheDao = _pageCacheDao.value

  override fun activityDao(): ActivityDao = _activityDao.value

  override fun pendingVoicemailDao(): PendingVoicemailDao = _pendingVoicemailDao.value

  /**
   * Each of the four DAOs maps to an empty list, so the builder needs no type converter instances
   * for them.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CallLogDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PageCacheDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ActivityDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PendingVoicemailDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Empty because nothing here uses auto-migrations. Version changes come only from the manual
   * migrations that the database builder adds through allMigrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list whatever specs are passed, matching the empty spec set above.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }
}
