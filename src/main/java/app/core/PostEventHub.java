/*
 * Holds one `object`: a subject for the shared instance, a `NetworkActivity`, or a `LogBatch`. The
 * `LogBatch` constructor installs a `PerfAppInfoBuilder` as the process-wide uncaught exception
 * handler, giving it this hub and the previous handler. As an activity result callback for a
 * `NetworkActivity`, it handles the passcode screen's outcome. On success it resets launch flags
 * and the stored time and may open the home screen. On any other result it finishes the activity
 * and publishes an enabled `FlagState` on the `DrawerCommandEncoder` subject.
 */
package app.core;

import app.core.session.PerfAppInfoBuilder;
import app.core.session.LogBatch;
import app.core.state.AppPreferences;
import app.listeners2.DrawerCommandEncoder;
import app.models.FlagState;
import app.util.AppUtils;
import logging.LogUtils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.oblalin.aurora.base.NetworkActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

public final class PostEventHub
        implements ActivityResultCallback<ActivityResult> {

    public final Object object;

    /**
     * Lazily builds the shared instance with the no-argument constructor, so its object is a
     * subject.
     */
    public static PostEventHub getInstance() {
        if (instance == null) {
            synchronized (PostEventHub.class) {
                if (instance == null) {
                    instance = new PostEventHub();
                }
            }
        }
        return instance;
    }

    public PostEventHub(NetworkActivity networkActivity) {
        object = networkActivity;
    }

    public PostEventHub() {
        object = PublishSubject.create();
        // Only this constructor fills `subject`.
        subject = object;
    }

    /** The shared instance's post bus (null on the other instances). */
    public Object subject;

    // Installs a wrapper around the current default uncaught exception handler.
    public PostEventHub(LogBatch logBatch) {
        // The current handler is read before the replacement, so the wrapper receives the previous
        // handler rather than itself.
        Thread.UncaughtExceptionHandler defaultHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        PerfAppInfoBuilder handlerWrapper = new PerfAppInfoBuilder(
                this,
                defaultHandler
        );
        object = logBatch;
        Thread.setDefaultUncaughtExceptionHandler(
                handlerWrapper
        );
    }

    @Override
    public void onActivityResult(
    ActivityResult activityResult) {

        final NetworkActivity networkActivity =
                (NetworkActivity) object;

        // Dismisses the passcode fragment only while it is attached.
        if (networkActivity.passCodeFragment.isAdded()) {
            networkActivity.passCodeFragment.dismiss();
        }
        final int resultCode =
                activityResult.getResultCode();

        LogUtils.logInfo(
                "Login",
                "Passcode_logs Passcode onActivityResult  result code " +
                resultCode
        );

        // -1 is Activity.RESULT_OK.
        if (resultCode == -1) {
            AppUtils.isAnimationEnabled = false;
            AppUtils.isFirstLaunch = false;
            AppPreferences.getInstance();
            AppPreferences.setCurrentTime(0L);

            Objects.toString(networkActivity
                    .getIntent()
                    .getExtras());
            LogUtils.logInfo(
                    "Login",
                    "Passcode_logs before home intent " +
                    "RESULT_OK"
            );

            // Home opens only when the logging flag is set and the intent came neither from
            // `from_GCM` nor `comingFromLink`. For example, with `from_GCM` true nothing is
            // started and this activity stays open.
            if (AppUtils.isLoggingEnabled &&
                    (!networkActivity.getIntent().getBooleanExtra("from_GCM", false)) &&
                    !networkActivity.getIntent().getBooleanExtra("comingFromLink", false)) {
                Intent intent = new Intent(networkActivity, Home_BaseActivity.class);
                intent.putExtra("homeFirstLaunch", "yes");
                intent.putExtra("comingFromPassCode", true);
                networkActivity.startActivity(intent);
                networkActivity.finish();
            }
        } else {
            // Any other code, such as a cancelled result of 0, lands here.
            AppUtils.isFirstLaunch = true;
            LogUtils.logInfo(
                    "Login",
                    "Passcode_logs unable to authenticate " +
                    "or cancelled "
            );
            networkActivity.finish();
            // The flag is published after `finish()`. The encoder's `value` must be a
            // PublishSubject, or the cast throws.
            final FlagState model = new FlagState();
            model.enabled = true;
            ((PublishSubject) DrawerCommandEncoder.getInstance().value).onNext(model);
        }
    }

    public static
    PostEventHub instance;

}
