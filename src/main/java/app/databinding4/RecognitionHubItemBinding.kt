/*
 * Binds a recognition hub item layout to a delegate item, a Picasso instance and a tint colour.
 * Each setter stores its value, ORs its own bit into dirtyFlags (image 1, item 2, tint 4, time
 * zone 8) and requests a rebind, while invalidateAll sets 0x10. executeBindings takes and clears
 * the flags under a lock. It then recomputes only the views whose mask overlaps them, and since
 * every mask includes 0x10, a full invalidation refreshes everything.
 */
package app.databinding4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.simpplr.cb.arcfield.R
import com.simpplr.cb.arcfield.R.id as ViewIds
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import app.helpers.AppUtils
import app.image2.AwardIconBinder
import app.image2.ViewUtils
import app.core.prefs.AppPrefs
import kotlinx.coroutines.CoroutineTextHelper
import app.ui.DrawableUtils
import app.coroutines.CoroutineLauncher
import base.AppContext
import app.locale.LocaleUtils as LocaleAppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class RecognitionHubItemBinding : RecognitionItemBindingBase {

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x10. Every access goes through synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Maps the views under root into a 20-slot array, which the private constructor then hands to
     * the base class by slot index.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(
      bindingComponent,
      root,
      20,
      null,
      viewIndexes
    ))

    /**
     * The slot indices must match the base constructor's parameter order. Slot 0 holds the root
     * ConstraintLayout, which is not passed on.
     */
    private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any>) : super(
      bindingComponent,
      root,
      bindings[4] as ImageView,
      bindings[1] as ImageView,
      bindings[8] as CustomTextView_Semibold,
      bindings[15] as ConstraintLayout,
      bindings[12] as FrameLayout,
      bindings[6] as CircleImageView,
      bindings[3] as CustomTextView_Regular,
      bindings[2] as CustomTextView_Semibold,
      bindings[5] as CustomTextView_Regular,
      bindings[11] as CustomTextView_Regular,
      bindings[16] as CustomTextView_Regular,
      bindings[7] as CustomTextView_Semibold,
      bindings[17] as Group,
      bindings[19] as Group
    ) {
        // Tags on the mapped views are cleared here, and root is then tagged with this binding so
        // the binding can be found from the view.
        avatarImage.setTag(null)
        badgeImage.setTag(null)
        nameText.setTag(null)
        val cl = bindings[0] as ConstraintLayout
        cl.setTag(null)
        avatarView.setTag(null)
        primaryText.setTag(null)
        headerText.setTag(null)
        secondaryText.setTag(null)
        badgeText.setTag(null)
        root.setTag(ViewIds.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns rather than ORs, so earlier bits are dropped, but nothing is lost because 0x10
     * alone satisfies every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, fieldIndex: Int, `object`: Any?): Boolean {
        return false
    }

    /**
     * Bit 2 drives the dates, texts, award badge and avatar.
     */
    override fun setDelegateItem(delegateItem: DelegateItem?) {
        this.mDelegateItem = delegateItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    /**
     * Bit 1 re-runs only the two image loads: the badge icon and the avatar.
     */
    override fun setPendingImage(pendingImage: Picasso?) {
        this.mPendingImage = pendingImage
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    override fun setTintColor(tintColor: Int?) {
        this.mTintColor = tintColor
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        // The tint's field id is not known, so all fields are notified.
        notifyPropertyChanged(0)
        super.requestRebind()
    }

    override fun setTimezone(timezone: Long?) {
        this.mTimezone = timezone
        synchronized(this) {
            // Bit 8 is the one input bit no mask reads: the dates take the zone from AppPrefs.
            dirtyFlags = dirtyFlags or 8L
        }
        // The time zone's field id is not known, so all fields are notified.
        notifyPropertyChanged(0)
        super.requestRebind()
    }

    /**
     * dirtyFlags is copied and zeroed under the lock, so any setter called during binding sets
     * bits for the next pass.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val image = mPendingImage
        val item = mDelegateItem
        val color = mTintColor

        var nameIsNull = false
        var closesAt: String? = null
        var colorResolved = 0
        var header: String? = null
        var defaultIcon: Boolean? = null
        var awardIcon: String? = null
        var imageUrl: String? = null
        var name: String? = null
        var dateStr: String? = null
        var drawable: GradientDrawable? = null

        // Mask 0x17 covers the image, item, tint and full-refresh bits, so only the time-zone bit
        // on its own skips all computation.
        if (flags.and(0x17L) != 0L) {
            // ---- closesAt computation ----
            if (flags.and(0x12L) != 0L) {
                // This runs only for item changes or a full refresh (mask 0x12), and the item is
                // dereferenced with !!, so a delegate item is required here.
                val context: Context = this.root.context
                AppPrefs.getCurrentUserTimeZone()
                val days = CoroutineLauncher.daysUntil(item!!.closesAt)
                // For example, daysUntil returning 1 gives the singular string, while 3 gives the
                // plural string formatted with "3".
                closesAt = if (days == 1) {
                    context.getString(R.string.recognition_hub_closes_in_day)
                } else {
                    context.getString(R.string.survey_closes_in_days, days.toString())
                }

                // ---- date formatting ----
                val opensAt = item.opensAt
                // Timestamps are parsed as UTC with a literal Z, but the output formatters below
                // set no time zone of their own.
                val isoSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LocaleAppUtils.getLocaleFor(AppContext.instance))
                isoSdf.timeZone = TimeZone.getTimeZone("UTC")
                // Monthly items show only the opening month and year, for example "March, "
                // followed by the year. A null opensAt gives an empty string, and month names
                // follow the locale.
                if (item.frequency == "MONTHLY") {
                    val fmt = SimpleDateFormat("MMMM, yyyy", LocaleAppUtils.getLocaleFor(AppContext.instance))
                    dateStr = if (opensAt != null) {
                        fmt.format(isoSdf.parse(opensAt) ?: Date())
                    } else {
                        ""
                    }
                } else {
                    val fmt = SimpleDateFormat("MMM", LocaleAppUtils.getLocaleFor(AppContext.instance))
                    val fmt2 = SimpleDateFormat("-MMM, yyyy", LocaleAppUtils.getLocaleFor(AppContext.instance))
                    // A null opensAt or closesAt falls back to the current date.
                    val d1 = if (opensAt != null) isoSdf.parse(opensAt) ?: Date() else Date()
                    val d2 = if (item.closesAt != null) isoSdf.parse(item.closesAt) ?: Date() else Date()
                    val cal1 = GregorianCalendar()
                    cal1.setTime(d1)
                    val cal2 = GregorianCalendar()
                    cal2.setTime(d2)
                    // Compares Calendar field 1, the year. A range within one year reads like
                    // "Mar-Jun, " plus that year. A range crossing years reads like "Dec-Jan, "
                    // plus both two-digit years joined by "/".
                    dateStr = if (cal1.get(1) != cal2.get(1)) {
                        val fmt3 = SimpleDateFormat("-MMM, ", LocaleAppUtils.getLocaleFor(AppContext.instance))
                        val yyFmt = SimpleDateFormat("yy", LocaleAppUtils.getLocaleFor(AppContext.instance))
                        fmt.format(d1) + fmt3.format(d2) + yyFmt.format(d1) + "/" + yyFmt.format(d2)
                    } else {
                        fmt.format(d1) + fmt2.format(d2)
                    }
                }
            }

            // ---- author name / avatar ----
            if (flags.and(0x13L) != 0L) {
                // The name changes only with the item bits, but the avatar URL is also recomputed
                // when the Picasso instance changes.
                val author: PeopleItem? = item?.author
                if (flags.and(0x12L) != 0L) {
                    name = author?.name
                    nameIsNull = name == null
                    flags = flags.or(if (nameIsNull) 0x40L else 0x20L)
                }
                imageUrl = author?.img
            }

            // ---- award ----
            val award: AwardItem? = item?.award
            // safeUnbox turns a null tint into 0, and that value is used for both the drawable and
            // the badge tint.
            colorResolved = ViewDataBinding.safeUnbox(color)
            // The award name is read only with the item bits. The icon and its default flag are
            // read for any of the 0x17 bits, because the badge is also rebound when the image or
            // tint changes.
            if (flags.and(0x12L) != 0L && award != null) header = award.awardName
            if (award != null) {
                defaultIcon = award.isDefaultIcon
                awardIcon = award.awardIcon
            }

            // On a tint change or full refresh, this builds a background filled and stroked in the
            // tint, with the stroke width and corner radius converted by ViewUtils.toPixels.
            if (flags.and(0x14L) != 0L) {
                val gd = AppUtils.gradientDrawable(0)
                gd.setStroke(ViewUtils.toPixels(1), colorResolved)
                gd.setColor(colorResolved)
                gd.setCornerRadius(ViewUtils.toPixels(4).toFloat())
                gd.setShape(0)
                drawable = gd
            }
        }

        // A missing author name is shown as an empty text
        if (flags.and(0x12L) != 0L) {
            if (nameIsNull) {
                name = ""
            }
        } else {
            name = null
        }

        if (flags.and(0x14L) != 0L) {
            // Background tint lists are applied only on API 21 and later, while the drawable
            // background is set on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                avatarImage.setBackgroundTintList(ColorStateList.valueOf(color))
                nameText.setBackgroundTintList(ColorStateList.valueOf(color))
            }
            nameText.setBackground(drawable)
        }

        if (flags.and(0x17L) != 0L) {
            // With no award icon, the badge image keeps whatever it showed before.
            if (awardIcon != null) {
                AwardIconBinder.bindAwardIconWithPicasso(badgeImage, awardIcon, defaultIcon, colorResolved, image)
            }
        }

        // Passes the author image URL, the Picasso instance, a system grey colour and the grey
        // profile placeholder to loadImageOrPlaceholder.
        if (flags.and(0x13L) != 0L) {
            val iv = avatarView
            val grey = ViewDataBinding.getColorFromResource(iv, R.color.systemgrey2)
            val fallback: Drawable? = DrawableUtils.getDrawable(avatarView.context, R.drawable.profile_redesign_placeholder_grey)
            AwardIconBinder.DEFAULT.loadImageOrPlaceholder(iv, imageUrl, image, grey, fallback)
        }

        // The texts change only with the item bits or a full refresh, so a tint or image change
        // leaves them untouched.
        if (flags.and(0x12L) != 0L) {
            CoroutineTextHelper.setTextOrGone(primaryText, dateStr)
            CoroutineTextHelper.setTextOrGone(headerText, header)
            CoroutineTextHelper.setTextOrGone(secondaryText, closesAt)
            CoroutineTextHelper.setTextOrGone(badgeText, name)
        }
    }

    companion object {
        /**
         * Gives views that are looked up by id their slots in the mapBindings array, filling slots
         * 9 to 19.
         */
        @JvmField
        val viewIndexes = SparseIntArray()

        init {
            viewIndexes.put(ViewIds.clTop, 0x9)
            viewIndexes.put(ViewIds.separator1, 0xa)
            viewIndexes.put(ViewIds.txtNominatePeople, 0xb)
            viewIndexes.put(ViewIds.peopleContainer, 0xc)
            viewIndexes.put(ViewIds.divider, 0xd)
            viewIndexes.put(ViewIds.separator2, 0xe)
            viewIndexes.put(ViewIds.clMessage, 0xf)
            viewIndexes.put(ViewIds.txtPeopleMessage, 0x10)
            viewIndexes.put(ViewIds.userImageAndNameGroup, 0x11)
            viewIndexes.put(ViewIds.labelBarrier, 0x12)
            viewIndexes.put(ViewIds.viewGroup, 0x13)
        }
    }
}
