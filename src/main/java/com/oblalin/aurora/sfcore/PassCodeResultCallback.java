/*
 * Handles the result of the credential screen launched by NetworkActivity. It first dismisses that
 * activity's blocking PassCodeFragment and logs the result code. On RESULT_OK it clears the
 * animation and first-launch flags and resets the stored time. Then, when logging is enabled and
 * neither the from_GCM nor the comingFromLink extra is true, it opens Home_BaseActivity and
 * finishes. Any other code sets first launch, finishes the activity and publishes a FlagState with
 * enabled true on PasscodeResultBus.
 */
package com.oblalin.aurora.sfcore;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import app.models.FlagState;

import app.core.state.AppPreferences;

import passcode.PasscodeResultBus;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import app.core.session.CommonUtils;

public final class PassCodeResultCallback implements ActivityResultCallback {
    public final NetworkActivity activity;

    public PassCodeResultCallback(NetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // The isAdded check avoids dismissing a dialog that was never shown or is already gone.
        if (this.activity.newFragment.isAdded()) {
            this.activity.newFragment.dismiss();
        }
        int result_code = activityResult.getResultCode();
        CommonUtils.logInfo("Login", "Passcode_logs Passcode onActivityResult  result code " + result_code);

        if (result_code == Activity.RESULT_OK) {
            AppUtils.isAnimationEnabled = false;
            AppUtils.isFirstLaunch = false;
            AppPreferences.getInstance().setCurrentTime(0L);
            String callBackData = Objects.toString(activity.getIntent().getExtras());
            CommonUtils.logInfo("Login", "Passcode_logs before home intent RESULT_OK");
            // If logging is disabled or either extra is true, the activity stays open after a
            // successful result.
            if (AppUtils.isLoggingEnabled && !(activity.getIntent().getBooleanExtra("from_GCM", false)) && !(activity.getIntent().getBooleanExtra("comingFromLink", false))){
                Intent intent = new Intent(activity, Home_BaseActivity.class);
                intent.putExtra("homeFirstLaunch", "yes");
                intent.putExtra("comingFromPassCode", true);
                activity.startActivity(intent);
                activity.finish();
            }

        } else {
            // Covers every code other than RESULT_OK, including a user cancel.
            AppUtils.isFirstLaunch = true;
            CommonUtils.logInfo("Login", "Passcode_logs unable to authenticate or cancelled ");
            activity.finish();
            // publish the failed authentication to subscribers
            FlagState flagState = new FlagState();
            flagState.enabled = true;
            ((PublishSubject) PasscodeResultBus.getInstance().subject).onNext(flagState);
        }
    }
}
