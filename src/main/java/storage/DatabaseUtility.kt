package storage

import android.content.Context
import app.crash.CrashReporter

/** Logging and the user values the sync code keeps next to its database work. */
object DatabaseUtility {

    @JvmStatic
    fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)

    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.report(e)

    @JvmStatic
    fun getUserId(): String = app.core.session.SessionUtils.getUserId()

    /** Keeps the active enterprise search providers (JSON) where the search screens read them. */
    @JvmStatic
    fun setEnterpriseSearchData(json: String?) {
        base.AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            .putString("enterpriseSearch", json).apply()
    }
}
