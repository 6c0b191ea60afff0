/*
 * Base activity that injects its dependencies, follows network events to show an offline or
 * connected banner, reports network failures in a single dialog, and requires device-credential
 * authentication on resume. In onCreate, injection runs before super.onCreate. It then subscribes
 * to the ListenerBridge subject through NetworkStateConsumer, and compositeDisposable holds that
 * subscription until onDestroy. The banner methods share textViewOfflineText, which is looked up
 * lazily, and hideOfflineRunnable on handler: going offline cancels a pending hide, and going
 * online schedules one. When additional security is on, onResume either redirects to
 * PassCodeDisabledActivity or shows a blocking PassCodeFragment and launches the credential
 * screen, whose result PassCodeResultCallback handles.
 */
package com.oblalin.aurora.sfcore;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import app.core.ads.ListenerBridge;

import contracts.StartForResultContract;

import com.google.firebase.concurrent.k_2;
import com.google.firebase.database.logging.c_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.Application.PassCodeDisabledActivity;
import com.oblalin.aurora.sfcore.Application.PassCodeFragment;
import com.oblalin.aurora.sfcore.base.ObserverActivity;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import app.core.state.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;

import misc.MiscUtils;

import app.clicks2.ViewModelFactory;

import app.core.session.CommonUtils;

import retrofit2.a_2;

import util.DrawableUtils;

public class NetworkActivity extends ObserverActivity {

    /**
     * Set while the failure dialog is open, so only one is shown at a time; its OK button or a
     * cancel clears it.
     */
    private boolean isDialogShown = false;

    public Handler handler = new Handler();
    /**
     * Kept as a single instance so that removeCallbacks in showOfflineMode matches the delayed
     * hide posted by showOnlineMode; a new method reference would not match.
     */
    private final Runnable hideOfflineRunnable = this::hideOfflinemode;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public TextView textViewOfflineText;

    // Whether the last network event was "connected"; the online banner is shown only on a change.
    public boolean alreadyconnected = false;

    /**
     * When true, onResume skips the lock-screen and credential checks entirely.
     */
    public boolean disableScreenLock = false;
    /**
     * Blocking dialog shown behind the credential screen; PassCodeResultCallback dismisses it when
     * the result arrives.
     */
    DialogFragment newFragment = new PassCodeFragment();
    @Inject
    public ViewModelFactory viewModelFactory;
    @Named("Normal")
    @Inject
    public RestAPIInterface restInterface;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so they are populated for everything that
        // runs after this point.
        c_2 componentBuilder = DrawableUtils.componentBuilder();
        componentBuilder.s = new a_2();
        componentBuilder.e().inject(this);
        super.onCreate(savedInstanceState);
        CommonUtils.registerBackStackListener(getSupportFragmentManager());
        // The subscription goes into compositeDisposable, and disposing it in onDestroy stops
        // network events for this activity.
        subscribesNetworkEventObserver();
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();

        super.onDestroy();
    }

    /**
     * Shows the connected banner only while alreadyconnected is false; this method does not change
     * that flag itself.
     */
    public void onNetworkAvailableNew() {
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    public void onNetworkUnavailableNew() {
        showOfflineMode();
    }

    /**
     * Shows the network error dialog for the error key in [throwable]'s message; while one is
     * shown, further failures show none until it is closed (its OK or the back key).
     */
    public void showNetworkFailError(Throwable throwable) {
        if (isDialogShown) {
            return;
        }
        String title = "";
        String msg = "";
        // Each key is compared by calling equals on the constant, so a null message falls through
        // to the generic connection-failed title and text. For example, "ERROR_INTERNETCONNECTION"
        // gives an empty title with the internet_fail message.
        if ("ERROR_INTERNETCONNECTION".equals(throwable.getMessage())) {
            msg = getString(R.string.internet_fail);
        } else if ("DECRIPTION_ERROR".equals(throwable.getMessage())) {
            msg = getString(R.string.connection_failed_unable_to_connect);
        } else if ("ERROR_CALENDAR".equals(throwable.getMessage())) {
            title = getString(R.string.connection_failed);
            msg = getString(R.string.calendar_not_found_message);
        } else {
            title = getString(R.string.connection_failed);
            msg = getString(R.string.connection_failed_unable_to_connect);
        }
        android.app.AlertDialog alert = new android.app.AlertDialog.Builder(NetworkActivity.this).create();
        alert.setMessage(msg);
        alert.setTitle(title);
        alert.setCanceledOnTouchOutside(false);
        // Cancel here comes from the back key, since touching outside the dialog is disabled
        // above.
        alert.setOnCancelListener(dialog -> isDialogShown = false);
        alert.setButton(android.content.DialogInterface.BUTTON_POSITIVE, getString(R.string.common_ok),
                (dialog, which) -> isDialogShown = false);
        // Set just before show(), so the guard holds from the moment the dialog exists.
        isDialogShown = true;
        alert.show();
        // The button exists only after show(), so its color is set afterwards.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
    }

    /** Hides the offline/online banner; layouts without it are tolerated. */
    public void hideOfflinemode() {
        // The lookup repeats on each call until the view is found; a null result is retried next
        // time.
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }
        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.GONE);
    }

    /** Records the offline state and shows the offline banner when the layout has one. */
    public void showOfflineMode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }
        // Cancels a pending 2 s hide from showOnlineMode so that the offline banner stays visible.
        handler.removeCallbacks(hideOfflineRunnable);
        // The offline state is recorded even when the layout has no banner, because the early
        // return comes after this step.
        MiscUtils.setOnline(false);
        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    /** Records the online state and shows the "connected" banner, which hides itself after 2 s. */
    public void showOnlineMode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }
        // The online state is recorded before the null check, so it is kept even without a banner.
        MiscUtils.setOnline(true);
        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // Example: online at t, then offline at t+1 s, removes this callback, so the offline
        // banner is not hidden at t+2 s.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        // The checks run only when they are not disabled, additional security is on, and legacy
        // mode is off.
        if (!disableScreenLock && AppPreferences.isMobileAppAdditionalSecurityEnabled()) {
            if (!AppUtils.isLegacyMode) {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                if (!keyguardManager.isKeyguardSecure()) {
                    //user not enabled passcode, so don't allow to use the app
                    try {
                        // A NoSuchMethodError from this call is caught and printed, so the
                        // redirect below still happens.
                        k_2.u(keyguardManager, this);
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(this, PassCodeDisabledActivity.class);
                    startActivity(intent);
                    return;
                }

                // The prompt runs only while AppUtils.isAnimationEnabled is true; a successful
                // result clears it, so later resumes skip the prompt while it stays false.
                if (keyguardManager.isKeyguardSecure() && AppPreferences.isMobileAppAdditionalSecurityEnabled() && AppUtils.isAnimationEnabled) {
                    // The stored time is reset to 0 before prompting, and the success callback
                    // resets it again.
                    AppPreferences.getInstance().setCurrentTime(0L);
                    setAppAuthentication();
                }
            }
        }
    }

    /**
     * Shows the non-cancelable PassCodeFragment once, guarded by isAdded against adding it twice.
     * It then launches the system confirm-credential screen, whose result goes to
     * PassCodeResultCallback.
     */
    public void setAppAuthentication() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure()) {
            if (!newFragment.isAdded()) {
                newFragment.setCancelable(false);
                newFragment.show(getSupportFragmentManager(), "dialog");
            }
            String title = getString(R.string.authentication_required_title);
            // The description is formatted with the app name as its argument.
            String description = getResources().getString(R.string.security_ensure_description, getResources().getString(R.string.app_name));
            Intent confirmDeviceIntent = keyguardManager.createConfirmDeviceCredentialIntent(title, description);
            someActivityResultLauncher.launch(confirmDeviceIntent);
        } else {
            //user not enabled passcode, so don't allow to use the app
            Intent intent = new Intent(this, PassCodeDisabledActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new StartForResultContract(),
            new PassCodeResultCallback(this));

    public void subscribesNetworkEventObserver() {
        // The subject is cast to a raw PublishSubject, and each emitted event is passed to
        // NetworkStateConsumer with this activity.
        compositeDisposable.add(((PublishSubject) ListenerBridge.getInstance().subject).subscribe(new NetworkStateConsumer(this)));
    }

}
