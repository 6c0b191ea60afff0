package reporting

/** Records a handled exception with the crash reports. */
object ErrorLog {

    @JvmStatic
    fun record(e: Throwable?) = app.crash.CrashReporter.report(e)
}
