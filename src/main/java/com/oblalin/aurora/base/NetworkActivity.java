/*
 * Abstract base activity that sets screen orientation and night mode before creation and records
 * whether the network was up at start. On start it shows or hides an offline banner. On resume,
 * when additional security is on, it enforces a device lock check. The banner TextView is looked
 * up lazily and cached in textViewOfflineText, and every banner method returns early when the
 * layout lacks it. A single shared Handler carries the delayed switch that showOnlineMode posts.
 * onDestroy clears that handler and disposes the Rx subscriptions, so neither outlives the
 * activity.
 */
package com.oblalin.aurora.base;

import util.AppUtils;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import contract.StartActivityContract;

import com.google.firebase.concurrent.k_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.application.App;
import com.oblalin.aurora.commons.i10.LocaleActivity;
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity;
import com.oblalin.aurora.sfcore.Application.PassCodeDisabledActivity;
import com.oblalin.aurora.sfcore.Application.PassCodeFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.splash.SplashActivity;

import app.common.CommonUtils;
import core.CoreUtils;
import credential.CredentialResultCallback;
import app.core.session.SessionUtils;
import app.data2.SettingsStore;
import app.core.state.AppPreferences;
import app.image2.ViewUtils;
import app.tasks.SwitchRunnable;

import dialog.DialogOkListener;

import io.reactivex.disposables.CompositeDisposable;

public abstract class NetworkActivity extends LocaleActivity {
    /**
     * Public, so it can be read or reset from outside. Within this class, only the error dialog's
     * cancel listener sets it back to false.
     */
    public boolean isDialogShown = false;

    /**
     * Set true in onCreate when the network is up at creation. This class never sets it back to
     * false.
     */
    public boolean alreadyConnected = false;

    /**
     * Built with the constructing thread's Looper. onDestroy removes everything posted to it,
     * including the delayed runnable from showOnlineMode.
     */
    public final Handler handler = new Handler();
    /**
     * Disposed in onDestroy. RxJava disposes any disposable added to it after that point right
     * away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Cached after the first findViewById. It stays null on layouts without
     * R.id.textViewOfflineText.
     */
    public TextView textViewOfflineText;

    /**
     * One instance per activity. The isAdded check in onResume stops the same fragment from being
     * shown twice.
     */
    public final PassCodeFragment passCodeFragment = new PassCodeFragment();
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> deviceCredentialLauncher = registerForActivityResult(new StartActivityContract(), new CredentialResultCallback(this));

    /**
     * Reads the stored mode for app type 1 or 2 and returns 1 for any other type. For example,
     * type 3 gives 1, which onCreate turns into MODE_NIGHT_NO.
     */
    public static int getThemeMode() {
        if (App.Companion.getAppType() == 1) {
            return AppPreferences.getDarkMode();
        } else if (App.Companion.getAppType() == 2) {
            return SettingsStore.getDarkMode();
        } else {
            return 1;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tablets follow the sensor, while phones are locked to portrait.
        if (ViewUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // On API 29 and above the stored mode maps 0 to follow-system, 1 to light and 2 to dark,
        // and any other value leaves the current default unchanged. Below 29 the app is always
        // light.
        if (Build.VERSION.SDK_INT >= 29) {
            if (getThemeMode() == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else if (getThemeMode() == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (getThemeMode() == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Orientation and night mode are set before super.onCreate so they are in place when the
        // activity is first set up.
        super.onCreate(savedInstanceState);
        SessionUtils.registerBackStackListener(getSupportFragmentManager());
        // Check if Internet connection is available
        if (ViewUtils.isNetworkAvailable()) {
            alreadyConnected = true;
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is skipped for DeepLinkHandlerActivity, when additional security is off, and
        // in legacy mode.
        if (!(this instanceof DeepLinkHandlerActivity) && AppPreferences.isMobileAppAdditionalSecurityEnabled() && !AppUtils.isLegacyMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                // With no secure lock screen the user is sent to PassCodeDisabledActivity. A
                // NoSuchMethodError from the call just before is caught and printed so that
                // redirect still happens.
                if (!keyguardManager.isKeyguardSecure()) {
                    try {
                        k_2.u(keyguardManager, this);
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(this, PassCodeDisabledActivity.class);
                    startActivity(intent);

                } else if (keyguardManager.isKeyguardSecure() && (AppPreferences.isMobileAppAdditionalSecurityEnabled() ? AppUtils.isAnimationEnabled : false)) {
                    // Reached with a secure keyguard only when AppUtils.isAnimationEnabled is
                    // true, since the outer check already required additional security. The stored
                    // time is reset to 0 before prompting.
                    AppPreferences.getInstance().setCurrentTime(0);
                    KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    if (myKM.isKeyguardSecure()) {
                        // The isAdded check matters because showing an already added
                        // DialogFragment again throws IllegalStateException. setCancelable(false)
                        // keeps back presses and outside touches from dismissing it.
                        if (!passCodeFragment.isAdded()) {
                            passCodeFragment.setCancelable(false);
                            passCodeFragment.show(getSupportFragmentManager(), "dialog");
                        }
                        // Create the Confirm Credentials screen. You can customize the title and description. Or
                        // we will provide a generic one for you if you leave it null
                        Intent intent = myKM.createConfirmDeviceCredentialIntent(getString(R.string.authentication_required_title), getResources().getString(R.string.security_ensure_description, getResources().getString(R.string.app_name)));
                        // The confirm-credential result is delivered to the
                        // CredentialResultCallback registered with this launcher.
                        deviceCredentialLauncher.launch(intent);
                    } else {
                        Intent intent = new Intent(this, PassCodeDisabledActivity.class);
                        startActivity(intent);
                    }
                }
            } else {
                // Below API 26 the lock check is skipped. The animation and first-launch flags are
                // cleared, the time is reset, Home_BaseActivity is opened, and finish() removes
                // this activity so back does not return to it.
                AppUtils.isAnimationEnabled = false;
                AppUtils.isFirstLaunch = false;
                AppPreferences.getInstance().setCurrentTime(0);
                Intent intent = new Intent(this, Home_BaseActivity.class);
                intent.putExtra("homeFirstLaunch", "yes");
                intent.putExtra("comingFromPassCode", true);
                startActivity(intent);
                finish();
            }

        }

    }

    @Override
    public final void onStart() {
        // Final, so subclasses cannot change it. SplashActivity always gets hideOfflinemode, even
        // while offline.
        super.onStart();

        if (!ViewUtils.isNetworkAvailable() && !(this instanceof SplashActivity)) {
            showOfflineMode();
        } else {
            hideOfflinemode();
        }

    }

    @Override
    public final void showNetworkFailError(Throwable throwable) {
        // Only one error dialog at a time; the flag stays set until the dialog is answered or cancelled.
        if (isDialogShown) {
            return;
        }
        // The first two cases leave the title empty. A null message matches no constant and falls
        // to the generic branch, while a null throwable fails at getMessage. For example,
        // "ERROR_CALENDAR" gives title connection_failed with calendar_not_found_message.
        String title = "";
        String msg = "";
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
        AlertDialog alert = new AlertDialog.Builder(NetworkActivity.this).create();
        alert.setMessage(msg);
        alert.setTitle(title);
        // Only outside touches are blocked. The back key can still cancel the dialog, which runs
        // the listener below and clears the flag.
        alert.setCanceledOnTouchOutside(false);
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDialogShown = false;
            }
        });
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.common_ok), new DialogOkListener(this, 0));
        // The flag is set before show so that a failure reported while the dialog is up returns
        // early.
        isDialogShown = true;
        alert.show();
        // getButton returns the button only after show() has created the dialog's views, so this
        // line must follow show.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));


    }

    @Override
    public final void hideOfflinemode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }
        // Without the banner view in the layout this is a no-op.
        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.GONE);
    }

    @Override
    public final void showOfflineMode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }


        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));

    }

    @Override
    public final void showOnlineMode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }

        // These flags are set before the null check on the banner, so they update even on layouts
        // without it. App types other than 1 or 2 change no flag.
        if (App.Companion.getAppType() == 1) {
            CommonUtils.storeFlag(true);
        } else if (App.Companion.getAppType() == 2) {
            CoreUtils.setEnabled(true);
        }

        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // Each call posts another switch, run 2000 ms later on the shared handler. onDestroy
        // cancels any that are still pending.
        handler.postDelayed(new SwitchRunnable(this, 4), 2000);
    }


}
