package com.oblalin.aurora.commons.database.common

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.TypeConverters
import com.oblalin.aurora.commons.database.common.dao.NewsLetterDao
import com.oblalin.aurora.commons.database.common.dao.SurveyAlertDao
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert
import com.oblalin.aurora.commons.database.core.dao.AwarenessCheckDao
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import converter.ListUtils
import app.callbacks5.AppDatabase2

/**
 * Raising the version needs a matching migration; exportSchema keeps schema files so that the auto
 * migration from 1 to 2 can be generated.
 */
@Database(
    entities = [SurveyAlert::class, AwarenessCheckEntity::class, NewsletterPollingData::class],
    version = 2, exportSchema = true, autoMigrations = [ AutoMigration (from = 1, to = 2) ]
)
/**
 * ListUtils converts list columns for every entity in this database.
 */
@TypeConverters(ListUtils::class)
abstract class AppCommonDatabase: AppDatabase2() {
    abstract fun getSurveyAlertDao(): SurveyAlertDao
    abstract fun getAwarenessCheckDao(): AwarenessCheckDao
    abstract fun getNewsLetterDao(): NewsLetterDao

    companion object {

        /**
         * Volatile so that a write to the shared instance is seen at once by other threads.
         */
        @Volatile
        var INSTANCE: AppCommonDatabase? = null

    }

}
