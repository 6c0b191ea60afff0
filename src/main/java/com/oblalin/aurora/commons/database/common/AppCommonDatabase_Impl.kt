/*
 * A Room database implementation that gives AppCommonDatabase its open helper, change tracking,
 * table clearing and DAO access. Each DAO is built lazily on the first call to its getter and
 * reused after that. createOpenHelper wraps the schema delegate in a RoomOpenHelper and passes it
 * to whatever helper factory the builder configuration carries, so that factory decides how the
 * file is opened. The invalidation tracker and clearAllTables both name the same three tables, and
 * these must match the entities declared on AppCommonDatabase.
 */
package com.oblalin.aurora.commons.database.common

import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.oblalin.aurora.commons.database.common.dao.NewsLetterDao
import com.oblalin.aurora.commons.database.common.dao.SurveyAlertDao
import com.oblalin.aurora.commons.database.core.dao.AwarenessCheckDao
import app.database.insert.AuroraDaoImpl
import app.database.insert.AwarenessCheckDaoImpl
import app.database.schema.AppMigration17 as AutoMigration_1_2_Impl
import app.database.schema.SchemaDelegate
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration as b_2
import androidx.room.migration.AutoMigrationSpec
internal class AppCommonDatabase_Impl : AppCommonDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
     * instance.
     */
    private val _surveyAlertDao: Lazy<AuroraDaoImpl> = lazy {
        AuroraDaoImpl(this, 0)
    }

    private val awarenessCheckDao1: Lazy<AwarenessCheckDaoImpl> = lazy {
        AwarenessCheckDaoImpl(this, 1)
    }

    private val _newsLetterDao: Lazy<AwarenessCheckDaoImpl> = lazy {
        AwarenessCheckDaoImpl(this, 0)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config, SchemaDelegate(this, 2, 0), "fc640898bffcfd74ad65276e55568315",
            "f91cf115d55406388aa2344f467a13da"
        )
        val _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory comes from the configuration, so a factory set on the builder with
        // openHelperFactory is the one that opens the file.
        var helper = config.sqliteOpenHelperFactory.create(_sqLiteConfig)
        return helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because there are no shadow tables or views, so only the three
        // listed tables are tracked.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables,
            "survey_alert", "awareness_check", "NewsletterPollingData"
        )
    }

    /**
     * Empties the three tables in one transaction, then folds the WAL back and shrinks the file.
     */
    override fun clearAllTables() {
        // Must run off the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `survey_alert`")
            _db.execSQL("DELETE FROM `awareness_check`")
            _db.execSQL("DELETE FROM `NewsletterPollingData`")
            super.setTransactionSuccessful()
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls back the deletes. The
            // checkpoint still runs after a failure, because it sits in the finally block.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getSurveyAlertDao(): SurveyAlertDao {
        return this@AppCommonDatabase_Impl._surveyAlertDao.value
    }

    public override fun getAwarenessCheckDao(): AwarenessCheckDao {
        return this@AppCommonDatabase_Impl.awarenessCheckDao1.value
    }

    public override fun getNewsLetterDao(): NewsLetterDao {
        return this@AppCommonDatabase_Impl._newsLetterDao.value
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        var _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
            HashMap<Class<*>, List<Class<*>>>()
        // An empty list means that DAO needs no type converter instance supplied at build time.
        _typeConvertersMap.put(SurveyAlertDao::class.java, emptyList())
        _typeConvertersMap.put(
            AwarenessCheckDao::class.java, emptyList()
        )
        _typeConvertersMap.put(NewsLetterDao::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<b_2> {
        // The spec map is not read; the single 1-to-2 migration matches the autoMigrations entry
        // on the Database annotation.
        var _autoMigrations: List<b_2> = listOf(AutoMigration_1_2_Impl(0, 0))
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        var _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
            HashSet<Class<out AutoMigrationSpec>>()
        // Empty, so the builder does not have to supply any AutoMigrationSpec.
        return _autoMigrationSpecsSet
    }

    public companion object {
        /**
         * JvmField makes it a plain static field when used from Java.
         */
        @JvmField
        public val INITIAL_VALUE: Int = 0
    }
}
