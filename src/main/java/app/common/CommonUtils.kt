package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2
import app.core.state.AppPreferences
import app.util.EventDateFormatter
import com.oblalin.aurora.sfcore.NetworkActivity
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.core.ads.GlobalEventBus
import app.core.session.SessionUtils
import app.share.NetworkErrorMapper
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import retrofit2.Response
import java.util.UUID

object CommonUtils {

    @JvmStatic
    fun elementAtOffset(list: ArrayList<*>, i: Int): Any? = list[list.size + i]

    @JvmStatic
    fun concatTwo(first: String?, second: String?): String {
        return StringBuilder().append(first).append(second).toString()
    }

    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String {
        return StringBuilder().append(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun regexReplace(pattern: String, input: String, replacement: String): String =
        pattern.toRegex().replace(input, replacement)

    @JvmStatic
    fun getTextLength(text: EditText): Int {
        return text.text.toString().length
    }

    @JvmStatic
    fun newIntentWithExtra(context: Context, target: Class<*>, key: String, value: String): Intent {
        return Intent(context, target).putExtra(key, value)
    }

    @JvmStatic
    fun beginTransaction(checkedManager: FragmentManager, manager: FragmentManager): a_2 {
        return a_2(manager)
    }

    @JvmStatic
    fun beginTransactionChecked(checkedManager: FragmentManager, manager: FragmentManager, label: String): a_2 {
        return a_2(manager)
    }

    @JvmStatic
    fun elementFromEnd(list: ArrayList<*>, i: Int): Any? = list[list.size - i]

    @JvmStatic
    fun buildLocalizedMessage(context: Context, resId: Int, builder: StringBuilder, formatter: EventDateFormatter, value: String): String {
        builder.append(context.getString(resId))
        builder.append(formatter.formatAtTime(value))
        return builder.toString()
    }

    /** "Today"/"Tomorrow" ([dayResId]) followed by the time of [date], e.g. "Today 10:30 AM". */
    @JvmStatic
    fun dayWithTime(context: Context, dayResId: Int, builder: StringBuilder, formatter: EventDateFormatter, date: String?): String {
        builder.append(context.getString(dayResId))
        builder.append(formatter.formatTime(date))
        return builder.toString()
    }

    @JvmStatic
    fun appendInteger(integer: Int?, builder: StringBuilder): String {
        return builder.append(integer!!).toString()
    }

    @JvmStatic
    fun concatInt(first: String, value: Int): String {
        return StringBuilder(first).append(value).toString()
    }

    @JvmStatic
    fun concatIntString(first: String, value: Int, second: String): String {
        return StringBuilder(first).append(value).append(second).toString()
    }

    @JvmStatic
    fun concatLong(first: String, value: Long): String {
        return StringBuilder(first).append(value).toString()
    }

    @JvmStatic
    fun concatUri(first: String, uri: Uri): String {
        return StringBuilder(first).append(uri).toString()
    }

    @JvmStatic
    fun joinTwo(first: String?, second: String?): String {
        return first + second
    }

    @JvmStatic
    fun joinThree(first: String, second: String, third: String): String {
        return first + second + third
    }

    @JvmStatic
    fun joinFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendLongString(builder: StringBuilder, value: Long, second: String): String {
        builder.append(value)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderFrom(first: String): StringBuilder {
        return StringBuilder().append(first)
    }

    @JvmStatic
    fun newBuilderIntString(first: String, value: Int, second: String): StringBuilder {
        return StringBuilder(first).append(value).append(second)
    }

    @JvmStatic
    fun newBuilderTwo(first: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun newBuilderThree(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    @JvmStatic
    fun ensureContext(context: Context, s: String) {
        val formatted = LinkedHashMap<Any, Any>()
    }

    @JvmStatic
    fun rejectNonNull(o: Any?) {
        if (o != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun showNetworkError(s: String, activity: NetworkActivity) {
        activity.showNetworkFailError(Throwable(s))
    }

    @JvmStatic
    fun showZeusNetworkError(s: String, activity: com.oblalin.aurora.zeus.NetworkActivity) {
        activity.showNetworkFailError(Throwable(s))
    }

    @JvmStatic
    fun storeFlag(flag: Boolean) {
        AppPreferences.setNetworkAvailable(flag)
    }

    /** Set once the user finished logging in during this process. */
    @JvmField
    var isLoginDone = false

    @JvmStatic
    fun log(tag: String, message: String?) = SessionUtils.logEvent(tag, message)

    @JvmStatic
    fun logException(e: Throwable?) = SessionUtils.logException(e)

    @JvmStatic
    fun isNetworkAvailable(): Boolean = app.util.AppUtils.isNetworkAvailable()

    @JvmStatic
    fun isNetworkConnected(): Boolean = app.util.AppUtils.isNetworkAvailable()

    @JvmStatic
    fun isValidText(text: String?): Boolean = app.util.AppUtils.isValidText(text)

    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun getSegmentId(): String = SessionUtils.getSegmentId()

    /** The app-wide bus failures are posted on. */
    @JvmStatic
    fun getSharedBus(): GlobalEventBus = GlobalEventBus

    /** Fails with [message] when [target] is null. */
    @JvmStatic
    fun consume(target: Any?) {
        requireNotNull(target) { "target" }
    }

    /** The view [id] inside the balloon's content; throws with [message] when it is missing. */
    @JvmStatic
    fun findBalloonView(balloon: Balloon, id: Int, message: String): View =
        balloon.getContentView().findViewById(id) ?: throw NullPointerException(message)

    /** The placeholder drawable [resId] of the feed's image tiles, loaded for [context]. */
    @JvmStatic
    fun preparePlaceholder(resId: Int, context: Context): android.graphics.drawable.Drawable? =
        ContextCompat.getDrawable(context, resId)

    /** The widest the feed's image tiles may be laid out, in pixels: the tab max width kept at launch. */
    @JvmStatic
    val maxScreenWidth: Int
        get() = com.google.firebase.crashlytics.internal.common.g_2.v

    /** Tints the drawable [resId] (shared by every view using it) in the 90% black of the theme. */
    @JvmStatic
    fun tintBlack90Icon(resId: Int, context: Context) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.black_90))
    }

    /** Tints the shared liked-icon drawable in the brand colour. */
    @JvmStatic
    fun onItemLiked(context: Context) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.content_liked) ?: return
        DrawableCompat.setTint(drawable, AppPreferences.getBrandColorInt())
    }

    /** Tints the shared unliked-icon drawable [resId] back to 90% black. */
    @JvmStatic
    fun onItemUnliked(resId: Int, context: Context) = tintBlack90Icon(resId, context)

    /** Hides the soft keyboard opened for [view]. */
    @JvmStatic
    fun hideKeyboard(view: View?) = app.image2.ViewUtils.hideKeyboard(view)

    /** Turns HTML entities written into [url] (such as "&amp;") back into plain characters. */
    @JvmStatic
    fun prepareUrl(url: String): String =
        android.text.Html.fromHtml(url, android.text.Html.FROM_HTML_MODE_LEGACY).toString()

    /** Shows the error [code] on the screen of [context] when it can show one. */
    @JvmStatic
    fun showErrorMessage(code: String, context: Context?) {
        when (context) {
            is com.oblalin.aurora.zeus.NetworkActivity -> showZeusNetworkError(code, context)
            is NetworkActivity -> showNetworkError(code, context)
        }
    }

    @JvmStatic
    fun handleError(response: Response<*>): Throwable = NetworkErrorMapper.mapResponseError(response)

    @JvmStatic
    fun handleException(e: Throwable?): Throwable = app.core.session.NetworkUtils.toNetworkError(e)

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** A new key for one verification attempt. */
    @JvmStatic
    fun getUniqueInt(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun concat(first: String, second: String, third: String): String = concatThree(first, second, third)

    @JvmStatic
    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String =
        joinFive(first, second, third, fourth, fifth)

    @JvmStatic
    fun builderOf(first: String?): StringBuilder = StringBuilder(first.orEmpty())

    @JvmStatic
    fun concatBuilder(first: String?, second: String?): StringBuilder = StringBuilder(first.orEmpty()).append(second)

    @JvmStatic
    fun joinBuilder(first: String?, second: String?, third: String?): StringBuilder =
        StringBuilder(first.orEmpty()).append(second).append(third)

    /** The element [offset] places from the list's end (-1 = last); null when out of range. */
    @JvmStatic
    fun elementRelativeToSize(list: List<*>, offset: Int): Any? = list.getOrNull(list.size + offset)

    @JvmStatic
    fun get(list: List<*>, offset: Int): Any? = list.getOrNull(list.size + offset)

    /** The element [offset] places before the end (1 = last); null when out of range. */
    @JvmStatic
    fun getBeforeEnd(list: List<*>, offset: Int): Any? = list.getOrNull(list.size - offset)

    /** [value] as the element type the caller expects (an unchecked cast; the value is returned as is). */
    @JvmStatic
    fun cast(value: Any?): Any? = value
    /** The stored network flag that [storeFlag] sets: true while the device counts as online. */
    @JvmStatic
    fun getFlag(): Boolean = !AppPreferences.isOfflineMode()

    /**
     * Applies an alert/scroll event ([event], a FlagSet from the shared bus) to a screen's alert
     * bar [alertText], as the home screens do: new alerts (checked) show the count and refresh the
     * alert data, a list scrolled down (enabled) hides the bar, back at its top (selected) shows
     * the count again. [list], [progress] and [screen] are the screen's list, spinner and name.
     */
    @JvmStatic
    fun setHomeHighlightProperty(event: Any?, list: View?, progress: View?, alertText: android.widget.TextView?, screen: String?) {
        val flags = event as? app.core.ads.FlagSet ?: return
        if (alertText == null) return
        val showCount = {
            if (AppPreferences.alertCount > 0) {
                app.util.AppUtils.setAlertCountText(alertText)
                alertText.visibility = View.VISIBLE
            } else alertText.visibility = View.GONE
        }
        when {
            flags.isChecked -> { showCount(); app.sync2.SyncManager.getInstance().fetchAlertData() }
            flags.isEnabled -> alertText.visibility = View.GONE
            flags.isSelected -> showCount()
        }
    }
}
