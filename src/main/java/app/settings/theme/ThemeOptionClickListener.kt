/*
 * Click handler for one theme option on the settings screen, with themeIndex picking the option.
 * Each branch refreshes the tick icons and labels through the fragment, sets the AppCompat night
 * mode, saves the choice in AppPreferences and sends a theme analytics event. Only the night mode,
 * the saved value and the event label differ between branches.
 */
package app.settings.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import analytics2.AnalyticsEvent
import app.core.state.AppPreferences
import com.oblalin.aurora.sfcore.settings.SettingsFragment

class ThemeOptionClickListener(
    private val fragment: SettingsFragment,
    private val defaultTick: ImageView,
    private val lightTick: ImageView,
    private val darkTick: ImageView,
    private val defaultTextView: TextView,
    private val lightTextView: TextView,
    private val darkTextView: TextView,
    private val themeIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (themeIndex) {
            0 -> {
                fragment.apply {
                    // The views are passed in the same order in every branch, so themeIndex has no
                    // effect on these two calls.
                    highlightThemeIcon(defaultTick, lightTick, darkTick)
                    highlightThemeText(defaultTextView, lightTextView, darkTextView)
                    // -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM. The saved preference for
                    // the system setting is 0, not -1.
                    AppCompatDelegate.setDefaultNightMode(-1)
                    AppPreferences.setDarkMode(0)
                    trackThemeSetting(AnalyticsEvent.themeSettings, "system_settings")

                }
            }
            1 -> {
                fragment.apply {
                    highlightThemeIcon(defaultTick, lightTick, darkTick)
                    highlightThemeText(defaultTextView, lightTextView, darkTextView)
                    // 1 is MODE_NIGHT_NO, the light theme, and the same number is saved.
                    AppCompatDelegate.setDefaultNightMode(1)
                    AppPreferences.setDarkMode(1)
                    trackThemeSetting(AnalyticsEvent.themeSettings, "light")

                }
            }
            else -> {
                fragment.apply {
                    highlightThemeIcon(defaultTick, lightTick, darkTick)
                    highlightThemeText(defaultTextView, lightTextView, darkTextView)
                    // 2 is MODE_NIGHT_YES, the dark theme. Any themeIndex other than 0 or 1 lands
                    // here.
                    AppCompatDelegate.setDefaultNightMode(2)
                    AppPreferences.setDarkMode(2)
                    trackThemeSetting(AnalyticsEvent.themeSettings, "dark")

                }
            }
        }
    }
}
