package common

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.core.ads.LogoutEventBus

/**
 * Support calls of the cache DAOs and the logout flow.
 */
object SupportUtils {
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = database.query(query, null)

    // Tells the app a logout happened (manual is true when the user chose it), so it drops the
    // signed-in variant.
    @JvmStatic
    fun onLogout(manual: Boolean) {
        LogoutEventBus.instance?.subject?.onNext(manual)
    }

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** The view's id name ("button_ok"), or its class name when it has no id. */
    @JvmStatic
    fun getViewName(view: android.view.View): String {
        if (view.id != android.view.View.NO_ID) {
            try {
                return view.resources.getResourceEntryName(view.id)
            } catch (e: android.content.res.Resources.NotFoundException) {
                // fall back to the class name
            }
        }
        return view.javaClass.name
    }

    @JvmStatic
    fun logError(e: Throwable?) = app.crash.CrashReporter.report(e)
}
