package text

import android.content.pm.PackageManager
import android.util.Log
import app.core.state.AppPreferences
import base.AppContext
import strings.StringUtils

/** Text checks and the app version check of the config reply. */
object TextUtil {

    /** Log tag of the config and download steps. */
    const val logTag: String = "TextUtil"

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = StringUtils.isNotEmpty(value)

    @JvmStatic
    fun isValid(value: CharSequence?): Boolean = StringUtils.isValid(value)

    /**
     * Compares the package version the server announced with the installed one; true (and a log
     * line) when the server's is newer, so an update can be offered.
     */
    @JvmStatic
    fun checkAppVersion(): Boolean {
        val latest = AppPreferences.packageVersion ?: return false
        val installed = try {
            val context = AppContext.context
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return false
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        val newer = compareVersions(latest, installed) > 0
        if (newer) Log.i(logTag, "newer app version $latest available, installed $installed")
        return newer
    }

    /** Dotted version strings compared part by part as numbers ("1.10" > "1.9"). */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val pb = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val c = (pa.getOrElse(i) { 0 }).compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
