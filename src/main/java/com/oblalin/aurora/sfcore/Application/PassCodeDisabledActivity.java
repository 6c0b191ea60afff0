/*
 * Shows the passcode screen in its disabled-passcode state. onCreate inflates the passcode layout,
 * hides the logo background, shows the title and warning texts, and paints the status bar with the
 * brand color from AppPreferences. Pressing back also finishes the stored home activity, if there
 * is one, before this screen closes. onDestroy then drops the logo and window references.
 */
package com.oblalin.aurora.sfcore.Application;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import app.core.state.AppPreferences;

import logging.LogUtils;

public class PassCodeDisabledActivity extends AppCompatActivity {
    public RelativeLayout passcodeContainer,logoBackground;
    public TextView titleView,warningView;
    public ImageView logoImage;
    public Window window;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_pass_code);
        logoBackground=(RelativeLayout) findViewById(R.id.passlogobackground);
        logoImage=(ImageView) findViewById(R.id.passimage_logo);
        passcodeContainer=(RelativeLayout) findViewById(R.id.passcodetext);
        titleView=(TextView) findViewById(R.id.passcodetitle);
        warningView=(TextView) findViewById(R.id.passcodewarning);
        // The logo block is hidden and the passcode text block is shown, so the screen displays
        // only the title and the warning.
        logoBackground.setVisibility(View.GONE);
        passcodeContainer.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        warningView.setVisibility(View.VISIBLE);
        window = getWindow();
        // setStatusBarColor takes effect only when the translucent-status flag is cleared and the
        // window draws system bar backgrounds, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        AppPreferences.getInstance();
        window.setStatusBarColor(AppPreferences.getBrandColorInt());

        LogUtils.logInfo("Login","Passcode_logs Passcode onCreate");
    }

    @Override
    public final void onBackPressed() {

            // The static home instance is finished before super, which then closes this activity
            // through the default back handling.
            if (Home_BaseActivity.currentInstance != null)
                Home_BaseActivity.currentInstance.finish();

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != logoImage) {
            logoImage.unscheduleDrawable(null);
            logoImage = null;
        }
        window.clearFlags(0);
        window = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
