/*
 * Looks up package info through the package manager of the context that from() wraps.
 */
package support

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Package lookups through a context's package manager. */
class PackageUtils private constructor(private val context: Context) {

    /**
     * A null packageName means the context's own package; a package that is not installed throws
     * NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String?): PackageInfo =
        context.packageManager.getPackageInfo(packageName ?: context.packageName, flags)

    companion object {
        @JvmStatic
        fun from(context: Context): PackageUtils = PackageUtils(context)
    }
}
