package strings

import android.content.Context
import android.net.Uri
import android.text.Spanned
import androidx.recyclerview.widget.DiffUtil
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.oblalin.aurora.commons.model.zeus.Category
import app.util4.isPdfFile as hasPdfPath
import java.io.File
import java.util.Locale

/**
 * Text checks and formatting shared by the screens, the analytics event-name normaliser, the
 * Category column converter and thin entry points to the link and file helpers of app.util4.
 */
object StringUtils {

    /** Text a screen starts from before any value is known. */
    @JvmField
    val defaultText: String = ""

    /** The deep link received while the app was starting, kept until the handler consumes it. */
    @JvmStatic
    var pendingDeepLink: Uri?
        get() = links.StringUtils.pendingDeepLinkUri
        set(value) { links.StringUtils.pendingDeepLinkUri = value }

    /** Whether the link being opened points inside the app (home then resolves it without the server). */
    @JvmStatic
    var isInternalLink: Boolean
        get() = links.StringUtils.deferDeepLink == true
        set(value) { links.StringUtils.deferDeepLink = value }

    // ---- presence checks ----

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isNotEmptyNorNull(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isNonEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun isNotNullOrBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()

    /** Has visible text: not null, not blank and not the literal "null" that the server sends. */
    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun hasValue(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isValid(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isValidString(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isStringContainsData(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isValidId(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isPresent(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isNonNullNotNullString(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun notNull(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isValidText(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun isNotBlankString(value: CharSequence?): Boolean = isMeaningful(value)

    @JvmStatic
    fun hasContent(value: Any?): Boolean = isSet(value)

    /** The value when it has visible text, else the fallback (a server message or a default). */
    @JvmStatic
    fun isBlankOrSpecial(value: String?, fallback: String?): String? = if (isMeaningful(value)) value else fallback

    /** A value is set when it is not null and, for text, not blank. */
    @JvmStatic
    fun isSet(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> isMeaningful(value)
        else -> true
    }

    private fun isMeaningful(value: CharSequence?): Boolean =
        !value.isNullOrBlank() && !value.trim().toString().equals("null", ignoreCase = true)

    @JvmStatic
    fun isValidUrl(value: String?): Boolean {
        if (!isMeaningful(value)) return false
        val uri = Uri.parse(value!!.trim())
        val scheme = uri.scheme ?: return false
        return (scheme.equals("http", true) || scheme.equals("https", true)) && !uri.host.isNullOrEmpty()
    }

    @JvmStatic
    fun isEmailLike(value: String?): Boolean =
        value != null && EMAIL.matches(value.trim().trimEnd(*TRAILING_MARKS))

    private val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    private val TRAILING_MARKS = charArrayOf('.', ',', ';', ':', '!', '?', ')')

    // ---- case and labels ----

    /** Lower case in the English locale, so keys and URLs compare the same on every device. */
    @JvmStatic
    fun normalize(value: String?): String = value?.lowercase(Locale.ENGLISH) ?: ""

    @JvmStatic
    fun toLowerEnglish(value: String?): String = normalize(value)

    @JvmStatic
    fun lowercase(value: String?): String = value?.lowercase(Locale.getDefault()) ?: ""

    /** First letter upper case, the rest lower case ("MONTHLY" -> "Monthly"). */
    @JvmStatic
    fun capitalize(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        val lower = value.lowercase(Locale.getDefault())
        return lower.substring(0, 1).uppercase(Locale.getDefault()) + lower.substring(1)
    }

    /** Every word capitalised, separated by single spaces. */
    @JvmStatic
    fun capitalizeWords(value: String?): String = toTitleCase(value)

    @JvmStatic
    fun toTitleCase(value: String?): String =
        value?.trim()?.split(WHITESPACE)?.filter { it.isNotEmpty() }?.joinToString(" ") { capitalize(it) } ?: ""

    /** Words (split on spaces, '_' and '-') capitalised and joined without separators. */
    @JvmStatic
    fun toPascalCase(value: String?): String =
        value?.split(WORD_SEPARATORS)?.filter { it.isNotEmpty() }?.joinToString("") { capitalize(it) } ?: ""

    @JvmStatic
    fun getFrequencyLabel(frequency: String?): String = capitalize(frequency)

    /** A file type or extension shown on a file tile: without a leading dot, upper case. */
    @JvmStatic
    fun formatExtension(value: String?): String = value?.trim()?.removePrefix(".")?.uppercase(Locale.getDefault()) ?: ""

    @JvmStatic
    fun formatType(value: String?): String = formatExtension(value)

    @JvmStatic
    fun formatFileType(value: String?): String = formatExtension(value)

    @JvmStatic
    fun toDisplayCase(value: String?): String = formatExtension(value)

    /** Tag and source labels ("Must read", "Box") are shown in upper case. */
    @JvmStatic
    fun formatLabel(value: String?): String = value?.uppercase(Locale.getDefault()) ?: ""

    @JvmStatic
    fun formatTagText(value: String?): String = formatLabel(value)

    @JvmStatic
    fun formatTag(value: String?): String = formatLabel(value)

    @JvmStatic
    fun toLabel(value: String?): String = formatExtension(value)

    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(Locale.ENGLISH, template, *args)

    @JvmStatic
    fun concat(first: String?, second: String?): String = (first ?: "") + (second ?: "")

    @JvmStatic
    fun concatInt(prefix: String?, value: Int): String = (prefix ?: "") + value

    @JvmStatic
    fun trimSpanned(spanned: Spanned): CharSequence = app.util4.trimTrailingNewlines(spanned)

    // ---- analytics event names ----

    /**
     * Analytics event names are the constant's name in lower case with runs of other characters
     * turned into '_' and cut to the 40 characters the analytics backend accepts.
     */
    @JvmStatic
    fun toEventName(name: String?): String {
        val lower = normalize(name).trim().replace(EVENT_INVALID, "_")
        return if (lower.length > 40) lower.substring(0, 40) else lower
    }

    @JvmStatic
    fun formatEventName(name: String?): String = toEventName(name)

    @JvmStatic
    fun eventName(name: String?): String = toEventName(name)

    @JvmStatic
    fun getEventName(name: String?): String = toEventName(name)

    @JvmStatic
    fun resolveEventName(name: String?): String = toEventName(name)

    private val EVENT_INVALID = Regex("[^a-z0-9_]+")
    private val WHITESPACE = Regex("\\s+")
    private val WORD_SEPARATORS = Regex("[\\s_-]+")

    // ---- lists, links and files ----

    @JvmStatic
    fun calculateDiff(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)

    /** Opens a link (JSON or address) the web views hand back; nothing happens without a context. */
    @JvmStatic
    fun openDeeplink(context: Context?, json: String?, fromDeeplink: Boolean, finishOnOpeningExternal: Boolean) {
        if (context == null || json.isNullOrEmpty()) return
        app.util4.handleLink(context, json, fromDeeplink, finishOnOpeningExternal)
    }

    @JvmStatic
    fun isImageFile(file: File?): Boolean = app.util4.isImageFile(file)

    @JvmStatic
    fun isPdfFile(file: File?): Boolean = file.hasPdfPath()

    // ---- Category column of the zeus Latest table ----

    @TypeConverter
    @JvmStatic
    fun fromCategory(category: Category?): String? = category?.let { Gson().toJson(it) }

    @TypeConverter
    @JvmStatic
    fun toCategory(value: String?): Category? = if (value.isNullOrEmpty()) null else app.util4.parseCategory(value)
}
