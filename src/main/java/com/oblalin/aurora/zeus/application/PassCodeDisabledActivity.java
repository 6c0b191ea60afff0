/*
 * Shows the passcode layout with its logo block hidden and its title, text and warning visible,
 * and tints the status bar with the brand color from AppPreferences. Pressing back finishes the
 * home activity held in Home_BaseActivity.instance, when that is set, before this activity closes.
 */
package com.oblalin.aurora.zeus.application;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.net.AppPreferences;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;

import logging.CrashReporter;

public class PassCodeDisabledActivity extends AppCompatActivity {

    public ImageView view;
    public RelativeLayout logoBackground, passcodeText;
    public TextView passcodeTitle, passcodeWarning;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);

        logoBackground = findViewById(R.id.passlogobackground);
        view = findViewById(R.id.passimage_logo);
        passcodeText = findViewById(R.id.passcodetext);
        passcodeTitle = findViewById(R.id.passcodetitle);
        passcodeWarning = findViewById(R.id.passcodewarning);


        logoBackground.setVisibility(View.GONE);
        passcodeText.setVisibility(View.VISIBLE);
        passcodeTitle.setVisibility(View.VISIBLE);
        passcodeWarning.setVisibility(View.VISIBLE);

        // The window is kept in a field so onDestroy can reach it. Clearing the translucent-status
        // flag and adding the system-bar-background flag are both needed for setStatusBarColor to
        // take effect.
        window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        AppPreferences.getInstance();
        window.setStatusBarColor(AppPreferences.getBrandColor());

        CrashReporter.log("Login", "Passcode_logs Passcode onCreate");


    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Home_BaseActivity.instance is a static reference, and the null check skips it when it is
        // unset. super.onBackPressed then finishes this activity.
        if (Home_BaseActivity.instance != null)
            Home_BaseActivity.instance.finish();
        super.onBackPressed();

    }

    public Window window;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (view != null) {
            view.unscheduleDrawable(null);
            view = null;
        }
        window.clearFlags(0);
        window = null;
    }
}
