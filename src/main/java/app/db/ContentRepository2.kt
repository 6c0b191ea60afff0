package app.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The open helper behind [LazySqliteOpenHelper]: the framework SQLite helper for [name], kept in
 * the no-backup directory when [noBackup] is set.
 */
class ContentRepository2(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    noBackup: Boolean
) {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name)
            .callback(callback)
            .noBackupDirectory(noBackup)
            .build()
    )

    /** Opens (creating or migrating first if needed) the database for writing or only for reading. */
    fun openDatabase(writable: Boolean): SupportSQLiteDatabase =
        if (writable) helper.writableDatabase else helper.readableDatabase

    fun setWriteAheadLoggingEnabled(enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)

    fun close() = helper.close()
}
