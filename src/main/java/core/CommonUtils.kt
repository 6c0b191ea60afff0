/*
 * Stateless static helpers: exceptions and messages go through CrashReporter and the Android log,
 * the colour comes from BaseUtils, and one string is read from the private "NextPageTokenPopular"
 * preferences.
 */
package core

import android.content.Context
import android.util.Log
import base.AppContext
import common.BaseUtils
import crash.CrashReporter

/**
 * Reporting, branding and the stored feature-flag key used by the background sync.
 */
object CommonUtils {
    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)

    /**
     * A null message becomes an empty string, written to logcat and also as a tagged breadcrumb.
     */
    @JvmStatic
    fun logInfo(tag: String, message: String?) {
        Log.i(tag, message ?: "")
        CrashReporter.log(tag, message ?: "")
    }

    @JvmStatic
    fun getBrandColor(): Int = BaseUtils.getBrandColor()

    /**
     * Null when that preferences file holds no "harnessKey" entry.
     */
    @JvmStatic
    fun getHarnessKey(): String? =
        AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("harnessKey", null)
}
