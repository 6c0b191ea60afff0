/*
 * Puts thirty callback behaviours behind one type that works as a Kotlin function and as an Rx
 * Consumer. invoke picks the behaviour first: some cases return Unit, two return a type check, and
 * the rest treat the signal as a Throwable for handleError, which logs, prints or drops it. The
 * companion holds one shared instance for each case 0 through 29.
 */
package app.awareness

import app.home.model.HomeTileModel
import app.log.AppLogger
import app.util.AppUtils
import com.oblalin.aurora.commons.model.question.Answer
import java.util.Objects

/**
 * Shared callback lambda; [caseIndex] selects which callback runs.
 * Most cases take a [Throwable] and pass it to [handleError].
 */
class ErrorCallbackLambda(val caseIndex: Int) : (Any?) -> Any, io.reactivex.functions.Consumer<Any?> {

    /** As an Rx consumer (an error handler passed to subscribe) it runs the same branch. */
    override fun accept(value: Any?) {
        // The returned value is discarded; for Throwable cases a non-Throwable value fails the
        // cast inside invoke.
        invoke(value)
    }

    fun handleError(e: Throwable) {
        when (caseIndex) {
            0 -> {
                // values are read only, nothing is logged
                e.message
                AppUtils.isLoggingEnabled
            }
            2, 3, 5, 7, 8 -> {}
            // Cases 9 and 10 log under the videoLog tag whatever the logging flag is.
            9 -> AppLogger.log(
                "videoLog",
                "native_video contentdetail video  update video status api exception " + e.message,
            )
            10 -> AppLogger.log(
                "videoLog",
                "native_video contentdetail video kalturastatus api exception " + e.message,
            )
            14, 19, 20, 21, 25 -> {
                if (AppUtils.isLoggingEnabled) {
                    AppLogger.log("ErrorCallbackLambda", Objects.toString(e))
                }
            }
            // Goes to standard error through printStackTrace, not through AppLogger, and ignores
            // the logging flag.
            15, 22, 26 -> e.printStackTrace()
            18, 23, 27 -> {}
            24 -> {
                e.stackTrace
            }
            else -> {
                // Through invoke only case 28 reaches this fallback, since every other value in
                // 0..28 either matches above or never calls handleError.
                if (AppUtils.isLoggingEnabled) {
                    AppLogger.log("ErrorCallbackLambda", Objects.toString(e))
                }
            }
        }
    }

    /**
     * Branch order matters: the no-op cases and 16 are tested before the 0..28 range, so they
     * never reach the Throwable cast; 29, anything higher and negatives fall to the Answer check.
     */
    override fun invoke(signal: Any?): Any {
        return when (caseIndex) {
            1, 4, 6, 11, 12, 13, 17 -> Unit
            // Returns a Boolean, not Unit: true only when the signal is a HomeTileModel.
            16 -> signal is HomeTileModel
            in 0..28 -> {
                // A null or non-Throwable signal makes this cast throw.
                handleError(signal as Throwable)
                Unit
            }
            else -> signal is Answer
        }
    }

    companion object {
        @JvmField val LOG_ERROR_MESSAGE = ErrorCallbackLambda(0)
        @JvmField val IGNORE_CONTENT_DETAIL = ErrorCallbackLambda(1)
        @JvmField val IGNORE_ERROR = ErrorCallbackLambda(2)
        @JvmField val SKIP_ERROR = ErrorCallbackLambda(3)
        @JvmField val IGNORE_ITEM = ErrorCallbackLambda(4)
        @JvmField val DROP_ERROR = ErrorCallbackLambda(5)
        @JvmField val SKIP_ITEM = ErrorCallbackLambda(6)
        @JvmField val SWALLOW_ERROR = ErrorCallbackLambda(7)
        @JvmField val DISCARD_ERROR = ErrorCallbackLambda(8)
        @JvmField val LOG_VIDEO_STATUS_ERROR = ErrorCallbackLambda(9)
        @JvmField val LOG_KALTURA_STATUS_ERROR = ErrorCallbackLambda(10)
        @JvmField val IGNORE_RESPONSE = ErrorCallbackLambda(11)
        @JvmField val SKIP_RESPONSE = ErrorCallbackLambda(12)
        @JvmField val DISCARD_RESPONSE = ErrorCallbackLambda(13)
        @JvmField val LOG_ERROR = ErrorCallbackLambda(14)
        @JvmField val PRINT_ERROR = ErrorCallbackLambda(15)
        /**
         * These aliases are the same objects as LOG_ERROR and PRINT_ERROR, so identity checks
         * treat them as equal.
         */
        @JvmField val errorLogFourteen = LOG_ERROR
        @JvmField val errorLogFifteen = PRINT_ERROR
        @JvmField val IS_HOME_TILE = ErrorCallbackLambda(16)
        @JvmField val DISCARD_ITEM = ErrorCallbackLambda(17)
        @JvmField val IGNORE_FAILURE = ErrorCallbackLambda(18)
        @JvmField val LOG_THROWABLE = ErrorCallbackLambda(19)
        @JvmField val LOG_FAILURE = ErrorCallbackLambda(20)
        @JvmField val LOG_EXCEPTION = ErrorCallbackLambda(21)
        @JvmField val PRINT_FAILURE = ErrorCallbackLambda(22)
        @JvmField val SKIP_FAILURE = ErrorCallbackLambda(23)
        @JvmField val READ_STACK_TRACE = ErrorCallbackLambda(24)
        @JvmField val LOG_CAUSE = ErrorCallbackLambda(25)
        @JvmField val PRINT_EXCEPTION = ErrorCallbackLambda(26)
        @JvmField val DROP_FAILURE = ErrorCallbackLambda(27)
        @JvmField val LOG_ERROR_DETAILS = ErrorCallbackLambda(28)
        @JvmField val IS_ANSWER = ErrorCallbackLambda(29)
        /** The error handler subscriptions share when a failure is only logged. */
        @JvmField val INSTANCE = LOG_ERROR
    }
}
