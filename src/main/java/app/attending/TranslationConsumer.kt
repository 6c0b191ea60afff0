/*
 * Applies a translation result to the event detail fragment and flips the fragment between
 * translated and original display. The title and body are cached in fragment.sessionCache and
 * fragment.pendingRequests under map["target"]. The title view and web view are then refilled from
 * the cache entry keyed by userLocale when isLoaded is true, or by userLanguage otherwise. Finally
 * isLoaded is toggled, and the banner text, button label, attribution image and progress bar are
 * set to match the new state.
 */
package app.attending

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ProgressBar
import app.analytics.AnalyticsTracker
import app.core.state.AppPreferences
import app.language.LanguageUtils
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import io.reactivex.functions.Consumer

class TranslationConsumer(val fragment: EventDetailFragment, val map: HashMap<String, String>, val context: Context) : Consumer<Any> {
    override fun accept(t: Any) {
        // A value that is not an ArrayList throws ClassCastException here. An empty list skips
        // both content updates but still toggles the state below.
        val translation = t as ArrayList<String>
        // The first entry is the translated title, the second the translated body
        if (translation.size > 0) {
            // map must hold a "target" key, otherwise !! throws NullPointerException.
            fragment.sessionCache[map["target"]!!] = translation[0]
            (fragment.findViewCached(R.id.titleName) as CustomTextView_Semibold)
                    .setText((if (fragment.isLoaded) fragment.userLocale else fragment.userLanguage)?.let { fragment.sessionCache[it] } as CharSequence?)
        }
        if (translation.size > 1) {
            // The body is read back with a cast to String, so a cached body must exist under the
            // chosen language key before the web view can load.
            fragment.pendingRequests[map["target"]!!] = translation[1]
            (fragment.findViewCached(R.id.webView) as AdvancedWebView).loadDataWithBaseURL(AppPreferences.getBaseUrl(), AppUtils.buildContentHtml((if (fragment.isLoaded) fragment.userLocale else fragment.userLanguage)?.let { fragment.pendingRequests[it] } as String, AppPreferences.getBaseUrl()), "text/html", "utf-8", AppPreferences.getBaseUrl())
        }
        // The toggle happens after the content is set, so the reads above use the previous state:
        // when isLoaded is false before the call, userLanguage entries are shown and the flag
        // becomes true.
        fragment.isLoaded = !fragment.isLoaded
        // After the toggle, true names userLanguage as the translated-into language, and false
        // names userLocale as the published-in language.
        val msg: String = LanguageUtils.getLanguageName(context, if (fragment.isLoaded) fragment.userLanguage else fragment.userLocale)
        (fragment.findViewCached(R.id.textTranslate) as CustomTextView_Regular).setText(if (fragment.isLoaded) context.getString(R.string.translated_into_language, msg) else context.getString(R.string.published_in_language, msg))
        (fragment.findViewCached(R.id.textTranslateButton) as CustomTextView_Regular).setText(if (fragment.isLoaded) R.string.view_original else R.string.translate)
        (fragment.findViewCached(R.id.textTranslate) as CustomTextView_Regular).setMovementMethod(LinkMovementMethod.getInstance())
        (fragment.findViewCached(R.id.textTranslate) as CustomTextView_Regular).setHighlightColor(AppPreferences.getBrandColorInt())
        (fragment.findViewCached(R.id.textTranslate) as CustomTextView_Regular).invalidate()
        (fragment.findViewCached(R.id.imageGoogle) as SimpplrImageView).visibility = (if (fragment.isLoaded) View.VISIBLE else View.GONE)
        (fragment.findViewCached(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
        // Only a switch to translated display is reported; returning to the original does not
        // reset the flag.
        if (fragment.isLoaded) {
            AnalyticsTracker.getInstance().setTranslationShown(true)
        }
    }

}
