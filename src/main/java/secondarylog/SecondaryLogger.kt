package secondarylog

/** Session breadcrumbs of the screens outside the main flow (locale change and the like). */
object SecondaryLogger {

    @JvmStatic
    fun log(tag: String, message: String?) = app.crash.CrashReporter.log(tag, message)
}
