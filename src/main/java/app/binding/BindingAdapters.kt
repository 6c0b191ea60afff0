package app.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.Toast
import app.mention.NavigationEvent
import kotlinx.coroutines.flow.MutableStateFlow

/** Span, intent, toast and state-flow helpers for the carousel, start-up and profile code. */
object BindingAdapters {

    /**
     * Makes [start]..[end] of [text] clickable through [span], in [color] and [typeface]. A range
     * outside the text is left alone.
     */
    @JvmStatic
    fun applyClickableSpan(span: Any, text: SpannableString, start: Int, end: Int, color: Int, typeface: Typeface?) {
        if (start < 0 || end > text.length || start >= end) return
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (typeface != null) {
            val typefaceSpan: Any = if (Build.VERSION.SDK_INT >= 28) TypefaceSpan(typeface) else StyleSpan(typeface.style)
            text.setSpan(typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Where tapping a user's name leads: that person's profile. */
    @JvmStatic
    fun createUserNavigation(userId: String?): NavigationEvent = binding.BindingAdapters.createPeopleEvent(userId)

    /** Where tapping a site's name leads: the site [siteId], titled [siteName]. */
    @JvmStatic
    fun createSiteNavigation(siteName: String?, siteId: String?): NavigationEvent =
        binding.BindingAdapters.createSiteEvent(siteName, siteId)

    /** The intent that starts the app from its launcher entry. */
    @JvmStatic
    fun createLaunchIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName).addCategory(Intent.CATEGORY_LAUNCHER)

    @JvmStatic
    fun <T> toStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun showToast(activity: Activity, message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
