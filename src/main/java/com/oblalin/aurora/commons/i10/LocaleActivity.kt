/*
 * Sets up each screen's orientation, text scale, night mode and locale before its content is
 * built. attachBaseContext runs first: it clamps the font scale, may set the default night mode
 * from a stored preference, and hands the parent a context built from that configuration and
 * passed through AppUtils.applyLocale. Orientation is set both when the theme resource is applied
 * and in the two-argument onCreate, which Android calls only for persistable activities.
 * shouldEnableDarkMode lets screens switch night mode later.
 */
package com.oblalin.aurora.commons.i10

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatDelegate
import com.oblalin.aurora.commons.notification.NotificationHandlerActivity
import app.image2.ViewUtils
import utils.AppUtils
import app.core.prefs.AppPrefs
import theme.DarkModeConfig

abstract class LocaleActivity : NotificationHandlerActivity() {
    override fun onApplyThemeResource(theme: Resources.Theme, resid: Int, first: Boolean) {
        // Tablets may rotate freely and phones are locked to portrait; this is set before the
        // parent applies the theme.
        requestedOrientation = if (ViewUtils.isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onApplyThemeResource(theme, resid, first)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        requestedOrientation = if (ViewUtils.isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun attachBaseContext(newBase: Context) {
        var configuration = newBase.resources.configuration
        configuration.let {
            // Caps text scaling at 1.3, so a system scale of 1.5 becomes 1.3 while 1.15 is left
            // unchanged.
            if (it.fontScale > 1.3) {
                it.fontScale = 1.3f
            }
            var userPrefs = AppPrefs.userPrefs
            // A stored 1 forces light mode and 2 forces dark; 0, which is used when the key is
            // absent, or any other value leaves the night mode as it was.
            if(userPrefs.getInt("darkMode",0) == 1)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else if(userPrefs.getInt("darkMode",0) == 2)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // The activity's resources come from this adjusted configuration and never see the
            // uncapped scale.
            val localeUpdatedContext = newBase.createConfigurationContext(it)
            super.attachBaseContext(AppUtils.applyLocale(localeUpdatedContext))
        }
    }

    /**
     * Each enum value maps to one AppCompat mode, and setDefaultNightMode applies across the whole
     * process, not just this activity.
     */
    fun shouldEnableDarkMode(darkModeConfig: DarkModeConfig) {
        when (darkModeConfig) {
                DarkModeConfig.YES -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                DarkModeConfig.NO -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                DarkModeConfig.FOLLOW_SYSTEM -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
    }
}
