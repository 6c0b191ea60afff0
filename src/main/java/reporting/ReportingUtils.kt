package reporting

/** Exception reporting and the feature-flag key of the org config. */
object ReportingUtils {

    @JvmStatic
    fun logException(e: Throwable?) = app.crash.CrashReporter.report(e)

    @JvmStatic
    fun setHarnessApiKey(key: String?) = app.core.session.SessionUtils.setHarnessKey(key)
}
