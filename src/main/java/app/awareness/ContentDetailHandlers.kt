package app.awareness

import android.util.Log

/**
 * The content detail calls whose outcome changes no screen state: results are logged, errors are
 * logged with their stack trace, so a failed background call is still seen.
 */
object ContentDetailHandlers {
    private const val TAG = "ContentDetail"

    private fun result(call: String): (Any?) -> Unit = { value -> Log.d(TAG, "$call: $value") }

    private fun error(call: String): (Any?) -> Unit = { value -> Log.w(TAG, "$call failed", value as? Throwable) }

    @JvmField val VIDEO_STATUS_ERROR = error("video status")
    @JvmField val APPROVAL_RESULT = result("approve/reject")
    @JvmField val APPROVAL_ERROR = error("approve/reject")
    @JvmField val CONTENT_STATS_ERROR = error("content stats")
    @JvmField val MUST_READ_RESULT = result("mark must read")
    @JvmField val MUST_READ_ERROR = error("mark must read")
    @JvmField val RSVP_RESULT = result("rsvp")
    @JvmField val RSVP_ERROR = error("rsvp")
    @JvmField val REJECTED_HISTORY_ERROR = error("rejected history")
}
