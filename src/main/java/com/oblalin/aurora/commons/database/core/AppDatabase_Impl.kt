/*
 * Room database implementation that opens the SQLite file, registers which tables are observed for
 * change tracking, and empties them all on request. It also lists type converters and migrations,
 * and hands out DAO objects. Each DAO accessor creates its object once, lazily, using
 * double-checked locking on this instance, and then returns the cached object. A table added to
 * the schema must appear both in the invalidation tracker list and in clearAllTables.
 */
package com.oblalin.aurora.commons.database.core

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.oblalin.aurora.commons.database.core.dao.AwarenessCheckDao
import com.oblalin.aurora.commons.database.core.dao.CelebrationDao
import com.oblalin.aurora.commons.database.core.dao.ContentDao
import com.oblalin.aurora.commons.database.core.dao.HomeDao
import app.database.dao.ContentPeopleDaoImpl
import dbqueries.DBQueriesDaoImpl
import app.database.insert.AwarenessCheckDaoImpl
import app.database.queries.DatabaseQueriesImpl
import app.database.schema.AppMigration17
import app.database.schema.SchemaDelegate
import app.util2.FeedDialogHelper
import java.util.Arrays
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
  @Volatile
  var _dbQueries: DatabaseQueriesImpl? = null

  @Volatile
  var _dBQueriesDao: DBQueriesDaoImpl? = null

  @Volatile
  var _homeDao: FeedDialogHelper? = null

  @Volatile
  var _contentDao: ContentPeopleDaoImpl? = null

  @Volatile
  var _celebrationDao: ContentPeopleDaoImpl? = null

  @Volatile
  var _awarenessCheckDao: AwarenessCheckDaoImpl? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper compares the identity hashes stored in the database with these strings when
    // it opens. The delegate creates, migrates or validates the schema.
    val _openCallback = RoomOpenHelper(config, SchemaDelegate(this, 19, 1), "d022b0e5c54599239c830a916e60b067", "14dc1ff240137f162dcddc7ae857fd26")
    val configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback)
    // The helper comes from the factory in the configuration and opens the file named config.name.
    return config.sqliteOpenHelperFactory.create(configBuilder.build())
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // InvalidationTracker watches these tables. Flow queries such as those in DBQueriesDao emit
    // again when a listed table changes. A table missing here never triggers updates.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Latest","PeopleTabModel","FileAttachmentRecentSearches","HomeCaching","People","PopularSearchResult","Recent_search","RecentMentions","RecentTopics","AppConfigTable","HelpFeedback","ReviewRating","CustomFilterTable","NewsletterPollingData","home_carousal","content","people_list_item","awareness_check")
  }

  override fun clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Latest`")
      _db.execSQL("DELETE FROM `PeopleTabModel`")
      _db.execSQL("DELETE FROM `FileAttachmentRecentSearches`")
      _db.execSQL("DELETE FROM `HomeCaching`")
      _db.execSQL("DELETE FROM `People`")
      _db.execSQL("DELETE FROM `PopularSearchResult`")
      _db.execSQL("DELETE FROM `Recent_search`")
      _db.execSQL("DELETE FROM `RecentMentions`")
      _db.execSQL("DELETE FROM `RecentTopics`")
      _db.execSQL("DELETE FROM `AppConfigTable`")
      _db.execSQL("DELETE FROM `HelpFeedback`")
      _db.execSQL("DELETE FROM `ReviewRating`")
      _db.execSQL("DELETE FROM `CustomFilterTable`")
      _db.execSQL("DELETE FROM `NewsletterPollingData`")
      _db.execSQL("DELETE FROM `home_carousal`")
      _db.execSQL("DELETE FROM `content`")
      _db.execSQL("DELETE FROM `people_list_item`")
      _db.execSQL("DELETE FROM `awareness_check`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even after an exception. Without setTransactionSuccessful it rolls the
      // deletes back.
      super.endTransaction()
      // The checkpoint copies the write-ahead log into the main file. VACUUM then shrinks the
      // file, but SQLite rejects VACUUM inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO type maps to an empty list, so none of them needs a supplied type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(DB_Queries::class.java, Collections.emptyList())
    _typeConvertersMap.put(DBQueriesDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(HomeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ContentDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CelebrationDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AwarenessCheckDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no auto-migration spec instances are required.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(
      autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The only migration returned is AppMigration17(17).
    return Arrays.asList<Migration>(AppMigration17(17))
  }

  /**
   * The fast path returns the cached object without locking. The second null check inside the lock
   * stops two racing threads from each building one.
   */
  override fun dbQueriesDao(): DBQueriesDao {
    if (_dBQueriesDao != null) {
      return _dBQueriesDao!!
    } else {
      synchronized(this) {
        if (_dBQueriesDao == null) {
          _dBQueriesDao = DBQueriesDaoImpl(this)
        }
        return _dBQueriesDao!!
      }
    }
  }

  override fun dbQueries(): DB_Queries {
    if (_dbQueries != null) {
      return _dbQueries!!
    } else {
      synchronized(this) {
        if (_dbQueries == null) {
          _dbQueries = DatabaseQueriesImpl(this)
        }
        return _dbQueries!!
      }
    }
  }

  override fun homeDao(): HomeDao {
    if (_homeDao != null) {
      return _homeDao!!
    } else {
      synchronized(this) {
        if (_homeDao == null) {
          _homeDao = FeedDialogHelper(this)
        }
        return _homeDao!!
      }
    }
  }

  override fun contentDao(): ContentDao {
    if (_contentDao != null) {
      return _contentDao!!
    } else {
      synchronized(this) {
        if (_contentDao == null) {
          // The same class is built with 1 here and 0 in celebrationDao, giving two separate
          // cached instances.
          _contentDao = ContentPeopleDaoImpl(this, 1)
        }
        return _contentDao!!
      }
    }
  }

  override fun celebrationDao(): CelebrationDao {
    if (_celebrationDao != null) {
      return _celebrationDao!!
    } else {
      synchronized(this) {
        if (_celebrationDao == null) {
          _celebrationDao = ContentPeopleDaoImpl(this, 0)
        }
        return _celebrationDao!!
      }
    }
  }

  override fun awarenessCheckDao(): AwarenessCheckDao {
    if (_awarenessCheckDao != null) {
      return _awarenessCheckDao!!
    } else {
      synchronized(this) {
        if (_awarenessCheckDao == null) {
          // Built with 2. Like the other accessors, it is created at most once per database
          // object.
          _awarenessCheckDao = AwarenessCheckDaoImpl(this, 2)
        }
        return _awarenessCheckDao!!
      }
    }
  }
}
