/*
 * Holds an app version name and numeric code, both defaulted.
 */
package app.navigation

data class NavigationAppVersion(
    val versionName: String = "4.70.10",
    val versionCode: Int = 47010
)
