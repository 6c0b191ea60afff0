package app.tasks

/** Tracks whether the app is in the foreground, which the performance events are tagged with. */
class ApiResponseHandler private constructor() {

    @Volatile
    var isForeground = false

    companion object {
        private val instance = ApiResponseHandler()

        /** The process-wide handler. */
        @JvmStatic
        fun create(): ApiResponseHandler = instance
    }
}
