package schedulers

/** The app-wide scheduler provider handed to the upload code. */
class AppSchedulerProvider : SchedulerProvider()
