/*
 * Hosts the settings screen inside the navigation-drawer activity. onCreate tints the top progress
 * bar and, on first creation only, adds a SettingsFragment to the container. onResume recolors the
 * status bar with the brand color, records the running status and refreshes the drawer before the
 * base resume. Back either behaves normally or opens the home activity, depending on an extra in
 * the launching intent.
 */
package com.oblalin.aurora.sfcore.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import app.common.CommonUtils
import preferences.SharedPreferencesManager

class SettingsActivity : NavigationDrawerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityContext = this@SettingsActivity
        headerView.visibility = View.GONE

        progressBar = findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        val myTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())

        progressBar?.progressTintList = myTintList
        progressBar?.backgroundTintList = myTintList
        progressBar?.indeterminateTintList = myTintList
        progressBar?.isIndeterminate = true

        // After a recreation the fragment manager restores the existing fragment, so adding
        // another here would stack a duplicate in the container.
        if (savedInstanceState != null) return
        val fragment = SettingsFragment()
        val supportFragmentManager = supportFragmentManager
        val transaction =
            CommonUtils.beginTransactionChecked(
                supportFragmentManager,
                supportFragmentManager,
                "supportFragmentManager.beginTransaction()"
            )
        transaction.d(R.id.container_layout, fragment, null, 1)
        transaction.g()
    }

    @SuppressLint("WrongConstant")
    override fun onResume() {
        val window: Window? = this.getWindow()
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(SharedPreferencesManager.getBrandColor())
        }
        SharedPreferencesManager.getInstance()
        SharedPreferencesManager.setAppRunningStatus(1)
        refreshDrawer()
        setDrawerState(false)
        super.onResume()
    }

    override fun onBackPressed() {
        val isComingFromDeepLink =  intent.getIntExtra("appRuningStatus", 1)

        // The extra defaults to 1. Only an intent carrying another value, such as 0, opens
        // Home_BaseActivity with the dashboard extras and finishes this screen. An absent extra or
        // 1 uses normal back handling.
        if (isComingFromDeepLink != 1) {
            val intent = Intent(activityContext, Home_BaseActivity::class.java)
                .putExtra("comingfrom", "SplashActivity")
                .putExtra("startDashboard", true)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }


    }
}
