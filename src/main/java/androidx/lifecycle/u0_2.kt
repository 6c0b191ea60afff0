/*
 * Packs many one-argument function bodies into one class that picks its body from the integer
 * given at construction, so one invoke method serves as an initializer, SQLite accessors, loggers
 * and the handler for the app moving between foreground and background. Callers take the shared
 * instances from the companion object and pass them wherever a (Any?) -> Any? is expected. Each
 * body casts its argument to the type it expects, so the wrong argument type throws
 * ClassCastException. In case 15 the background and foreground branches depend on each other
 * through the appOpenTime and goneinactive timestamps kept in SharedPreferences.
 */
package androidx.lifecycle

import analytics.AnalyticsTracker
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.api.response4.BaseResponse2 as VideoStatusResponse
import app.attending.ListDiffUtils
import app.content.callbacks.SyncServerOperations
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback
import com.oblalin.aurora.sfcore.model.ApiError
import base.AppContext
import app.core.event.ExceptionResult
import eventbus.AppStateEvent
import app.core.ads.ProfileEventBus
import app.core.ads.ToggleState
import feedback.FeedbackPrefs
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Lambda
import logging.CrashReporter
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseTask
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import storage.PrefsStore
import strings.StringUtils
import util.AppUtils
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras

// Each caseId stands for a separate lambda body.
class u0_2(@JvmField val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {
  /**
   * Returns the chosen body's result: the property or statement result for 1–5 and 8–11, null for
   * 6 and 7, and Unit for the side-effect cases. Case 12 and every id from 19 up forward the
   * argument to logError.
   */
  override fun invoke(arg: Any?): Any? {
    return when (caseId) {
      0 -> {
        // Only the type is checked here; the extras are never read.
        arg as ViewModelExtras
        x0_2()
      }
      1 -> (arg as SupportSQLiteDatabase).attachedDbs
      2 -> (arg as SupportSQLiteDatabase).isDatabaseIntegrityOk
      3 -> (arg as SupportSQLiteDatabase).isReadOnly
      4 -> (arg as SupportSQLiteDatabase).isWriteAheadLoggingEnabled
      5 -> (arg as SupportSQLiteDatabase).path
      6 -> {
        arg as SupportSQLiteDatabase
        // The cast still runs, so an argument of the wrong type fails even though the result is
        // always null.
        null
      }
      7 -> {
        val statement = arg as SupportSQLiteStatement
        // execute returns nothing, so null is returned explicitly to give the lambda a value.
        statement.execute()
        null
      }
      8 -> (arg as SupportSQLiteStatement).executeInsert()
      9 -> (arg as SupportSQLiteStatement).executeUpdateDelete()
      10 -> (arg as SupportSQLiteStatement).simpleQueryForLong()
      11 -> (arg as SupportSQLiteStatement).simpleQueryForString()
      // logError returns Unit, and that becomes the lambda's result.
      12 -> logError(arg as Throwable?)
      13 -> {
        // The exception is taken out of its result wrapper before it is recorded.
        CrashReporter.record((arg as ExceptionResult).exception)
        Unit
      }
      14 -> {
        arg as Boolean?
        SyncServerOperations.getInstance().fetchWsEndpoint()
        Unit
      }
      15 -> {
        val event = arg as AppStateEvent?
        if (AppContext.isReady) {
          when {
            // The flags are checked in order, so an event marked both ways runs only the
            // background branch.
            event!!.movedToBackground -> {
              if (AppPreferences.isInitSuccess()) {
                val updateProfile = ToggleState()
                ProfileEventBus.getInstance()?.post(updateProfile)
              }
              // The foreground branch writes appOpenTime. With the default of 0, a missing key
              // measures the active time from the epoch.
              val appOpenTime = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getLong("appOpenTime", 0)
              // The elapsed time is in whole seconds, e.g. 125 s active gives 125.
              val activeTime = (Date().time - appOpenTime) / 1000
              AnalyticsTracker.getInstance()
              val bundle = Bundle()
              bundle.putString("user_id", SessionUtils.getUserId())
              bundle.putLong("duration", activeTime)
              AppContext.instance.analytics.logEvent(StringUtils.eventName("APP_ACTIVE_TIME"), bundle)
              AppPreferences.syncPushNotification()
              AppPreferences.getInstance()
              // This stamp is what the foreground branch later subtracts to report how long the
              // app stayed inactive.
              val customPrefsEditor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
              customPrefsEditor.putLong("goneinactive", Date().time)
              customPrefsEditor.apply()
              AnalyticsTracker.getInstance()
              val bundle1 = Bundle()
              bundle1.putString("user_id", SessionUtils.getUserId())
              AppContext.instance.analytics.logEvent(StringUtils.eventName("APP_BACKGROUND"), bundle1)
              val currentTime = Date().time
              AppPreferences.getInstance()
              AppPreferences.setCurrentTime(currentTime)
              // These four flags are set on every move to the background. The security check on
              // return may turn isAnimationEnabled off again.
              AppUtils.isAnimationEnabled = true
              AppUtils.isDebugMode = true
              AppUtils.isLegacyMode = false
              AppUtils.isLoggingEnabled = false
            }
            // The !! in the first condition has already smart-cast event to non-null, so no
            // further check is needed here.
            event.movedToForeground -> {
              if (AppPreferences.isInitSuccess()) {
                val updateProfile = ToggleState()
                updateProfile.isShown = true
                ProfileEventBus.getInstance()?.post(updateProfile)
              }
              val editOpenTime = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
              // This is the start time that the next move to the background subtracts from the
              // current time.
              editOpenTime.putLong("appOpenTime", Date().time)
              editOpenTime.apply()
              AppPreferences.syncPushNotification()
              AnalyticsTracker.getInstance()
              val bundle2 = Bundle()
              bundle2.putString("user_id", SessionUtils.getUserId())
              val foregroundTime = Date().time
              // The default is the current time, so a missing key reports a duration of "0".
              val inactiveSince = PrefsStore.customPrefs.getLong("goneinactive", Date().time)
              // Like APP_ACTIVE_TIME, this duration is whole seconds, but stored as a
              // string: 125 s inactive gives "125".
              bundle2.putString("duration", "" + (foregroundTime - inactiveSince) / 1000)
              AppContext.instance.analytics.logEvent(StringUtils.eventName("EVENT_INACTIVE_TIME"), bundle2)
              val bundle3 = Bundle()
              bundle3.putString("user_id", SessionUtils.getUserId())
              AppContext.instance.analytics.logEvent(StringUtils.eventName("APP_FOREGROUND"), bundle3)

              // Back in the foreground: the feature flag client is set up again on its executor, and
              // the analytics user properties are sent again.
              app.flags.ClientHolder.executor.execute(app.dispatch.PostRunnable(3))
              AnalyticsTracker.getInstance()
              app.analytics4.AnalyticsLogger.setUserProperties()
              // The feedback is resent only while the dirty flag is set. The counter is increased
              // before the lookup, so counts 0 to 4 pass and there are at most five attempts.
              if ((FeedbackPrefs.getInstance().prefs as SharedPreferences).getBoolean("feedbackDataDirty", false)) {
                FeedbackPrefs.getInstance()
                val localFeedbackCount = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("feedbackCount", 0)
                if (localFeedbackCount < 5) {
                  FeedbackPrefs.getInstance()
                  val edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                  edit.putInt("feedbackCount", localFeedbackCount + 1)
                  edit.apply()
                  var helpHistory: HelpFeedback? = null
                  try {
                    // get() blocks the calling thread until the database task finishes. If it
                    // throws ExecutionException or InterruptedException, helpHistory stays null
                    // and nothing is submitted.
                    helpHistory = DatabaseTask(DatabaseCache.getInstance(), 8, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get() as HelpFeedback?
                  } catch (e: ExecutionException) {
                    e.printStackTrace()
                  } catch (e: InterruptedException) {
                    e.printStackTrace()
                  }
                  if (helpHistory != null) {
                    // The page fields are sent as empty strings. emailProductResearch is true only
                    // when the stored value is exactly 1; for example, 0 or 2 both give false.
                    val updateProfile = HashMap<String, Any?>()
                    updateProfile["feedbackMsg"] = helpHistory.feedbackDescriptionValue
                    updateProfile["helpTopics"] = helpHistory.feedbackHowCanWeHelp
                    updateProfile["pageUrl"] = ""
                    updateProfile["pageTitle"] = ""
                    updateProfile["emailProductResearch"] = helpHistory.feedbackEmailProductResearchValue == 1
                    // When no view-model instance exists, the map is built but never submitted.
                    val callbacks = app.feedback.FeedbackViewModel.instance
                    if (callbacks != null) {
                      callbacks.submitFeedback(updateProfile)
                    }
                  }
                }
              }
              AppPreferences.isUserLoggedIn()
              // The timing check below runs only when the additional security setting is enabled.
              if (AppPreferences.isMobileAppAdditionalSecurityEnabled()) {
                val currentTime = Date().time
                AppPreferences.getInstance()
                // A missing key defaults to the current time, so timerVal becomes 0 and the "< 15"
                // path is taken.
                val currentSavedTime = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getLong("currenttime", Date().time)
                // Whole seconds away, as for the active time: exactly 15 s matches neither
                // "> 15" nor "< 15" and falls to the final else.
                var timerVal = (currentTime - currentSavedTime) / 1000
                AppPreferences.getInstance()
                // With a valid bundle code and more than 15 on the timer, the saved time
                // is reset to 0 so the next check measures from the epoch.
                if (AppUtils.isValidText(AppPreferences.getBundleCode()) && timerVal > 15) {
                  AppUtils.isAnimationEnabled = true
                  AppPreferences.getInstance()
                  AppPreferences.setCurrentTime(0)
                } else {
                  AppPreferences.getInstance()
                  // Worked case: the background branch set isDebugMode to true, and the app
                  // returns 10 s later with a valid bundle code and isFirstLaunch false, so
                  // animation is turned off. On a first launch it stays on.
                  if (AppUtils.isValidText(AppPreferences.getBundleCode()) && timerVal < 15) {
                    if (AppUtils.isDebugMode && !AppUtils.isFirstLaunch) {
                      AppUtils.isAnimationEnabled = false
                    } else {
                      AppUtils.isAnimationEnabled = true
                    }
                  } else {
                    AppUtils.isAnimationEnabled = true
                  }
                }
              }
            }
            else -> {
            }
          }
        }
        Unit
      }
      16 -> {
        // The response is joined through string concatenation, so a null response is logged as
        // "null".
        SessionUtils.logInfo("videoLog", "native_video video  update video status api response " + (arg as VideoStatusResponse?))
        Unit
      }
      17 -> {
        arg as Throwable
        // A Throwable without a message is logged as "null".
        SessionUtils.logInfo("videoLog", "native_video video  update video status api exception " + arg.message)
        Unit
      }
      18 -> {
        // The error is cast and then ignored; the lambda only returns Unit.
        arg as ApiError?
        Unit
      }
      else -> logError(arg as Throwable?)
    }
  }

  /**
   * Shared error sink whose behaviour again depends on caseId. Only 12, 21 and 28 act, and other
   * ids return without doing anything.
   */
  fun logError(error: Throwable?) {
    when (caseId) {
      // The type checks are separate ifs rather than an else chain, so a later match overwrites an
      // earlier label. A null error, or one that matches none of the types, is logged with an
      // empty label.
      12 -> {
        var isError = ""
        if (error is UndeliverableException) {
          isError = "Undelivered Exception"
        }
        if (error is IOException || error is SocketException) {
          isError = if (error is IOException) {
            "IOException"
          } else {
            "SocketException"
          }
        }
        if (error is InterruptedException) {
          isError = "InterruptedException"
        }
        if (error is NullPointerException || error is IllegalArgumentException) {
          isError = if (error is NullPointerException) {
            "NullPointerException"
          } else {
            "IllegalArgumentException"
          }
        }
        if (error is IllegalStateException) {
          isError = "IllegalStateException"
        }
        CrashReporter.log("AppError", "configureRxJavaErrorHandler -> $isError")
      }
      // The !! means a null error throws NullPointerException instead of printing a stack trace.
      21, 28 -> error!!.printStackTrace()
    }
  }

  companion object {
    /**
     * This instance is created once when the class initializes and is shared by every caller. Its
     * argument is only type-checked as creation extras.
     */
    @JvmField val INITIALIZER = u0_2(0)

    init {
      for (id in 1..11) {
        u0_2(id)
      }
    }

    /**
     * Each constant fixes its id at construction, and that id decides which branch invoke runs.
     * Ids 19 to 29 all reach logError, where only 21 and 28 print the stack trace.
     */
    @JvmField val ERROR_HANDLER_RX = u0_2(12)
    @JvmField val SESSION_EVENT_LOGGER = u0_2(13)
    @JvmField val PUSH_TOKEN_REFRESHER = u0_2(14)
    @JvmField val APP_OPEN_CLOSE_HANDLER = u0_2(15)
    @JvmField val VIDEO_STATUS_RESPONSE_LOGGER = u0_2(16)
    @JvmField val VIDEO_STATUS_ERROR_LOGGER = u0_2(17)
    @JvmField val IGNORE_RESULT = u0_2(18)
    @JvmField val ERROR_HANDLER_B = u0_2(19)
    @JvmField val ERROR_HANDLER_C = u0_2(20)
    @JvmField val ERROR_HANDLER_D = u0_2(21)
    @JvmField val ERROR_HANDLER_E = u0_2(22)
    @JvmField val ERROR_HANDLER_F = u0_2(23)
    @JvmField val ERROR_HANDLER_G = u0_2(24)
    @JvmField val ERROR_HANDLER_H = u0_2(25)
    @JvmField val ERROR_HANDLER_I = u0_2(26)
    @JvmField val ERROR_HANDLER_J = u0_2(27)
    @JvmField val ERROR_HANDLER_K = u0_2(28)
    @JvmField val ERROR_HANDLER_L = u0_2(29)
  }
}
