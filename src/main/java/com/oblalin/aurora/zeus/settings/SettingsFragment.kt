/*
 * Builds the theme picker. It inflates the layout, brand-colors the toolbar, highlights the option
 * matching the stored dark-mode value and attaches a ThemeOptionClickListener to each option.
 * updateCheckIcons and updateTextStyles take the selected view first and the two others after, so
 * callers choose the selection purely by argument order. saveThemeSetting logs an analytics event
 * carrying a "theme_setting" field. View lookups go through a weak reference to the inflated root.
 */
package com.oblalin.aurora.zeus.settings

import analytics2.AnalyticsEvent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.utils.BaseFragment
import core.AppUtils
import crash.CrashReporter
import fonts.FontCache
import app.teltavan.handlers.SiteClickHandler
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.net.AppPreferences as SharedPreferencesManager
import app.settings.theme2.ThemeOptionClickListener

class SettingsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    lateinit var viewReference: WeakReference<View?>

    companion object {
        // Equal to the getDarkMode() value that the branch below treats as system default.
        const val defaultThemeIndex = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is held by a local until it is returned; each get() below relies on
        // the view still being referenced elsewhere, otherwise the cast fails.
        val inflatedView = inflater.inflate(R.layout.activity_settings, null)
        viewReference = WeakReference(inflatedView)
        (viewReference.get() as View).findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundColor(SharedPreferencesManager.getBrandColor())
        (viewReference.get() as View).findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener(
            SiteClickHandler(this, 18))
        val checkDefault = (viewReference.get() as View).findViewById<ImageView>(R.id.checkDefault)
        val checkLight = (viewReference.get() as View).findViewById<ImageView>(R.id.checkLight)
        val checkDark = (viewReference.get() as View).findViewById<ImageView>(R.id.checkDark)
        val default = (viewReference.get() as View).findViewById<TextView>(R.id.systemDefaultTextView)
        val default_message = (viewReference.get() as View).findViewById<TextView>(R.id.default_message)
        val light = (viewReference.get() as View).findViewById<TextView>(R.id.lightTextView)
        val dark = (viewReference.get() as View).findViewById<TextView>(R.id.darkTextView)

        // 0 is system default, 1 light, 2 dark. Any other value matches no branch, so no check is
        // tinted and every label keeps its layout color and font.
        when (SharedPreferencesManager.getDarkMode()) {
            0 -> {
                updateCheckIcons(checkDefault, checkLight, checkDark)
                updateTextStyles(default, light, dark)
            }
            1 -> {
                // Example: stored value 1 makes checkLight visible and tinted, hides checkDefault
                // and checkDark, and shows "light" in bold brand color.
                updateCheckIcons(checkLight, checkDefault, checkDark)
                updateTextStyles(light, default, dark)
            }
            2 -> {
                updateCheckIcons(checkDark, checkLight, checkDefault)
                updateTextStyles(dark, light, default)
            }
        }

        // The trailing numbers run 0 to 3 across the four clickable views and do not follow the
        // getDarkMode() numbering. Light is 1 there but 2 here. The message under the
        // system-default option gets its own number 1 while passing the same views in the same
        // order as the default label.
        default.setOnClickListener(ThemeOptionClickListener(this, checkDefault, checkLight,
            checkDark, default, light, dark, 0))
        default_message.setOnClickListener(ThemeOptionClickListener(this, checkDefault, checkLight,
            checkDark, default, light, dark, 1))
        light.setOnClickListener(ThemeOptionClickListener(this, checkLight, checkDefault, checkDark, light, default, dark, 2))
        dark.setOnClickListener(ThemeOptionClickListener(this, checkDark, checkLight, checkDefault, dark, light, default, 3))

        return inflatedView
    }

    /**
     * Only the first check is shown and tinted. INVISIBLE keeps the others' space, so the rows do
     * not shift when the selection moves.
     */
    fun updateCheckIcons(mainCheck: ImageView, otherCheck1: ImageView, otherCheck2: ImageView) {
        mainCheck.visibility = View.VISIBLE
        otherCheck1.visibility = View.INVISIBLE
        otherCheck2.visibility = View.INVISIBLE
        mainCheck.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * The selected label gets the brand color in bold; the other two get black_90 in regular.
     * requireContext() throws if the fragment is detached, while FontCache receives the nullable
     * context as is.
     */
    fun updateTextStyles(selectedTextView: TextView, unselectedTextView: TextView, unselectedTextView2: TextView) {
        selectedTextView.setTextColor(SharedPreferencesManager.getBrandColor())
        unselectedTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_90))
        unselectedTextView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_90))
        selectedTextView.typeface = FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf")
        unselectedTextView.typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
        unselectedTextView2.typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
    }

    /**
     * If put fails, the event is still logged, with an empty JSON object.
     */
    fun saveThemeSetting(event: AnalyticsEvent, themeSetting: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("theme_setting", themeSetting)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.reportError(e)
        }
        AppUtils.logAnalyticsEvent(event, jsonObject)
    }
}
