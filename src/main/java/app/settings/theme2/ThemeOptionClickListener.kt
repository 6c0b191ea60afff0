/*
 * Applies one theme choice when its settings row is tapped. Each branch refreshes the fragment's
 * tick icons and text styles, switches the app-wide night mode through AppCompatDelegate, stores a
 * dark mode value in preferences and reports the choice through saveThemeSetting. The option index
 * is fixed at construction, so a separate listener is needed for each row.
 */
package app.settings.theme2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import analytics2.AnalyticsEvent
import app.net.AppPreferences
import com.oblalin.aurora.zeus.settings.SettingsFragment

class ThemeOptionClickListener(
    private val settingsFragment: SettingsFragment,
    private val defaultTick: ImageView,
    private val lightTick: ImageView,
    private val darkTick: ImageView,
    private val defaultTextView: TextView,
    private val lightTextView: TextView,
    private val darkTextView: TextView,
    private val optionIndex: Int
) : View.OnClickListener {
    // 0 and 1 follow the system setting, 2 selects light, anything else selects dark
    override fun onClick(view: View) {
        // Options 0 and 1 run identical steps.
        if (optionIndex == 0) {
            val defaultTheme = SettingsFragment.defaultThemeIndex
            // optionIndex is not passed here, so these two calls receive the same arguments in
            // every branch.
            settingsFragment.updateCheckIcons(defaultTick, lightTick, darkTick)
            settingsFragment.updateTextStyles(defaultTextView, lightTextView, darkTextView)
            // -1 is MODE_NIGHT_FOLLOW_SYSTEM, while the preference stores 0 for this choice, so
            // the stored value differs from the applied one.
            AppCompatDelegate.setDefaultNightMode(-1)
            AppPreferences.setDarkMode(0)
            // Both follow-system options report the same label, so analytics cannot tell them
            // apart.
            settingsFragment.saveThemeSetting(
                AnalyticsEvent.themeSettings,
                "system_settings"
            )
        } else if (optionIndex == 1) {
            val defaultTheme = SettingsFragment.defaultThemeIndex
            settingsFragment.updateCheckIcons(defaultTick, lightTick, darkTick)
            settingsFragment.updateTextStyles(defaultTextView, lightTextView, darkTextView)
            AppCompatDelegate.setDefaultNightMode(-1)
            AppPreferences.setDarkMode(0)
            settingsFragment.saveThemeSetting(AnalyticsEvent.themeSettings, "system_settings")
        } else if (optionIndex == 2) {
            val defaultTheme = SettingsFragment.defaultThemeIndex
            settingsFragment.updateCheckIcons(defaultTick, lightTick, darkTick)
            settingsFragment.updateTextStyles(defaultTextView, lightTextView, darkTextView)
            // 1 is MODE_NIGHT_NO, forcing light whatever the system setting; the stored value is
            // also 1.
            AppCompatDelegate.setDefaultNightMode(1)
            AppPreferences.setDarkMode(1)
            settingsFragment.saveThemeSetting(AnalyticsEvent.themeSettings, "light")
        } else {
            val defaultTheme = SettingsFragment.defaultThemeIndex
            settingsFragment.updateCheckIcons(defaultTick, lightTick, darkTick)
            settingsFragment.updateTextStyles(defaultTextView, lightTextView, darkTextView)
            // 2 is MODE_NIGHT_YES; any index other than 0, 1 or 2, including a negative one, ends
            // up here.
            AppCompatDelegate.setDefaultNightMode(2)
            AppPreferences.setDarkMode(2)
            settingsFragment.saveThemeSetting(AnalyticsEvent.themeSettings, "dark")
        }
    }
}
