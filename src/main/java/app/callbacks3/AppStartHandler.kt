/*
 * Routes app-wide events to screen launches and sync actions. The `kind` given at construction
 * selects the role, and `invoke` casts its argument to the model type that kind expects. Most
 * branches split on the shared `app.mode` field, with mode 1 taking one path and other values
 * another; kind 0 also resets that field to 0. Kinds 0, 6 and 7 start a screen on a fresh task.
 * Kinds 2–4 queue `PostRunnable(4)` on `ClientHolder.executor` after a null check, and any other
 * kind starts domain verification. `invoke` returns `Unit` on every path.
 */
package app.callbacks3

import app.settings.ServerAddress
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.binding.BindingAdapters
import app.content.callbacks.SyncServerOperations
import app.core.ads.ClearDataModel
import app.core.ads.OnBoardingEventModel
import app.core.ads.RestartApplicationModel
import app.core.ads.VerifyEmailModel
import app.core.ads.VerifyEventBusModel
import app.crash.CrashReporter
import app.dispatch.PostRunnable
import app.image3.DrawableUtils
import app.events.PairEventHandler
import app.flags.ClientHolder
import strings.StringUtils
import app.sync2.SiteResponseCallback
import app.sync2.SyncManager
import com.oblalin.aurora.application.App
import com.oblalin.aurora.i10.LocaleChangedActivity
import com.oblalin.aurora.splash.SplashActivity
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.b0_2
import java.util.WeakHashMap

/**
 * Arity 1 matches `Function1`, so an instance fits anywhere a one-argument Kotlin function is
 * expected, such as the action of `ConsumerAdapter`.
 */
class AppStartHandler(@JvmField val app: App, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The nullable cast lets a null model through, which launches the splash screen
                // with no extras; a value of another type throws `ClassCastException`.
                val data = value as RestartApplicationModel?
                app.mode = 0
                // `FLAG_ACTIVITY_CLEAR_TASK` only takes effect together with
                // `FLAG_ACTIVITY_NEW_TASK`; combined they finish the task's existing activities,
                // so the splash screen starts a fresh back stack.
                val splashIntent = Intent(app, SplashActivity::class.java)
                splashIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                if (data != null) {
                    val appUpdate = data.appUpdate
                    // The extra is put only when the flag is true, so the receiver must read a
                    // missing key as false.
                    if (appUpdate) {
                        splashIntent.putExtra("appUpdate", appUpdate)
                    }
                    val logout = data.logout
                    // Extras are added only when logout or salesforceEmail has a value.
                    if (!logout.isNullOrEmpty()) {
                        splashIntent.putExtra("logout", logout)
                    }
                    val salesforceEmail = data.salesforceEmail
                    if (!salesforceEmail.isNullOrEmpty()) {
                        splashIntent.putExtra("salesforceemail", salesforceEmail)
                    }
                }
                app.startActivity(splashIntent)
            }
            1 -> {
                val dataArray = value as Array<String>
                // Arrays of any other length are ignored without error; both targets take element
                // 0 then element 1.
                if (dataArray.size == 2) {
                    if (app.mode == 1) {
                        PairEventHandler.handle(dataArray[0], dataArray[1])
                    } else {
                        CrashReporter.report(dataArray[0], dataArray[1])
                    }
                }
            }
            2 -> {
                // Only presence is checked, so true and false take the same path.
                if ((value as Boolean?) == null) return Unit
                ClientHolder.executor.execute(PostRunnable(4))
                if (app.mode == 1) {
                    // Posting to the main looper runs the task on the UI thread later; its order
                    // relative to the executor task queued above is not fixed.
                    Handler(Looper.getMainLooper()).post(PostRunnable(5))
                } else {
                    Handler(Looper.getMainLooper()).post(PostRunnable(9))
                }
            }
            3 -> {
                // The elvis return leaves `invoke` before the executor task is queued.
                val clearDataModel = value as ClearDataModel? ?: return Unit
                ClientHolder.executor.execute(PostRunnable(4))
                if (app.mode == 1) {
                    PostRunnable.clearData(clearDataModel.isFromPushNotification, false)
                } else {
                    b0_2.L(clearDataModel.isFromPushNotification, false)
                }
            }

            4 -> {
                val isPollVotingSuccess = value as Boolean? ?: return Unit
                ClientHolder.executor.execute(PostRunnable(4))
                if (app.mode == 1) {
                    PostRunnable.onPollVotingResult(isPollVotingSuccess)
                } else {
                    b0_2.e(isPollVotingSuccess)
                }
            }

            5 -> {
                val context3 = value as Context
                val i10Intent = Intent(context3, LocaleChangedActivity::class.java)
                // Android requires `FLAG_ACTIVITY_NEW_TASK` when an activity is started from a
                // non-Activity context; here it is set only in mode 2.
                if (app.mode == 2) {
                    i10Intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context3.startActivity(i10Intent)
            }
            6 -> {
                val data = value as OnBoardingEventModel
                // Plain assignment to `flags` below replaces any flags the returned intent already
                // carried.
                val intent = BindingAdapters.createLaunchIntent(this.app)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                // Presence is judged by `StringUtils.isValid` here, not by `isNullOrEmpty` as in
                // kind 0.
                if (StringUtils.isValid(data.logout)) {
                    intent.putExtra("logout", data.logout)
                }
                val email = data.salesforceemail
                if (StringUtils.isValid(email)) {
                    intent.putExtra("salesforceemail", email)
                }
                val shareIntent = data.shareIntent
                // The pending share intent travels nested as `EXTRA_INTENT`, so the launched
                // screen can carry it on.
                if (shareIntent != null) {
                    intent.putExtra(Intent.EXTRA_INTENT, shareIntent)
                }
                app.startActivity(intent)
            }
            7 -> {
                // This cast is non-null, so a null event makes `invoke` throw instead of
                // returning.
                val eventBusModel = value as VerifyEventBusModel
                val verifyEmailIntent = Intent(app, VerifyEmailActivity::class.java)
                verifyEmailIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                if (StringUtils.isValid("")) {
                    verifyEmailIntent.putExtra("param5", "")
                }
                // The extra values here are fixed literals; each is put only if
                // `StringUtils.isValid` accepts that literal.
                if (StringUtils.isValid("WritePost")) {
                    verifyEmailIntent.putExtra("coming_form", "WritePost")
                }
                val eventIntent = eventBusModel.intent
                if (eventIntent != null) {
                    verifyEmailIntent.putExtra(Intent.EXTRA_INTENT, eventIntent)
                }
                if (StringUtils.isValid("shareflow")) {
                    verifyEmailIntent.putExtra("SHARE_FLOW", "shareflow")
                }
                app.startActivity(verifyEmailIntent)
            }
            else -> {
                // A null model exits without any network work.
                val verifyEmailModel = value as VerifyEmailModel? ?: return Unit
                if (app.mode == 1) {
                    // In mode 1 the whole request, including property logging, is handed to the
                    // `SyncManager` singleton.
                    SyncManager
                        .getInstance()
                        .verifyLoginDomain(verifyEmailModel.email, verifyEmailModel.uniqueId, verifyEmailModel.logUserProperties)
                } else {
                    val syncManager = SyncServerOperations.getInstance()
                    // The map carries the email and a fixed `app_type`. The unique id goes as a
                    // separate string argument, where `"" +` turns any value, null included, into
                    // text.
                    val params = WeakHashMap<String, String?>()
                    params["email"] = verifyEmailModel.email
                    params["app_type"] = "NATIVE"
                    syncManager.api
                        .verifyLoginDomain(ServerAddress.of("https://api.intranet.example/mobile/verify-domain"), params, "" + verifyEmailModel.uniqueId)
                        .enqueue(SiteResponseCallback(syncManager, verifyEmailModel.uniqueId, verifyEmailModel.logUserProperties, verifyEmailModel.email))
                }
            }
        }
        return Unit
    }
}
