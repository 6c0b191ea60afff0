/*
 * Data class of three nullable fields, so callers must handle null.
 */
package app.media

data class AppUpdateResult(val updateType:Int?,val latestBuildVersion:Int?,val latestAppVersion:String?)
