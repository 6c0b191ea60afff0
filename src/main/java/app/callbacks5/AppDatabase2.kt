package app.callbacks5

import androidx.sqlite.db.SupportSQLiteDatabase
import database.BaseDatabase

/**
 * Base of the app's three Room databases. It lets the shared schema delegate hand the open,
 * create and destructive-migration events to the database, as Room's generated delegates do
 * from inside the database class.
 */
abstract class AppDatabase2 : BaseDatabase() {

    /** Keeps the opened connection, starts change tracking on it and tells the callbacks. */
    fun dispatchOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /** Tells the callbacks that the tables were created for the first time. */
    fun dispatchCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Tells the callbacks that all tables were dropped by a destructive migration. */
    fun dispatchDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }
}
