/*
 * Binds a content item's title, image, event date and click handling onto a small card view for a
 * question detail page. Each setter stores its value, sets one bit in mDirtyFlags and calls
 * requestRebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose mask bits are set. invalidateAll, which the init block calls,
 * replaces the flags with 0x10, a bit present in every mask, so the first pass updates every view
 * and attaches the click listener. Clicks come back through _internalCallbackOnClick, which hands
 * the current content to the page callback.
 */
package app.databinding4

import app.core.LocaleHelper
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.datepicker.a0_2
import com.google.android.material.imageview.ShapeableImageView
import com.simpplr.cb.arcfield.R
import sdk.pendo.io.R.id as PendoResourceIds
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.generated.callback.OnClickListener
import com.oblalin.aurora.commons.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import com.oblalin.aurora.commons.model.question.Content
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import base.AppContext
import utils.AppUtils
import strings.StringUtils
import app.image2.ViewUtils

/**
 * The secondary constructor fills an eight-slot bindings array with mapBindings. Slots 1 to 5 go
 * to the superclass views, slot 0 is the root ConstraintLayout, and slots 6 and 7 are only listed
 * in sViewsWithIds.
 */
class ContentItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                             bindings: Array<Any?>) : QuestionDetailBinding(bindingComponent, root, bindings[2] as LinearLayout?, bindings[1] as ShapeableImageView?,
        bindings[4] as CustomTextView_Regular?, bindings[3] as CustomTextView_Semibold?, bindings[5] as CustomTextView_Semibold?),
        OnClickListenerListener {
    val mCallback10: a0_2
    /**
     * Starts with every bit set so the object counts as pending before the init block runs, and
     * invalidateAll then narrows it to 0x10. The bits are 0x1 content, 0x2 imageLoader, 0x4
     * callback, 0x8 id and 0x10 full rebind.
     */
    var mDirtyFlags = (-0x1).toLong()
    val mboundView0: ConstraintLayout
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)) {}

    /**
     * Reports true while any setter or invalidateAll has left a bit that executeBindings has not
     * yet consumed.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    public override fun invalidateAll() {
        // This is an assignment, not an OR, so bits set by earlier setters are dropped; nothing is
        // lost because 0x10 is in every mask executeBindings tests.
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bit 0x4 appears in no mask in executeBindings. The callback is only read when a click
     * arrives, so setting it changes no view.
     */
    override fun setCallback(Callback: IQuestionDetailPageCallback?) {
        this.mCallback = Callback
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setContent(Content: Content?) {
        this.mContent = Content
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(31)
        requestRebind()
    }

    /**
     * Bit 0x8 falls under mask 0x19, so a new id reruns the date text.
     */
    override fun setId(Id: Long?) {
        this.mId = Id
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(134)
        requestRebind()
    }

    override fun setUserTimeZone(UserTimeZone: Long?) {
        this.mUserTimeZone = UserTimeZone
        // Bit 0x20 marks UserTimeZone; no expression of this layout reads it.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        notifyPropertyChanged(304)
        requestRebind()
    }

    /**
     * Bit 0x2 falls only under mask 0x13, so a new loader reloads the image without touching text
     * or visibility.
     */
    override fun setImageLoader(ImageLoader: Picasso?) {
        this.mImageLoader = ImageLoader
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Copies and clears the flags inside the lock before reading any field. A setter that runs
     * during this pass therefore sets a fresh bit and gets its own pass.
     */
    public override fun executeBindings() {
        var titleJava: String? = null
        var startTime: String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val content = mContent
        val imageLoader = mImageLoader
        val id = mId
        var eventVisibiltiy = 0
        var j2petVisibility = 0
        var contentType: String? = null
        // 0x1b combines content, imageLoader, id and full rebind. Within it, mask 0x11 covers
        // content-only work and 0x19 also covers the date fields.
        if ((dirtyFlags and 0x1bL) != 0L) {
            var j2 = dirtyFlags and 0x11L
            if (j2 != 0L) {
                val isParentEqual = content == null
                if (content != null) {
                    titleJava = content.title
                }
                val isEventType = ViewDataBinding.safeUnbox(isParentEqual)
                if (j2 != 0L) {
                    dirtyFlags = dirtyFlags or (if (isEventType) 0x100L else 0x80L)
                }
                // A null content hides the whole card by setting the root to GONE; any non-null
                // content shows it, even with a null title.
                eventVisibiltiy = if (isEventType) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                if (content != null) {
                    startTime = content.startsAt
                    contentType = content.type
                }
                j2 = dirtyFlags and 0x11L
                if (j2 != 0L) {
                    // Uses case-insensitive matching for dateLayout visibility, as the date text
                    // further down does.
                    val isEqualIgnoreCase = ViewDataBinding.safeUnbox(contentType.equals("event", ignoreCase = true))
                    if (j2 != 0L) {
                        dirtyFlags = dirtyFlags or (if (isEqualIgnoreCase) 0x40L else 0x20L)
                    }
                    // Kotlin's nullable String.equals treats a null type as unequal, so dateLayout
                    // is GONE; "EVENT" or "Event" show it.
                    j2petVisibility = if (isEqualIgnoreCase) View.VISIBLE else View.GONE
                }
            }
        }
        val imageFlags = dirtyFlags and 0x13L
        val dateFlags = dirtyFlags and 0x19L
        if (dateFlags != 0L) {
            ViewDataBinding.safeUnbox(id)
        }
        // Applied only for content or full rebinds, together with the title text.
        if ((dirtyFlags and 0x11L) != 0L) {
            dateLayout.visibility = j2petVisibility
            mboundView0.visibility = eventVisibiltiy
            b0_2.T(subtitle, titleJava)
        }
        if (imageFlags != 0L) {
            // Runs when the content, loader or full-rebind bit is set, passing whatever is
            // current, including a null content or loader.
            ViewUtils.loadContentImage(image, content, imageLoader)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // Only the full-rebind bit attaches the listener, so it is set once per invalidateAll
            // rather than on every content change.
            mboundView0.setOnClickListener(mCallback10)
        }
        if (dateFlags != 0L) {
            // day of month of an event's start
            if (contentType.equals("event", ignoreCase = true) && StringUtils.isNotEmpty(startTime)) {
                // When the type is not an event or startsAt is empty, name keeps its earlier text.
                // Otherwise it is set here, to an empty string if parsing throws.
                var date = ""
                val dateString = startTime ?: ""
                val context = name.context
                try {
                    // The pattern expects millisecond precision and a numeric zone offset such as
                    // +0000; a string without either makes parse throw, and the day stays empty.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleHelper.getLocale(AppContext.language))
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    var parsedDate = format.parse(dateString)
                    if (parsedDate != null) {
                        parsedDate = Date(parsedDate.time)
                    }
                    val calendar = Calendar.getInstance()
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                    }
                    // dayFormat has no time zone set, so the day is formatted in the device's
                    // default zone. An instant just after midnight UTC can therefore show the
                    // previous day in a zone west of UTC.
                    val dayFormat = SimpleDateFormat("dd", LocaleHelper.getLocale(AppContext.language))
                    val symbols = DateFormatSymbols(Locale.getDefault())
                    symbols.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
                    dayFormat.dateFormatSymbols = symbols
                    // "dd" always yields two digits, so the fifth day of a month shows as "05".
                    date = if (parsedDate != null) dayFormat.format(parsedDate) else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                name.text = date
            }
            // upper-cased short month name of an event's start
            if (contentType.equals("event", ignoreCase = true) && StringUtils.isNotEmpty(startTime)) {
                var month = ""
                val dateString = startTime ?: ""
                // This parser reads the same milliseconds and numeric zone as the day above, so
                // day and month come from the same instant.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleHelper.getLocale(AppContext.language))
                format.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    var parsedDate = format.parse(dateString)
                    if (parsedDate != null) {
                        parsedDate = Date(parsedDate.time)
                    }
                    val monthFormat: DateFormat = SimpleDateFormat("MMM", LocaleHelper.getLocale(AppContext.language))
                    if (parsedDate != null) {
                        // The month abbreviation comes from the app locale and is then upper-cased
                        // with the device locale; with an English app locale, the third month
                        // gives "MAR".
                        month = monthFormat.format(parsedDate).uppercase(Locale.getDefault())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // As with name, title is written only for events with a start time, and it gets an
                // empty string if parsing fails.
                title.text = month
            }
        }
    }

    /**
     * Reads mContent and mCallback at click time, so the latest values set are used. sourceId and
     * the view are ignored, and nothing happens when no callback is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val content = mContent
        val callback = mCallback

        if (callback != null) {

            callback.openContentDetail(content)
        }
    }

    companion object {
        /**
         * Lists the two layout ids that have no bound expression, at slots 6 and 7, so mapBindings
         * can still find them.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(PendoResourceIds.layout, 6)
            sViewsWithIds.put(R.id.txtTitle, 7)
        }
    }

    /**
     * Clears the tags on bound views, registers this binding on the root, then calls invalidateAll
     * so the first executeBindings pass writes every view.
     */
    init {
        dateLayout.tag = null
        image.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        name.tag = null
        title.tag = null
        subtitle.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback10 = a0_2(this, 1, 1)
        invalidateAll()
    }
}
