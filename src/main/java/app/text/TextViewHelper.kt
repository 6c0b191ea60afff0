package app.text

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.model2.GetKeyUploadVideo
import app.net.AppPreferences
import com.oblalin.aurora.commons.callback.IExpandableTextViewCallbacks
import com.simpplr.cb.arcfield.R
import kotlinx.coroutines.CoroutineScope
import org.apache.commons.lang3.StringEscapeUtils

/**
 * Text helpers: collapsible "see more" text, server text decoding, rich-content input connections
 * for the compose fields, and lifecycle-bound collection of screen state.
 */
object TextViewHelper {

    /** The latest video-host upload key and player settings, kept for the next video upload. */
    @JvmStatic
    var kalturaConfig: GetKeyUploadVideo? = null

    /** Where a fetched upload key is stored; the same value as [kalturaConfig]. */
    @JvmStatic
    var lastKeyResponse: GetKeyUploadVideo?
        get() = kalturaConfig
        set(value) {
            kalturaConfig = value
        }

    /**
     * Shows [text] cut to [maxLines] lines ending in a "see more" link in the brand colour; tapping
     * the link shows the whole text.
     */
    @JvmStatic
    fun setExpandableText(textView: TextView, maxLines: Int, text: String) {
        textView.tag = null
        textView.text = text
        applyExpandableText(
            textView, maxLines, text, textView.context.getString(R.string.common_see_more),
            true, AppPreferences.getBrandColor(), false
        )
    }

    /**
     * Lays [text] out in [textView] and, once measured, cuts it to [maxLines] lines with [moreText]
     * as the link (no cut when [maxLines] is not positive or the text is not [isExpandable]).
     */
    @JvmStatic
    fun applyExpandableText(
        textView: TextView,
        maxLines: Int,
        text: String,
        moreText: String,
        isExpandable: Boolean,
        moreColor: Int,
        showLessEnabled: Boolean
    ) {
        textView.viewTreeObserver.addOnGlobalLayoutListener(
            ExpandTextLayoutListener(
                maxLines, moreColor, textView, InlineExpand(textView, text), text, moreText,
                isExpandable, false, showLessEnabled
            )
        )
        textView.requestLayout()
    }

    /** [text] with its trailing [linkText] made the "see more" link of [textView]. */
    @JvmStatic
    fun buildExpandableText(
        text: String,
        textView: TextView,
        lineLimit: Int,
        linkText: String,
        moreColor: Int,
        moreText: String,
        originalText: String,
        isExpandable: Boolean,
        showLessEnabled: Boolean,
        callbacks: IExpandableTextViewCallbacks
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val start = text.lastIndexOf(linkText)
        if (linkText.isNotEmpty() && start >= 0) {
            builder.setSpan(
                SeeMoreSpan(moreColor, lineLimit, textView, callbacks, originalText, moreText, isExpandable, showLessEnabled),
                start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /** Expands the text in place when its link is tapped; links inside it open in the browser. */
    private class InlineExpand(private val textView: TextView, private val fullText: String) :
        IExpandableTextViewCallbacks {
        override fun clickedOnSeeMore() {
            textView.tag = "expanded"
            textView.text = fullText
        }

        override fun clickedLink(replacePlaceholdersWithPlusSymbol: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(replacePlaceholdersWithPlusSymbol))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            textView.context.startActivity(intent)
        }
    }

    /** Runs [block] each time [lifecycle] is at least started, cancelling it when it stops. */
    suspend fun runOnLifecycle(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)

    suspend fun runWithLifecycle(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)

    /** The connection of [view] able to receive rich content (images) committed by the keyboard. */
    @JvmStatic
    fun wrapInputConnection(view: View, editorInfo: EditorInfo, connection: InputConnection): InputConnection =
        InputConnectionCompat.createWrapper(view, connection, editorInfo)

    @JvmStatic
    fun createInputWrapper(view: View, editorInfo: EditorInfo, connection: InputConnection): InputConnection =
        InputConnectionCompat.createWrapper(view, connection, editorInfo)

    /** [connection] passing rich content committed by the keyboard to [listener]. */
    @JvmStatic
    fun wrapInputConnection(
        connection: InputConnection,
        editorInfo: EditorInfo,
        listener: InputConnectionCompat.OnCommitContentListener
    ): InputConnection = InputConnectionCompat.createWrapper(connection, editorInfo, listener)

    @JvmStatic
    fun wrapConnection(
        connection: InputConnection,
        editorInfo: EditorInfo,
        listener: InputConnectionCompat.OnCommitContentListener
    ): InputConnection = InputConnectionCompat.createWrapper(connection, editorInfo, listener)

    @JvmStatic
    fun createWrapper(
        connection: InputConnection,
        editorInfo: EditorInfo,
        listener: InputConnectionCompat.OnCommitContentListener
    ): InputConnection = InputConnectionCompat.createWrapper(connection, editorInfo, listener)

    /** Server message text with its HTML entities (&amp;amp;, &amp;#39; ...) decoded. */
    @JvmStatic
    fun formatMessage(message: String): String = StringEscapeUtils.unescapeHtml4(message)

    @JvmStatic
    fun formatBody(body: String?): String? = body?.let { StringEscapeUtils.unescapeHtml4(it) }

    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = first == second

    /**
     * Whether the survey entry shows in the drawer: the survey feature must be on, and the org's
     * survey access setting must not shut it off ("none").
     */
    @JvmStatic
    fun isSurveyAllowed(surveyAccess: String?, surveyEnabled: Boolean?): Boolean =
        surveyEnabled == true && !"none".equals(surveyAccess, ignoreCase = true)
}
