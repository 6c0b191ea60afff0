/*
 * Room database implementation that opens the SQLite file through Room's open helper, tells the
 * invalidation tracker which tables to watch, can wipe every table, and hands out DAO objects
 * created on first use. The four DAO fields are shared between threads. Each getter first reads
 * its volatile field without locking. Only while the field is null does it lock on this and check
 * again, so each field is assigned once. clearAllTables must run off the main thread; it empties
 * all tables in one transaction, then checkpoints and vacuums the file.
 */
package com.oblalin.aurora.commons.database.zeus

import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.insert.AuroraDaoImpl
import app.database.queries2.Migration3To4
import app.database.queries2.DbQueriesImpl
import app.database.schema.AppMigration17
import app.database.schema.SchemaDelegate
import app.util.ErrorReporter
import com.oblalin.aurora.commons.database.core.dao.CelebrationDao
import com.oblalin.aurora.commons.database.core.dao.HomeDao
import com.oblalin.aurora.commons.database.zeus.dao.ContentDao
import java.util.Arrays
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile lets an instance written under the lock be seen by threads that take the lock-free
     * fast path.
     */
    @Volatile
    @JvmField
    var dbQueries: DbQueriesImpl? = null
    @Volatile
    @JvmField
    var homeDao: ErrorReporter? = null
    @Volatile
    @JvmField
    var contentDao: AuroraDaoImpl? = null
    @Volatile
    @JvmField
    var celebrationDao: AuroraDaoImpl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper runs the schema delegate on create, open and upgrade, and checks the
        // identity hash stored in the file against the two strings passed here.
        val _openCallback =
            RoomOpenHelper(config, SchemaDelegate(this, 4, 2), "ab48129b27a0681f65e467b4dc7e0b80", "9501f562c02ad3905ef3c030f6dfcdd6")
        // The file name and callback come from the Room configuration, and that configuration's
        // factory builds the actual helper.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because there are no shadow tables or views, so only the table names
        // listed below trigger observers; a table left out of the list never notifies them.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Latest","PeopleTabModel","FileAttachmentRecentSearches","HomeCaching", "People", "PopularSearchResult","Recent_search","RecentMentions","RecentTopics","AppConfigTable","HelpFeedback", "home_carousal", "content","people_list_item", "ReviewRating", "CustomFilterTableZeus")
    }

    override fun clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries are allowed in the
        // configuration.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All deletes share one transaction, so an exception in any of them rolls back every
            // table.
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
            _db.execSQL("DELETE FROM `home_carousal`")
            _db.execSQL("DELETE FROM `content`")
            _db.execSQL("DELETE FROM `people_list_item`")
            _db.execSQL("DELETE FROM `ReviewRating`")
            _db.execSQL("DELETE FROM `CustomFilterTableZeus`")
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This runs in finally, so it also runs after a failed delete. A FULL checkpoint moves
            // the write-ahead log into the main file. VACUUM cannot run inside a transaction, so
            // it is skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Every DAO maps to an empty list, so none of them needs a type converter.
        _typeConvertersMap[DB_Queries::class.java] = Collections.emptyList()
        _typeConvertersMap[HomeDao::class.java] = Collections.emptyList()
        _typeConvertersMap[ContentDao::class.java] = Collections.emptyList()
        _typeConvertersMap[CelebrationDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList(AppMigration17(18, 0), AppMigration17(19), Migration3To4())
    }

    override fun getDbQueries(): DB_Queries {
        // Once the field is set, callers return here without taking the lock.
        if (this.dbQueries != null) {
            return this.dbQueries as DB_Queries
        } else {
            synchronized(this) {
                // Check again under the lock, because another thread may have created the instance
                // after the first check.
                if (this.dbQueries == null) {
                    this.dbQueries = DbQueriesImpl(this)
                }
                return this.dbQueries as DB_Queries
            }
        }

    }

    override fun getHomeDao(): HomeDao {
        if (this.homeDao != null) {
            return this.homeDao as ErrorReporter
        } else {
            synchronized(this) {
                if (this.homeDao == null) {
                    this.homeDao = ErrorReporter(this)
                }
                return this.homeDao as HomeDao
            }
        }
    }

    override fun getContentDao(): ContentDao {
        if (this.contentDao != null) {
            return this.contentDao as AuroraDaoImpl
        } else {
            synchronized(this) {
                if (this.contentDao == null) {
                    // The content and celebration DAOs use the same class, told apart by the
                    // second argument (2 or 1). Each is stored in its own field, so they are
                    // separate instances.
                    this.contentDao = AuroraDaoImpl(this, 2)
                }
                return this.contentDao as ContentDao
            }
        }
    }

    override fun getCelebrationDao(): CelebrationDao {
        if (this.celebrationDao != null) {
            return this.celebrationDao as AuroraDaoImpl
        } else {
            synchronized(this) {
                if (this.celebrationDao == null) {
                    this.celebrationDao = AuroraDaoImpl(this, 1)
                }
                return this.celebrationDao as CelebrationDao
            }
        }

    }
}
