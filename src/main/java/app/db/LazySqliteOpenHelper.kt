/*
 * Puts a ContentRepository2 behind SupportSQLiteOpenHelper and builds it only on the first
 * readableDatabase or writableDatabase access, so creating the helper opens nothing.
 */
package app.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenHelperDelegate

class LazySqliteOpenHelper(
    val context: Context,
    override val databaseName: String?,
    val callback: OpenHelperDelegate,
    val noBackup: Boolean,
    val debug: Boolean
) : SupportSQLiteOpenHelper {

    /**
     * Remembered so that a write-ahead-logging choice made before creation is applied when the
     * delegate is built.
     */
    var writeAheadLogging = false

    private val lazyDelegate: Lazy<ContentRepository2> = lazy {
        val db = ContentRepository2(context, databaseName, callback, noBackup)
        if (writeAheadLogging) {
            db.setWriteAheadLoggingEnabled(true)
        }
        db
    }

    /**
     * Before first access there is nothing to close, and reading value would create the database
     * only to close it.
     */
    override fun close() {
        if (lazyDelegate.isInitialized())
            lazyDelegate.value.close()
    }

    override val readableDatabase: SupportSQLiteDatabase
        get() = lazyDelegate.value.openDatabase(false)

    override val writableDatabase: SupportSQLiteDatabase
        get() = lazyDelegate.value.openDatabase(true)

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyDelegate.isInitialized())
            lazyDelegate.value.setWriteAheadLoggingEnabled(enabled)
        writeAheadLogging = enabled
    }
}
