/*
 * Acts as a set of single-argument callbacks: each enum constant is a function that casts its one
 * argument to the type it expects. It then tests the argument, wraps it in an outcome object,
 * passes a Throwable to handleError, or runs a side effect. invoke is the only entry point and
 * picks the branch, and the helper methods switch on the constant again, so a constant's effect
 * comes from both when blocks together. The largest branch, errorLoggerC, reacts to an Options2
 * state by saving background and foreground times in shared preferences, logging analytics events
 * and resending stored feedback.
 */
package app.question3

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import animation.AnimationSettings
import app.analytics4.AnalyticsLogger
import app.core.ads.Options2
import app.core.ads.ProfileEventBus
import app.core.ads.ToggleState
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.data2.SettingsStore
import app.database.queries2.CacheRepository
import app.database.queries2.DbTask
import app.feedback.FeedbackViewModel
import app.help2.HelpFeedbackPayload
import app.listing4.ErrorOutcome
import app.listing4.SuccessOutcome
import app.net.AppPreferences
import app.network8.ResponseWrapper
import app.notification4.ContentRepository
import app.response4.ApiResponse
import util.AppUtils
import base.AppContext
import com.google.firebase.concurrent.l
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.question.QuesAnsSkeleton
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.zeus.model.ErrorResponse
import io.reactivex.exceptions.UndeliverableException
import java.net.SocketException
import java.util.Date
import java.util.Objects
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.b0_2
import logging.CrashReporter
import strings.StringUtils
import validation.TextValidator

/**
 * Because the enum is itself (Any?) -> Any?, a constant can be passed wherever such a function is
 * accepted; what it returns depends on its branch, from Boolean or an outcome object to Unit.
 */
enum class AppEventHandler : (Any?) -> Any? {

    /**
     * Behaviour is fixed by each constant's branch in invoke, not by its name prefix:
     * errorWrapperB, errorWrapperD and emptyHandlerH wrap an ApiError, while modelWrapperB wraps a
     * Throwable.
     */
    skeletonFilterA,
    skeletonFilterB,
    skeletonFilterC,
    emptyHandlerA,
    emptyHandlerB,
    emptyHandlerC,
    emptyHandlerD,
    emptyHandlerE,
    emptyHandlerF,
    emptyHandlerG,
    emptyHandlerH,
    errorWrapperA,
    errorWrapperB,
    errorWrapperC,
    errorWrapperD,
    errorWrapperE,
    modelWrapperA,
    modelWrapperB,
    modelWrapperC,
    modelWrapperD,
    modelWrapperE,
    modelWrapperF,
    modelWrapperG,
    modelWrapperH,
    errorLoggerA,
    errorLoggerB,
    errorLoggerC,
    errorLoggerD,
    errorLoggerE,
    errorLoggerF;

    /**
     * Every constant gets the same result here, true only when the item is a QuesAnsSkeleton;
     * invoke reaches it only from the three skeletonFilter constants.
     */
    fun isQuesAnsSkeleton(item: IQuestionDetailQuestionModel): Boolean = when (this) {
        skeletonFilterA -> item is QuesAnsSkeleton
        skeletonFilterB -> item is QuesAnsSkeleton
        else -> item is QuesAnsSkeleton
    }

    /**
     * Wraps the throwable unchanged in an ErrorOutcome whatever the constant; invoke calls it from
     * errorWrapperA, errorWrapperC, errorWrapperE and modelWrapperB.
     */
    fun wrapError(t: Throwable): ErrorOutcome = when (this) {
        errorWrapperA -> ErrorOutcome(t)
        errorWrapperB -> ErrorOutcome(t)
        errorWrapperC -> ErrorOutcome(t)
        else -> ErrorOutcome(t)
    }

    /**
     * Wraps the ApiError in a SuccessOutcome whatever the constant; it is reached from
     * emptyHandlerH, errorWrapperB, errorWrapperD and modelWrapperA.
     */
    fun wrapModel(m: ApiError): SuccessOutcome = when (this) {
        modelWrapperA -> SuccessOutcome(m)
        modelWrapperB -> SuccessOutcome(m)
        modelWrapperC -> SuccessOutcome(m)
        else -> SuccessOutcome(m)
    }

    /**
     * Reached only through invoke; constants not named below fall to printStackTrace, and among
     * invoke's callers that means errorLoggerF.
     */
    fun handleError(throwable: Throwable) {
        when (this) {
            emptyHandlerB -> {
                Objects.toString(throwable)
                val isAnim = AnimationSettings.isAnimationEnabled
            }
            emptyHandlerC -> {
                Objects.toString(throwable)
                val isAnim = AnimationSettings.isAnimationEnabled
            }
            emptyHandlerE -> {
                Objects.toString(throwable)
                val isAnim = AnimationSettings.isAnimationEnabled
            }
            emptyHandlerF -> {
                Objects.toString(throwable)
                val isAnim = AnimationSettings.isAnimationEnabled
            }
            modelWrapperD -> {
                // Only these two exception types are logged; any other throwable passes through
                // this branch with no output.
                if (throwable is UndeliverableException) {
                    SessionUtils.logError("AppError", "TranslationRepository configureRxJavaErrorHandler -> UndeliverableException exception")
                    throwable.cause
                } else if (throwable is SocketException) {
                    SessionUtils.logError("AppError", "TranslationRepository configureRxJavaErrorHandler -> SocketException exception")
                    throwable.cause
                }
            }
            modelWrapperE -> {
                if (throwable is UndeliverableException) {
                    SessionUtils.logError("AppError", "configureRxJavaErrorHandler -> UndeliverableException exception")
                    // The !! makes this branch throw a NullPointerException when the
                    // UndeliverableException has no cause; other throwables are ignored here.
                    throwable.cause!!
                }
            }
            modelWrapperG -> {
                throwable.printStackTrace()
            }
            errorLoggerA -> {
                // The message may be null, and then the concatenation writes the text null.
                CrashReporter.log("videoLog", "native_video video  update video status api exception " + throwable.message)
            }
            // No output at all for these two constants.
            errorLoggerD -> {}
            errorLoggerE -> {}
            else -> {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Casts p1 to the type the constant expects; a value of another type, or null, makes the cast
     * throw instead of taking the branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (this) {
        skeletonFilterA -> isQuesAnsSkeleton(p1 as IQuestionDetailQuestionModel)
        skeletonFilterB -> isQuesAnsSkeleton(p1 as IQuestionDetailQuestionModel)
        skeletonFilterC -> isQuesAnsSkeleton(p1 as IQuestionDetailQuestionModel)
        // Returns Unit after the cast, so it acts only as a type check; emptyHandlerG,
        // modelWrapperC and errorLoggerB do the same for their types.
        emptyHandlerA -> {
            p1 as ResponseWrapper
            Unit
        }
        emptyHandlerB -> {
            val t = p1 as Throwable
            handleError(t)
        }
        emptyHandlerC -> {
            val t = p1 as Throwable
            handleError(t)
        }
        emptyHandlerD -> {
            val b = p1 as String
            // True only for text that the validator accepts and that has at least two characters;
            // a one-character string gives false whatever the validator says.
            TextValidator.isValidText(b) && b.length >= 2
        }
        emptyHandlerE -> {
            val t = p1 as Throwable
            handleError(t)
        }
        emptyHandlerF -> {
            val t = p1 as Throwable
            handleError(t)
        }
        emptyHandlerG -> {
            val flag = p1 as Boolean
            Unit
        }
        emptyHandlerH -> wrapModel(p1 as ApiError)
        errorWrapperA -> wrapError(p1 as Throwable)
        errorWrapperB -> wrapModel(p1 as ApiError)
        errorWrapperC -> wrapError(p1 as Throwable)
        errorWrapperD -> wrapModel(p1 as ApiError)
        errorWrapperE -> wrapError(p1 as Throwable)
        modelWrapperA -> wrapModel(p1 as ApiError)
        modelWrapperB -> wrapError(p1 as Throwable)
        modelWrapperC -> {
            val error = p1 as ApiError
            Unit
        }
        modelWrapperD -> {
            val t = p1 as Throwable
            handleError(t)
        }
        modelWrapperE -> {
            val t = p1 as Throwable
            handleError(t)
        }
        modelWrapperF -> {
            val t = p1 as InstanceIdResult
            // The instance id was renewed: a fresh messaging token is asked for, which reaches the
            // messaging service's onNewToken.
            val mNotificationManager = FirebaseMessaging.getInstance()
            mNotificationManager.token
            Unit
        }
        modelWrapperG -> {
            val t = p1 as Throwable
            handleError(t)
        }
        modelWrapperH -> {
            val r = p1 as ApiResponse
            // Logs the whole response through its string form and returns Unit; the matching
            // exception text is logged by errorLoggerA in handleError.
            CrashReporter.log("videoLog", "native_video video  update video status api response " + r)
            Unit
        }
        errorLoggerA -> {
            val t = p1 as Throwable
            handleError(t)
        }
        errorLoggerB -> {
            val errorResponse = p1 as ErrorResponse
            Unit
        }
        errorLoggerC -> {
            // Only the first true flag among isVisible, isActive and isEnabled is acted on; when
            // none is set, the branch does nothing.
            val it = p1 as Options2
            if (it.isVisible) {
                val disposable = b0_2.I
                disposable?.dispose()
            } else {
                if (it.isActive) {
                    // The state event is posted only after a successful init; the time bookkeeping
                    // below runs either way.
                    if (AppPrefs.isInitSuccess()) {
                        val e = ToggleState()
                        // Checked again inside the class lock before getInstance is called; the
                        // later null check skips posting if instance is still unset.
                        if (ProfileEventBus.instance == null) {
                            synchronized(ProfileEventBus::class.java) {
                                if (ProfileEventBus.instance == null) {
                                    ProfileEventBus.getInstance()
                                }
                            }
                        }
                        val int = ProfileEventBus.instance
                        if (int != null) {
                            int.post(e)
                        }
                    }
                    // appOpenTime is written by the isEnabled branch; if it was never written, the
                    // default 0 makes activeSeconds the whole epoch time in seconds.
                    val appOpenTime = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getLong("appOpenTime", 0L)
                    // whole seconds since the app was opened: 135 s since open gives 135
                    val activeSeconds = (Date().getTime() - appOpenTime) / 1000L
                    AnalyticsLogger.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", AppPreferences.getPeopleIdValue())
                    bundle.putLong("duration", activeSeconds)
                    AppContext.instance.analytics.logEvent(StringUtils.toEventName("APP_ACTIVE_TIME"), bundle)
                    AppPreferences.syncPushNotificationState()
                    AppPreferences.getInstance()
                    // goneinactive marks when the app went to the background; the isEnabled branch
                    // subtracts it to get the inactive duration.
                    val editor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                    editor.putLong("goneinactive", Date().getTime())
                    editor.apply()
                    AnalyticsLogger.getInstance()
                    val backgroundBundle = Bundle()
                    backgroundBundle.putString("user_id", AppPreferences.getPeopleIdValue())
                    AppContext.instance.analytics.logEvent(StringUtils.toEventName("APP_BACKGROUND"), backgroundBundle)
                    val time = Date().getTime()
                    AppPreferences.getInstance()
                    AppPreferences.setCurrentTime(time)
                    // These AppUtils flags are reset on every background transition; the security
                    // check in the isEnabled branch later reads count and sets flag again.
                    AppUtils.flag = true
                    AppUtils.count = true
                    AppUtils.returnData = false
                    AppUtils.counter = false
                } else if (it.isEnabled) {
                    if (AppPrefs.isInitSuccess()) {
                        val e = ToggleState()
                        // isShown = true is what sets this event apart from the one posted on the
                        // isActive path, which keeps the default.
                        e.isShown = true

                        if (ProfileEventBus.instance == null) {
                            synchronized(ProfileEventBus::class.java) {
                                if (ProfileEventBus.instance == null) {
                                    ProfileEventBus.getInstance()
                                }
                            }
                        }
                        val int = ProfileEventBus.instance
                        if (int != null) {
                            int.post(e)
                        }
                    }
                    val editor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                    // Marks the start of the active period, which the isActive branch reads to
                    // compute activeSeconds.
                    editor.putLong("appOpenTime", Date().getTime())
                    editor.apply()
                    AppPreferences.syncPushNotificationState()
                    AnalyticsLogger.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", AppPreferences.getPeopleIdValue())
                    val time = Date().getTime()
                    AppPreferences.getInstance()
                    // Unlike APP_ACTIVE_TIME, this duration is sent as a string; with no
                    // goneinactive saved, the default is the current time and the value is 0,
                    // while 90000 ms since going inactive gives 90.
                    bundle.putString(
                        "duration",
                        "" + (time - AppContext.instance.getSharedPreferences(
                            "NextPageTokenPopular",
                            0
                        ).getLong("goneinactive", Date().getTime())) / 1000L
                    )
                    AppContext.instance.analytics.logEvent(StringUtils.toEventName("EVENT_INACTIVE_TIME"), bundle)
                    val foregroundBundle = Bundle()
                    foregroundBundle.putString("user_id", AppPreferences.getPeopleIdValue())
                    AppContext.instance.analytics.logEvent(StringUtils.toEventName("APP_FOREGROUND"), foregroundBundle)
                    // Back in the foreground: the feature flag client is set up again on its executor.
                    app.flags.ClientHolder.executor.execute(app.dispatch.PostRunnable(3))
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.setUserProperties()
                    // Stored feedback is resent only while feedbackDataDirty is set, and
                    // feedbackCount caps attempts: counts 0 to 4 proceed and are raised first, so
                    // from a count of 0 at most five foreground events reach the database read.
                    if ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("feedbackDataDirty", false)) {
                        SettingsStore.getPrefsInstance()
                        val feedbackCount =
                            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                                .getInt("feedbackCount", 0)
                        if (feedbackCount < 5) {
                            SettingsStore.getPrefsInstance()
                            val countEditor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                            countEditor.putInt("feedbackCount", feedbackCount + 1)
                            countEditor.apply()
                            val cacheRepo = CacheRepository.getInstance()

                            val task = DbTask(cacheRepo, 7, 0)
                            var feedback: HelpFeedback?

                            try {
                                // get() blocks the calling thread until the DbTask finishes; an
                                // ExecutionException or an interruption leaves feedback null, so
                                // nothing is submitted, but the count has already been raised.
                                feedback = task.executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR
                                ).get() as HelpFeedback?
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                feedback = null
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                feedback = null
                            }

                            if (feedback != null) {
                                // The stored description is sent under the fixed Help & Feedback
                                // label, with an empty third field.
                                val payload = HelpFeedbackPayload(
                                    feedback.feedbackHowCanWeHelp.toString(),
                                    feedback.feedbackDescriptionValue,
                                    "",
                                    "Help & Feedback"
                                )
                                // Double-checked creation of the shared FeedbackViewModel under
                                // the ContentRepository class lock; the second check stops a
                                // caller that waited from replacing an instance just created.
                                if (FeedbackViewModel.instance == null) {
                                    synchronized(ContentRepository::class.java) {
                                        if (FeedbackViewModel.instance == null) {
                                            FeedbackViewModel.instance = FeedbackViewModel()
                                        }
                                    }
                                }
                                val vm = FeedbackViewModel.instance
                                if (vm != null) {
                                    vm.submitFeedback(payload)
                                }
                            }
                        }
                    }

                    // The resume security check runs only when mobileAppAdditionalSecurityEnabled
                    // is saved as true.
                    if (AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                            .getBoolean("mobileAppAdditionalSecurityEnabled", false)
                    ) {
                        val currentTime1 = Date().getTime()
                        AppPreferences.getInstance()
                        val savedTime = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                            .getLong("currenttime", Date().getTime())
                        val millisPerSecond: Long = 1000
                        // Whole seconds are compared: 75 s elapsed gives 75.
                        val elapsedSeconds = (currentTime1 - savedTime) / millisPerSecond
                        val secondsPerMinute: Long = 60
                        val appCode = AppUtils.getAppCode()
                        val savedSecondOfMinute = savedTime / millisPerSecond % secondsPerMinute
                        AppPreferences.getInstance()
                        // More than 15 s away with a valid bundle code sets flag and clears the
                        // stored time; exactly 15 s fails both tests and also sets flag true.
                        if (AppUtils.isValidString(AppPreferences.getBundleCode()) && elapsedSeconds > 15L) {
                            AppUtils.flag = true
                            AppPreferences.getInstance()
                            AppPreferences.setCurrentTime(0L)
                        } else {
                            AppPreferences.getInstance()
                            // Under 15 s, flag is cleared only when count is set and cache is not;
                            // after the isActive branch set count, a return at 10 s with cache
                            // false gives flag false.
                            if (AppUtils.isValidString(AppPreferences.getBundleCode()) && elapsedSeconds < 15L) {
                                if (AppUtils.count && !AppUtils.cache) {
                                    AppUtils.flag = false
                                } else {
                                    AppUtils.flag = true
                                }
                            } else {
                                AppUtils.flag = true
                            }
                        }
                    }
                }
            }
            // Every Options2 path, including the one where no flag is set, returns Unit.
            Unit
        }
        // All three constants end in handleError, so they return Unit.
        errorLoggerD -> handleError(p1 as Throwable)

        errorLoggerE -> handleError(p1 as Throwable)

        errorLoggerF -> handleError(p1 as Throwable)

        else -> handleError(p1 as Throwable)
    }
}
