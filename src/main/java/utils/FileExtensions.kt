package utils

import androidx.fragment.app.Fragment
import java.text.DecimalFormat

/** [dp] in whole pixels on this fragment's screen. */
fun Fragment.densityScaleDp(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** A size in bytes in decimal units, e.g. 1 500 000 -> "1.5 MB"; "" for no size. */
fun Long.formatFileSizeDecimal(): String {
    if (this <= 0L) return ""
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = this.toDouble()
    var unit = 0
    while (value >= 1000 && unit < units.size - 1) {
        value /= 1000
        unit++
    }
    return DecimalFormat("#,##0.#").format(value) + " " + units[unit]
}

/** A layout shown to people who are not signed in. */
fun String?.isForUnAuthenticatedUser(): Boolean = this != null && this.contains("unauthenticated", ignoreCase = true)

/** Whether a file's storage context is Google Drive. */
fun isGoogleDriveLink(context: String?): Boolean = context != null && util.AppUtils.isGoogleDrive(context)
