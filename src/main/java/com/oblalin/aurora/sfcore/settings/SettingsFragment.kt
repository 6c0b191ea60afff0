/*
 * Builds the theme settings page. It inflates the layout, colors the toolbar with the brand color,
 * sends back-button clicks to ClickDispatcher, and marks the stored dark-mode value (0, 1 or 2) as
 * the current choice among three rows. Each row gets a ThemeOptionClickListener that lists its own
 * views first, followed by the other two, together with its index. highlightThemeIcon and
 * highlightThemeText take views in that same order: they show the chosen check icon and a bold
 * brand-colored label, and they hide and grey the other two. trackThemeSetting sends an analytics
 * event carrying a theme_setting value.
 */
package com.oblalin.aurora.sfcore.settings

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.clicks.ClickDispatcher
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import fonts.FontCache
import logging.LogUtils
import org.json.JSONObject
import preferences.SharedPreferencesManager
import app.settings.theme.ThemeOptionClickListener
import java.lang.ref.WeakReference

class SettingsFragment : BaseFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from the container are not applied; the view
        // is held by a local until it is returned.
        val view = inflater.inflate(R.layout.sf_activity_settings, null)
        // Only a weak reference is kept, so this field does not keep the view alive once it is
        // detached. Readers must handle a null or cleared reference.
        rootView = WeakReference(view)
        val toolbar =
            view.findViewById<View>(R.id.toolbar) as Toolbar
        val brandColor = SharedPreferencesManager.getBrandColor()
        toolbar.setBackgroundColor(brandColor)
        val backbutton =
            view.findViewById<View>(R.id.backbutton_action) as RelativeLayout
        backbutton.setOnClickListener(
            ClickDispatcher(
                this,
                29
            )
        )


        /* settings toggle */
        val defaultCheckImg = view.findViewById<View>(R.id.checkDefault) as ImageView
        val lightCheckImg = view.findViewById<View>(R.id.checkLight) as ImageView
        val darkCheckImg = view.findViewById<View>(R.id.checkDark) as ImageView
        val defaultThemeTextView = view.findViewById<View>(R.id.systemDefaultTextView) as TextView
        val lightThemeTextView = view.findViewById<View>(R.id.lightTextView) as TextView
        val darkThemeTextView = view.findViewById<View>(R.id.darkTextView) as TextView
        val parentDefault = view.findViewById<View>(R.id.defaultParentLayout) as LinearLayout
        // getDarkMode is read up to three times. Any value other than 0, 1 or 2 leaves all checks
        // and labels as they were inflated.
        if (SharedPreferencesManager.getDarkMode() == 0) {
            highlightThemeIcon(defaultCheckImg, lightCheckImg, darkCheckImg)
            highlightThemeText(
                defaultThemeTextView,
                lightThemeTextView,
                darkThemeTextView
            )
        } else if (SharedPreferencesManager.getDarkMode() == 1) {
            highlightThemeIcon(lightCheckImg, defaultCheckImg, darkCheckImg)
            highlightThemeText(
                lightThemeTextView,
                defaultThemeTextView,
                darkThemeTextView
            )
        } else if (SharedPreferencesManager.getDarkMode() == 2) {
            highlightThemeIcon(darkCheckImg, lightCheckImg, defaultCheckImg)
            highlightThemeText(
                darkThemeTextView,
                lightThemeTextView,
                defaultThemeTextView
            )
        }
        val defaultThemeOptionClickListener = ThemeOptionClickListener(
            this,
            defaultCheckImg,
            lightCheckImg,
            darkCheckImg,
            defaultThemeTextView,
            lightThemeTextView,
            darkThemeTextView,
            0
        )
        // The whole default row takes clicks, while light and dark take clicks only on their
        // labels.
        parentDefault.setOnClickListener(defaultThemeOptionClickListener)
        lightThemeTextView.setOnClickListener(
            ThemeOptionClickListener(
                this,
                lightCheckImg,
                defaultCheckImg,
                darkCheckImg,
                lightThemeTextView,
                defaultThemeTextView,
                darkThemeTextView,
                1
            )
        )

        darkThemeTextView.setOnClickListener(
            ThemeOptionClickListener(
                this,
                darkCheckImg,
                lightCheckImg,
                defaultCheckImg,
                darkThemeTextView,
                lightThemeTextView,
                defaultThemeTextView,
                2
            )
        )
        return view
    }


    fun highlightThemeIcon(
        selectedImg: ImageView,
        deSelectedImg: ImageView,
        deSelectedImg2: ImageView
    ) {
        // INVISIBLE rather than GONE keeps the space of the hidden checks, so the rows do not
        // shift when the selection moves.
        selectedImg.visibility = View.VISIBLE
        deSelectedImg.visibility = View.INVISIBLE
        deSelectedImg2.visibility = View.INVISIBLE
        // SRC_ATOP tints the visible check with the brand color and keeps its shape.
        selectedImg.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP)
    }

    fun highlightThemeText(
        selectedTextView: TextView,
        unselectedTextView: TextView,
        unselectedTextView2: TextView
    ) {
        selectedTextView.setTextColor(SharedPreferencesManager.getBrandColor())
        // requireContext throws when the fragment is not attached, so this helper must run only
        // while it is attached.
        unselectedTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_90))
        unselectedTextView2.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_90
            )
        )
        // Fonts are looked up by asset name through FontCache. The selected label becomes bold and
        // the other two regular.
        selectedTextView.setTypeface(
            FontCache.getInstance(
                context
            ).getFont("Roboto-Bold.ttf")
        )
        unselectedTextView.setTypeface(
            FontCache.getInstance(
                context
            ).getFont("Roboto-Regular.ttf")
        )
        unselectedTextView2.setTypeface(
            FontCache.getInstance(
                context
            ).getFont("Roboto-Regular.ttf")
        )
    }

    fun trackThemeSetting(event: AnalyticsEvent, s: String?) {
        // This builds a one-field payload. A null s leaves it empty, because JSONObject.put with a
        // null value removes the key. If put throws, the exception is logged and the event is
        // still sent.
        val extraJson = JSONObject()
        try {
            extraJson.put("theme_setting", s)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.logException(e)
        }
        AnalyticsTracker.track(event, extraJson)
    }

    /**
     * Set in onCreateView and null until then.
     */
    var rootView: WeakReference<View>? = null
}
