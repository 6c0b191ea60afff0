/*
 * Collects small static helpers: starting image loads, toggling the network flag, building
 * strings, filling maps and parcels, writing a Sentry map entry, saving a shared preference, and
 * value mapping. The trailing `@JvmStatic` members forward to `util.AppUtils`, except
 * `getLocaleFor`, which goes to `utils.AppUtils`. The helpers keep no state of their own.
 */
package app.helpers

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.view.View
import base.AppContext
import app.imageload.PicassoRequest
import app.net.AppPreferences
import app.network8.PicassoImageLoader
import com.google.android.gms.common.api.Api.ApiOptions
import io.sentry.ILogger
import io.sentry.ObjectWriter
import java.io.IOException
import java.util.Locale
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext

object AppUtils {

    /**
     * A new loader is made for each request and starts loading at once; any result reaches the
     * request's target, not the caller.
     */
    fun runTask(request: PicassoRequest) {
        val imageLoader = PicassoImageLoader(request)
        imageLoader.loadIntoTarget()
    }

    fun setEnabled(enabled: Boolean) {
        AppPreferences.getInstance()
        AppPreferences.setNetworkAvailable(enabled)
    }

    /**
     * Only `value` is lowercased, so `other` must already be lowercase: ("ABC", ROOT, _, "abc") is
     * true, while ("ABC", ROOT, _, "ABC") is false. The locale matters, since Turkish lowercases
     * "I" to a dotless i.
     */
    fun equalsIgnoreCase(value: String, locale: Locale, description: String, other: String): Boolean {
        return other == value.lowercase(locale)
    }

    fun lengthOf(obj: CharSequence, field: String, transform: (Char) -> Any?, inner: String): Int {
        return obj.length
    }

    /**
     * `UInt` addition wraps modulo 2^32, and a negative `other` converts by two's complement: (5u,
     * -1) adds 4294967295u and wraps to 4u.
     */
    fun plusUInt(value: UInt, other: Int): UInt {
        return value + other.toUInt()
    }

    /**
     * Uses the inclusive end, so (1..5, 2) gives 7; `Int` overflow wraps silently.
     */
    fun endPlus(range: IntRange, other: Int): Int {
        return range.endInclusive + other
    }

    /**
     * `type` should be one of `GradientDrawable`'s gradient constants, such as `LINEAR_GRADIENT`.
     */
    fun gradientDrawable(type: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.gradientType = type
        return drawable
    }
    /**
     * A null `host` throws from `!!`; a missing id throws `NullPointerException` carrying
     * `message`.
     */
    fun findView(host: View?, id: Int, message: String): View {
        return host!!.findViewById<View?>(id) ?: throw NullPointerException(message)
    }

    /**
     * An out-of-range index throws before `transform` runs; the same holds for the unsigned-array
     * variants below.
     */
    fun mapCharAt(obj: CharSequence, index: Int, transform: (Char) -> Any?): Any? {
        return transform(obj[index])
    }

    fun mapByte(obj: UByteArray, index: Int, transform: (UByte) -> Any?): Any? {
        return transform(obj[index])
    }

    fun mapUInt(obj: UIntArray, index: Int, transform: (UInt) -> Any?): Any? {
        return transform(obj[index])
    }

    fun mapULong(obj: ULongArray, index: Int, transform: (ULong) -> Any?): Any? {
        return transform(obj[index])
    }

    fun mapUShort(obj: UShortArray, index: Int, transform: (UShort) -> Any?): Any? {
        return transform(obj[index])
    }

    /**
     * A null `other` appends as "null", so ("a", null) gives "anull".
     */
    fun concat(value: String, other: Any?): String {
        return StringBuilder(value).append(other).toString()
    }

    /**
     * The passed builder is mutated, and its whole contents are returned, not just the appended
     * part.
     */
    fun appendIntString(builder: StringBuilder, left: Int, right: String): String {
        return builder.append(left).append(right).toString()
    }


    /**
     * The list is appended through its `toString`, so [1, 2] with 'x' adds "[1, 2]x".
     */
    fun appendListChar(builder: StringBuilder, first: ArrayList<*>,last: Char ): String {
        return builder.append(first).append(last).toString()
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    fun newBuilderLong(
        first: String,
        id: Long,
        second: String
    ): StringBuilder {
        return StringBuilder(first).append(id).append(second)
    }


    /**
     * Any list already under `key` is replaced; the returned list is the same instance the map
     * holds, so filling it fills the map entry.
     */
    fun putNewListInLinkedMap(
        target: LinkedHashMap<Any?, ArrayList<Any?>>,
        key: Any?
    ): ArrayList<Any?> {
        val newValue = ArrayList<Any?>()
        target.put(key, newValue)
        return newValue
    }

    fun putNewListInMap(
        target: MutableMap<Any?, ArrayList<Any?>>,
        key: Any?
    ): ArrayList<Any?> {
        val newValue = ArrayList<Any?>()
        target.put(key, newValue)
        return newValue
    }

    /**
     * Writes the version and then the element count as a header; the caller must write every
     * element from the returned iterator so a reader finds as many entries as the count says.
     */
    fun writeListIterator(parcel: Parcel, version: Int, categories: ArrayList<*>): Iterator<*> {
        parcel.writeInt(version)
        parcel.writeInt(categories.size)
        return categories.iterator()
    }

    fun iterateIterable(
        obj: Iterable<*>, field: String, transform: (Any?) -> Any?, inner: String
    ): Iterator<*> {
        return obj.iterator()
    }

    fun iterateSequence(
        obj: Sequence<*>, field: String, transform: (Any?) -> Any?, inner: String
    ): Iterator<*> {
        // Some sequences allow only one iteration, so a second call may throw.
        return obj.iterator()
    }

    fun newWeakMap(key: String, value: String): WeakHashMap<String, String> {
        // Entries of a `WeakHashMap` can be dropped once the key string is no longer strongly
        // reachable elsewhere.
        val map = WeakHashMap<String, String>()
        map.put(key, value)
        return map
    }

    fun intRangeIterator(
        kStart: Int,
        kEnd: Int
    ): IntIterator {
        return IntRange(kStart, kEnd).iterator()
    }

    @Throws(IOException::class)
    fun sendMapValue(payload: Map<String, Any?>, key: String, writer: ObjectWriter, message: String, logger: ILogger) {
        // A missing key and a null value both yield null; the entry is written under `message`,
        // not `key`.
        val value = payload[key]

        writer.name(message)
        writer.value(logger, value)
    }


    fun putPrefBoolean(context: AppContext, name: String, mode: Int, key: String, value: Boolean) {

        val editor = context.getSharedPreferences(name, mode).edit()
        editor.putBoolean(key, value)
        // `apply` saves to disk asynchronously; the in-memory value is visible at once.
        editor.apply()
    }


    fun lerp(value: Float, start: Float, scale: Float, offset: Float): Float {
        // For example (15, 10, 2, 1) gives (15 - 10) * 2 + 1 = 11.
        return (value - start) * scale + offset
    }

    fun requireNullOptions(value: ApiOptions?) {
        // Returns for null and throws `ClassCastException` for any non-null value;
        // `requireNullElement` below does the same.
        if (value != null) throw ClassCastException()
    }

    fun requireNullElement(value: CoroutineContext.Element?) {
        if (value != null) throw ClassCastException()
    }


    @JvmStatic fun isValidString(text: String?): Boolean = util.AppUtils.isValidString(text)
    @JvmStatic fun dpToPxInt(dp: Float): Int = util.AppUtils.dpToPxInt(dp)
    @JvmStatic fun isTablet(): Boolean = util.AppUtils.isTablet()
    @JvmStatic fun isWideLayout(context: android.content.Context): Boolean = util.AppUtils.isWideLayout(context)
    @JvmStatic fun loadProfileImage(url: String?, context: android.content.Context, view: android.widget.ImageView,
                                    picasso: com.squareup.picasso.Picasso) = util.AppUtils.loadProfileImage(url, context, view, picasso)
    @JvmStatic fun setBlackIconDimmed(resId: Int, context: android.content.Context) = util.AppUtils.setBlackIconDimmed(resId, context)
    @JvmStatic fun tintLikedIcon(context: android.content.Context) = util.AppUtils.tintLikedIcon(context)
    @JvmStatic fun getLocaleFor(context: android.content.Context): Locale = utils.AppUtils.getLocaleFor(context)
    @JvmStatic fun escapeSingleQuotes(text: String?): String? = util.AppUtils.escapeSingleQuotes(text)
    @JvmStatic fun unescapeSingleQuotes(text: String?): String? = util.AppUtils.unescapeSingleQuotes(text)
    @JvmStatic fun downloadMobileContentAssets() = util.AppUtils.downloadMobileContentAssets()

    /** True for a collaboration-group id (key prefix "0F9"), which opens a site by group id. */
    @JvmStatic fun isChatterGroupId(id: String?): Boolean = id != null && id.startsWith("0F9")
}
