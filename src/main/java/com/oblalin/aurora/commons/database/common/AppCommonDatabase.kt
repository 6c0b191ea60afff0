package com.oblalin.aurora.commons.database.common

import android.content.Context
import android.text.SpannableStringBuilder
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
import binding.BindingAdapters
import security.EncryptedKeyFactory
import security.EncryptionOptions
import security.EncryptionState
import security.SecureStorage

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

        /** The file of the shared database, beside the variant's own database file. */
        private const val DB_NAME = "common_db"

        /**
         * The shared database, opened once through the encrypted helper keyed with [passphrase] (the
         * same passphrase the other databases use). Without a passphrase it cannot be opened and
         * null is returned, so the next call tries again.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, passphrase: String?): AppCommonDatabase? {
            INSTANCE?.let { return it }
            if (passphrase.isNullOrEmpty()) return null
            val appContext = context.applicationContext
            try {
                // An existing file that is still unencrypted is converted in place first, or it
                // could not be opened through the encrypted factory below.
                if (SecureStorage.getDatabaseState(appContext, DB_NAME) == EncryptionState.UNENCRYPTED) {
                    SecureStorage.encrypt(appContext, DB_NAME, SpannableStringBuilder(passphrase))
                }
            } catch (e: Exception) {
                // a plain database that could not be converted cannot be opened; the next call tries again
                return null
            }
            val factory = EncryptedKeyFactory.fromPassphrase(
                SpannableStringBuilder(passphrase), EncryptionOptions(null, null, false)
            )
            val database = BindingAdapters.createDatabaseBuilder(appContext, AppCommonDatabase::class.java, DB_NAME)
                .openHelperFactory(factory)
                .build()
            INSTANCE = database
            return database
        }

    }

}
