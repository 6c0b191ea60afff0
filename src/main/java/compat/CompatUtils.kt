/*
 * Thin wrappers over ContextCompat and Room, plus a string check that fails at once on a missing
 * value.
 */
package compat

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Drawable loading, raw cache queries and argument checks of the feed helpers.
 */
object CompatUtils {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = database.query(query, null)

    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        // Null and "" throw IllegalArgumentException with this message, while a blank string such
        // as " " passes.
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        // After require, Kotlin treats value as non-null, so it can be returned as String.
        return value
    }
}
