/*
 * Supplies shared one-argument callbacks: each companion field is one CallbackLambda fixed to a
 * case index, and invoke casts the untyped argument to the type that case expects. Depending on
 * the case, it wraps the argument in a SuccessResult or ErrorResult, sends a Throwable to
 * handleRxError for logging, asks FirebaseMessaging for a token, or filters a coroutine context
 * element by dispatcher type. The helper methods switch on caseIndex again, but all branches of
 * wrapModel and wrapError build the same result, so only handleRxError acts differently per case.
 * An argument of the wrong type throws, and so does null for a non-null cast.
 */
package app.callbacks6

import app.home.sites.ErrorResult
import app.home.sites.SuccessResult
import app.response4.ApiResponse
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.oblalin.aurora.zeus.model.ErrorResponse
import io.reactivex.exceptions.UndeliverableException
import java.net.SocketException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import logging.CrashReporter

/**
 * Shared [Function1] whose body is selected by [caseIndex].
 */
class CallbackLambda(val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The return value depends on the case: a wrapped result, Unit, a dispatcher, or null, so
     * callers must know which index they hold.
     */
    override fun invoke(packedArgs: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 accepts true, false or null, discards it and returns Unit, so it acts as
                // a no-op consumer.
                val it = packedArgs as Boolean?
                return Unit 
            }
            1 -> {
                // Cases 1, 3, 5, 7 and 9, and 14, 16, 18, 20 and 22, wrap the response; for
                // example, wrapModelA.invoke(response) returns SuccessResult(response).
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            2 -> {
                // Cases 2, 4, 6, 8 and 10, and 15, 17, 19, 21 and 23, wrap the throwable; for
                // example, wrapErrorA.invoke(e) returns ErrorResult(e).
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            3 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            4 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            5 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            6 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            7 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            8 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            9 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            10 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            11 -> {
                val throwable = packedArgs as Throwable
                // Cases 11, 12 and 25 only hand the throwable to handleRxError and return Unit;
                // handleRxError has no branch for 25, so case 25 swallows the throwable without
                // logging.
                handleRxError(throwable)
                return Unit 
            }
            12 -> {
                val throwable = packedArgs as Throwable
                handleRxError(throwable)
                return Unit 
            }
            13 -> {
                // The InstanceIdResult may be null and is not read; the Task returned by getToken
                // is not kept, so its outcome is not observed here.
                val instanceIdResult = packedArgs as InstanceIdResult?
                FirebaseMessaging.getInstance().getToken()
                return Unit 
            }
            14 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            15 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            16 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            17 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            18 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            19 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            20 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            21 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            22 -> {
                val it = packedArgs as ErrorResponse
                return wrapModel(it)
            }
            23 -> {
                val it = packedArgs as Throwable
                return wrapError(it)
            }
            24 -> {
                // Case 24 accepts an ApiResponse or null and ignores it.
                val item = packedArgs as ApiResponse?
                return Unit 
            }
            25 -> {
                val throwable = packedArgs as Throwable
                handleRxError(throwable)
                return Unit 
            }
            26 -> {
                // Cases 26 and 27 return the element itself only when it is an
                // ExecutorCoroutineDispatcher (26) or any CoroutineDispatcher (27), otherwise
                // null; a Job element or a null element gives null in both cases.
                val it = packedArgs as CoroutineContext.Element?
                return it as? ExecutorCoroutineDispatcher
            }
            27 -> {
                val it = packedArgs as CoroutineContext.Element?
                return it as? CoroutineDispatcher
            }
            else -> {
                // Every other index, including the 28 built in the companion, returns null; a
                // non-null argument that is not a Throwable throws.
                val ignored = packedArgs as Throwable?
                return null
            }
        }
    }

    /**
     * Every branch, including else, builds the same SuccessResult, so the result does not depend
     * on caseIndex.
     */
    fun wrapModel(it: ErrorResponse): SuccessResult {
        when (caseIndex) {
            1 -> return SuccessResult(it)
            3 -> return SuccessResult(it)
            5 -> return SuccessResult(it)
            7 -> return SuccessResult(it)
            9 -> return SuccessResult(it)
            14 -> return SuccessResult(it)
            16 -> return SuccessResult(it)
            18 -> return SuccessResult(it)
            20 -> return SuccessResult(it)
            else -> return SuccessResult(it)
        }
    }

    /**
     * As in wrapModel, every branch builds the same ErrorResult regardless of caseIndex.
     */
    fun wrapError(it: Throwable): ErrorResult {
        when (caseIndex) {
            2 -> return ErrorResult(it)
            4 -> return ErrorResult(it)
            6 -> return ErrorResult(it)
            8 -> return ErrorResult(it)
            10 -> return ErrorResult(it)
            15 -> return ErrorResult(it)
            17 -> return ErrorResult(it)
            19 -> return ErrorResult(it)
            21 -> return ErrorResult(it)
            else -> return ErrorResult(it)
        }
    }

    /**
     * Only logs and never rethrows, so exceptions passed here stop at this call; indexes other
     * than 11 and 12 do nothing, and in case 11 types other than UndeliverableException and
     * SocketException pass silently.
     */
    fun handleRxError(throwable: Throwable) {
        when (caseIndex) {
            11 -> {
                if (throwable is UndeliverableException) {
                    CrashReporter.log("AppError", "TranslationRepository configureRxJavaErrorHandler -> UndeliverableException exception")
                    val cause = throwable.cause
                } else if (throwable is SocketException) {
                    CrashReporter.log("AppError", "TranslationRepository configureRxJavaErrorHandler -> SocketException exception")
                    val cause = throwable.cause
                }
            }
            // Unlike case 11, this branch logs only UndeliverableException, and its message
            // differs.
            12 -> {
                if (throwable is UndeliverableException) {
                    CrashReporter.log("AppError", "configureRxJavaErrorHandler -> UndeliverableException exception")
                    throwable.cause!!
                }
            }
        }
    }

    /**
     * Instances hold no state beyond caseIndex, so one shared instance per index can be handed to
     * any caller; each field's index selects its branch in invoke.
     */
    companion object {
        @JvmField val ignoreBoolean = CallbackLambda(0)
        @JvmField val wrapModelA = CallbackLambda(1)
        @JvmField val wrapErrorA = CallbackLambda(2)
        @JvmField val wrapModelB = CallbackLambda(3)
        @JvmField val wrapErrorB = CallbackLambda(4)
        @JvmField val wrapModelC = CallbackLambda(5)
        @JvmField val wrapErrorC = CallbackLambda(6)
        @JvmField val wrapModelD = CallbackLambda(7)
        @JvmField val wrapErrorD = CallbackLambda(8)
        @JvmField val wrapModelE = CallbackLambda(9)
        @JvmField val wrapErrorE = CallbackLambda(10)
        @JvmField val handleRxErrorA = CallbackLambda(11)
        @JvmField val handleRxErrorB = CallbackLambda(12)
        /**
         * Index 13 routes to the token request in invoke.
         */
        @JvmField val refreshTokenHandler = CallbackLambda(13)
        @JvmField val wrapModelF = CallbackLambda(14)
        @JvmField val wrapErrorF = CallbackLambda(15)
        @JvmField val wrapModelG = CallbackLambda(16)
        @JvmField val wrapErrorG = CallbackLambda(17)
        @JvmField val wrapModelH = CallbackLambda(18)
        @JvmField val wrapErrorH = CallbackLambda(19)
        @JvmField val wrapModelI = CallbackLambda(20)
        @JvmField val wrapErrorI = CallbackLambda(21)
        @JvmField val wrapModelJ = CallbackLambda(22)
        @JvmField val wrapErrorJ = CallbackLambda(23)
        @JvmField val resultConsumer = CallbackLambda(24)
        @JvmField val handleRxErrorC = CallbackLambda(25)
        /**
         * Index 26 returns the element only if it is an ExecutorCoroutineDispatcher, and index 27
         * below returns any CoroutineDispatcher.
         */
        @JvmField val asCoroutineElement = CallbackLambda(26)
        @JvmField val asCoroutineRunner = CallbackLambda(27)

        init {
            // Instance 28 is created but not kept.
            CallbackLambda(28)
        }
    }
}
