/*
 * Abstract AppCompatActivity base that sets orientation and night mode from the "darkMode" user
 * preference, then publishes whether the resulting configuration is dark. It also records
 * connectivity at creation. Its banner methods persist a "NetworkAvailable" preference before
 * updating the lazily found offline TextView. The error dialog's private isDialogShown flag allows
 * one dialog at a time, and it can be cleared from outside only through the static
 * resetDialogShown and onNetworkDialogClicked. onStart schedules a one-second delayed task on the
 * main looper.
 */
package com.oblalin.aurora.commons.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.simpplr.cb.arcfield.R;

import app.core.prefs.AppPrefs;
import app.image2.ViewUtils;
import app.tasks.SwitchRunnable;
import app.ui.listeners.DialogClickListener;

public abstract class CommonNetworkActivity extends AppCompatActivity {
    /**
     * Default used when "darkMode" is absent. On API 29 and above it means follow the system
     * setting.
     */
    public static final int DEFAULT_DARK_MODE = 0;

    /**
     * Set true just before the error dialog shows, and cleared only through resetDialogShown.
     */
    private boolean isDialogShown = false;
    /**
     * Carries the delayed switch that showOnlineMode posts 2000 ms later.
     */
    public Handler handler = new Handler();
    /**
     * Set true in onCreate when the network is up at creation, and never reset here.
     */
    public boolean alreadyconnected = false;
    public TextView textViewOfflineText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (ViewUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // The preference is read up to three times. A stored value such as 3 matches no branch
            // and leaves the current default night mode unchanged.
            if (AppPrefs.userPrefs.getInt("darkMode", DEFAULT_DARK_MODE) == DEFAULT_DARK_MODE) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else if (AppPrefs.userPrefs.getInt("darkMode", DEFAULT_DARK_MODE) == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (AppPrefs.userPrefs.getInt("darkMode", DEFAULT_DARK_MODE) == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Night mode is chosen before super.onCreate. The uiMode masking just below gives true for
        // UI_MODE_NIGHT_YES and false for NIGHT_NO or UNDEFINED.
        super.onCreate(savedInstanceState);
        // The night mode just applied decides the app-wide dark-theme flag the screens read.
        com.google.firebase.crashlytics.internal.common.g_2.t = (getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        // Check if Internet connection is available
        if (ViewUtils.isNetworkAvailable()) {
            alreadyconnected = true;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart builds a new main-looper Handler for this one-second post, separate from
        // the handler field.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.a_2(this, 12), 1000);

    }

    /**
     * Static and taking the instance, so listeners outside the class can clear the private flag.
     */
    public static void resetDialogShown(CommonNetworkActivity activity) {
        activity.isDialogShown = false;
    }

    /** The error dialog's OK: the next failure may show its dialog again. */
    public static void onNetworkDialogClicked(CommonNetworkActivity activity) {
        resetDialogShown(activity);
    }


    /**
     * Unlike the other base activity, this one is not final and may be overridden. A null message
     * falls to the generic title and message.
     */
    public void showNetworkFailError(Throwable throwable) {
        if (isDialogShown) {
            return;
        }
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
        AlertDialog alert = new AlertDialog.Builder(CommonNetworkActivity.this).create();
        alert.setMessage(msg);
        alert.setTitle(title);
        // Back can still cancel the dialog, which resets the flag through the listener.
        alert.setCanceledOnTouchOutside(false);
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetDialogShown(CommonNetworkActivity.this);
            }
        });
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.common_ok), new DialogClickListener(this, 2));
        // The flag is set before show so that repeated failures while the dialog is up return
        // early.
        isDialogShown = true;
        alert.show();
        // getButton gives a button only once show() has built the dialog, so this line must stay
        // after it.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));

    }


    public void hideOfflinemode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }
        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.GONE);
    }

    public void showOfflineMode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }
        {
            // The flag is written before the null check, so it is stored even without the banner.
            // apply() writes to disk asynchronously.
            AppPrefs.userPrefs.edit().putBoolean("NetworkAvailable", false).apply();
        }

        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));

    }

    public void showOnlineMode() {
        if (textViewOfflineText == null) {
            textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        }
        {
            // Recorded as available whether or not the banner view exists.
            AppPrefs.userPrefs.edit().putBoolean("NetworkAvailable", true).apply();
        }
        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // Each call posts another delayed switch on the handler field.
        handler.postDelayed(new SwitchRunnable(this, 5), 2000);
    }


}
