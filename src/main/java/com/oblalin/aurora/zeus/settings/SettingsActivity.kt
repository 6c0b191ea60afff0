/*
 * Hosts the settings screen inside the navigation-drawer shell. onCreate hides the top bar, tints
 * the indeterminate progress bar with the stored brand color, and adds a SettingsFragment only on
 * a fresh start. onResume colors the status bar, records running status 1 and refreshes the
 * drawer. Back navigation depends on the "appRuningStatus" intent extra.
 */
package com.oblalin.aurora.zeus.settings

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import app.net.AppPreferences as SharedPreferencesManager

class SettingsActivity : NavigationDrawerActivity() {

    public override fun onBackPressed() {
        // A missing extra defaults to 1 and takes the ordinary back path. Any other value opens
        // Home_BaseActivity with the dashboard extras and finishes this screen, so the user does
        // not drop out of the app.
        if (intent.getIntExtra("appRuningStatus", 1) != 1) {
            startActivity(
                Intent(activityContext, Home_BaseActivity::class.java)
                    .putExtra("comingfrom", "SplashActivity")
                    .putExtra("startDashboard", true)
            )
            finish()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = this
        topBarLayout.visibility = View.GONE
        progressBar = findViewById<ProgressBar>(R.id.progress_bar_top_detail)
        val colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progressBar.setProgressTintList(colorStateList)
        progressBar.setBackgroundTintList(colorStateList)
        progressBar.setIndeterminateTintList(colorStateList)
        progressBar.setIndeterminate(true)
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second SettingsFragment in container_layout.
        if (savedInstanceState != null) return
        val settingsFragment = SettingsFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        fragmentManager.beginTransaction()
            .add(R.id.container_layout, settingsFragment)
            .commit()
    }

    public override fun onResume() {
        val window: Window? = this.window
        if (window != null) {
            window.clearFlags(67108864)
            window.addFlags(Int.MIN_VALUE)
            window.setStatusBarColor(SharedPreferencesManager.getBrandColor())
        }
        SharedPreferencesManager.getInstance()
        // Runs on every resume, not only the first, so the stored status is 1 whenever this screen
        // is in front.
        SharedPreferencesManager.setAppRunningStatus(1)
        refreshNavigationDrawer()
        super.onResume()
    }
}
