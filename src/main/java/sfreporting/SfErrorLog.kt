package sfreporting

/** Records a handled exception of the first app variant with the crash reports. */
object SfErrorLog {

    @JvmStatic
    fun record(e: Throwable?) = app.crash.CrashReporter.report(e)
}
