package app.core.session

import app.factories.LinkedMapFactory

/**
 * The app build a log session was recorded with: the application (its key is the factory's
 * source), the version name and the version (build) code.
 */
class ApplicationVersion(
    val application: LinkedMapFactory?,
    val versionName: String?,
    val versionCode: Int?,
)
