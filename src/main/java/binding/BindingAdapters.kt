package binding

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import androidx.room.RoomDatabase
import app.mention.NavigationEvent
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.KClass

/**
 * Small shared helpers for screens and bindings: view models, coroutine scopes, click spans,
 * navigation events, dates and image models.
 */
object BindingAdapters {

    private val SERVER_DATE_FORMATS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss")

    /** The view model of [cls] held by [owner], made by [factory] on first use. */
    @JvmStatic
    fun createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, cls: KClass<out ViewModel>): ViewModel =
        ViewModelProvider(owner, factory)[cls.java]

    @JvmStatic
    fun obtainViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, cls: KClass<out ViewModel>): ViewModel =
        createViewModel(owner, factory, cls)

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Suspends until every job of [jobs] has finished. */
    suspend fun awaitAll(jobs: List<Job>) = jobs.joinAll()

    suspend fun joinAll(jobs: List<Job>) = jobs.joinAll()

    /** A task already completed with [value]. */
    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Tasks.forResult(value)

    @JvmStatic
    fun <T : RoomDatabase> createDatabaseBuilder(context: Context, cls: Class<T>, name: String): RoomDatabase.Builder<T> =
        // the screens read some stored values on the main thread (the home screen's rating, in onCreate)
        Room.databaseBuilder(context, cls, name).allowMainThreadQueries()

    /** Glide model for an image url, or null when there is no url. */
    @JvmStatic
    fun buildImageModel(url: String?): GlideUrl? = if (url.isNullOrBlank()) null else GlideUrl(url)

    @JvmStatic
    fun createPeopleEvent(userId: String?): NavigationEvent =
        NavigationEvent(userId, "people", null, userId, null, null, null, null, null)

    @JvmStatic
    fun createSiteEvent(siteName: String?, siteId: String?): NavigationEvent =
        NavigationEvent(siteId, "site", siteId, null, null, null, siteName, null, siteName)

    /** Makes [start]..[end] of [text] tappable through [span], drawn in [color] with [typeface]. */
    @JvmStatic
    fun applyClickSpan(span: ClickableSpan, text: Spannable, start: Int, end: Int, color: Int, typeface: Typeface?) {
        if (start < 0 || end > text.length || start >= end) return
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (typeface != null) {
            text.setSpan(TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** A server UTC timestamp shown as a local date such as "Mar 4, 2024"; unparsable input is returned as is. */
    @JvmStatic
    fun convertDate(serverDate: String): String {
        for (pattern in SERVER_DATE_FORMATS) {
            val parser = SimpleDateFormat(pattern, Locale.US)
            parser.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date = parser.parse(serverDate) ?: continue
                return SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return serverDate
    }

    @JvmStatic
    fun convertRatedAt(ratedAt: String): String = convertDate(ratedAt)

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Reports a favourite tap on [recordId] to [listener]; the item type is left empty. */
    @JvmStatic
    fun toggleFavourite(listener: FavouriteListener, recordId: String, action: String, isFavourite: Boolean) {
        listener.handleFavouriteClick(recordId, action, isFavourite, "")
    }

    private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) = apply(paint)

        override fun updateMeasureState(paint: TextPaint) = apply(paint)

        private fun apply(paint: Paint) {
            paint.typeface = typeface
        }
    }
}
