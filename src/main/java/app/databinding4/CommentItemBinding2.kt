/*
 * Binds one comment entry of a list to its views: the author's name and avatar, a localized
 * creation date and time, the like count and like color, and an action icon shown only for the
 * user's own comments. Setters store the comment item or the callback, set a dirty bit under the
 * object lock and request a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views whose inputs changed. Taps on the avatar or the name come back through
 * _internalCallbackOnClick, which opens the author's profile through the stored callback.
 */
package app.databinding4

import app.core.LocaleHelper
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.session.SessionUtils
import app.images.ImageBindingAdapter
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.generated.callback.OnClickListener
import com.oblalin.aurora.commons.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import base.AppContext
import kotlinx.coroutines.b0_2
import time.TimeUtils
import app.image3.DrawableUtils
import utils.AppUtils
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date

class CommentItemBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : CommentItemBinding(
    component,
    view,
    bindings[0] as ConstraintLayout,
    bindings[5] as CustomTextView_Regular,
    bindings[4] as CustomTextView_Semibold,
    bindings[3] as ImageView,
    bindings[1] as CircleImageView,
    bindings[6] as CustomTextView_Regular,
    bindings[8] as CustomTextView_Regular,
    bindings[2] as CustomTextView_Semibold
), OnClickListenerListener {

    // Bits: 1 = comment item, 2 = callback, 8 = invalidate all
    var dirtyFlags: Long = -1L

    /**
     * Both listeners are built in init with this binding passed in, and are attached to the name
     * and avatar views only on a full rebind (bit 8).
     */
    val nameClickListener: a0_2
    val profileClickListener: a0_2

    /**
     * Maps the inflated layout into 11 view slots; VIEW_ID_MAP places four id-only views in slots
     * 7 to 10, and the primary constructor casts the bound slots to their view types.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEW_ID_MAP))

    /**
     * Storing the callback sets bit 2, but no mask tested in executeBindings contains bit 2, so a
     * callback change alone rebinds no views; the callback is only read when a tap arrives.
     */
    override fun setCallback(callback: IActivityListCallback?) {
        this.callback = callback
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Bit 1 is inside both the 0xd and 9 masks, so a new item refreshes the texts, the like
     * styling, the action icon and the avatar, while the click listeners are left as they are.
     */
    override fun setCommentItem(commentItem: CommentItem?) {
        this.commentItem = commentItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    /**
     * Stays true until executeBindings has taken every pending bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the pending bits with 8 rather than adding to them; 8 passes every mask
     * executeBindings checks (0xd, 9 and 8), so the next pass rebinds all views and reattaches the
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Both source ids take the same path: the user's peopleId goes to openProfileScreen only when
     * the callback, the item and its user are all present, and otherwise the tap does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId == 1) {
            val commentItem = this.commentItem
            val callback = this.callback
            if (callback != null && commentItem != null) {
                val user = commentItem.user
                if (user != null) {
                    callback.openProfileScreen(user.peopleId!!)
                }
            }
        } else if (sourceId == 2) {
            val commentItem = this.commentItem
            val callback = this.callback
            if (callback != null && commentItem != null) {
                val user = commentItem.user
                if (user != null) {
                    callback.openProfileScreen(user.peopleId!!)
                }
            }
        }
    }

    override fun m(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    /**
     * Copying and zeroing the bits in one locked block means a setter that runs during this pass
     * sets its bit for the next pass instead of losing it.
     */
    override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val item = this.commentItem
        val avatarRequest = this.picasso
        var likeColor = 0
        var likeCountVisibility: Int
        val moreVisibility: Int
        val liked: Boolean
        val likeCountText: String?
        val name: String?
        val img: String?
        val dateText: String?
        if ((flags and 0xdL) != 0L) {
            val user = item?.user
            img = user?.img
            val bindFlags = flags and 9L
            name = if (bindFlags != 0L && user != null) user.name else null
            if (bindFlags != 0L) {
                val createdAt = item?.createdAt
                val likes = item?.likes
                // The item may be null while a rebind is pending, e.g. on the first pass after
                // invalidateAll.
                val owner = item?.user
                // The action icon is shown only when the comment author's peopleId equals the
                // session's id; bit 32 or 16 records which case was taken.
                val isOwnComment = owner?.peopleId == SessionUtils.getPeopleId()
                if (bindFlags != 0L) {
                    flags = flags or (if (isOwnComment) 32L else 16L)
                }
                val context = root.context
                // The 'Z' is matched as a literal, so no zone is read from the string; the shift
                // by TimeUtils.getTimezoneOffset below supplies the local offset.
                val format: DateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    LocaleHelper.getLocale(AppContext.language)
                )
                dateText = try {
                    val date = format.parse(createdAt!!)
                    // Server time shifted into the local time zone
                    val localDate = Date(date.time + TimeUtils.getTimezoneOffset())
                    val dateFormat: DateFormat = SimpleDateFormat("dd MMM, yyyy", LocaleHelper.getLocale(AppContext.language))
                    val timeFormat = SimpleDateFormat("h:mmaa", LocaleHelper.getLocale(AppContext.language))
                    val symbols = DateFormatSymbols(LocaleHelper.getLocale(AppContext.language))
                    // Replaces the locale's AM/PM markers with the app's R.string.am and
                    // R.string.pm texts, so the "h:mmaa" pattern prints the hour, the minutes and
                    // the app's own marker.
                    symbols.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
                    timeFormat.dateFormatSymbols = symbols
                    context.getString(
                        R.string.recognition_hub_award_comments_date_at_time,
                        dateFormat.format(localDate),
                        timeFormat.format(localDate)
                    )
                } catch (e: Exception) {
                    // Any failure, including a null createdAt reaching the !! or a string that
                    // does not match the pattern, is printed, logged through SessionUtils and
                    // shown as an empty date.
                    e.printStackTrace()
                    SessionUtils.logException(e)
                    ""
                }
                // The count stays GONE (8) and turns VISIBLE (0) only when the count is above
                // zero; a null count unboxes to 0, so it stays hidden and likeCountText is null.
                likeCountVisibility = 8
                moreVisibility = if (isOwnComment) 0 else 8
                val likedValue = likes?.liked
                val count = likes?.count
                liked = ViewDataBinding.safeUnbox(likedValue)
                val countValue = ViewDataBinding.safeUnbox(count)
                if ((flags and 9L) != 0L) {
                    // Setting 512 when liked is what makes the brand color get fetched below;
                    // otherwise 256 is set and the color comes from R.color.black_60.
                    flags = flags or (if (liked) 512L else 256L)
                }
                likeCountText = count?.toString()
                val hasLikes = ViewDataBinding.safeUnbox(countValue > 0)
                if ((flags and 9L) != 0L) {
                    flags = flags or (if (hasLikes) 128L else 64L)
                }
                if (hasLikes) {
                    likeCountVisibility = 0
                }
            } else {
                likeCountVisibility = 0
                moreVisibility = 0
                liked = false
                likeCountText = null
                dateText = null
            }
        } else {
            likeCountVisibility = 0
            moreVisibility = 0
            liked = false
            likeCountText = null
            name = null
            img = null
            dateText = null
        }
        // Example: liked true sets bit 0x200, so brandColor holds SessionUtils.getBrandColor() and
        // becomes the like color; with liked false, brandColor stays 0 and is not used.
        val brandColor = if ((flags and 0x200L) != 0L) SessionUtils.getBrandColor() else 0
        val bindFlags = flags and 9L
        if (bindFlags != 0L) {
            likeColor = if (liked) brandColor else androidx.databinding.p_2.e(R.color.black_60, actionText)
        }
        if (bindFlags != 0L) {
            // bodyText carries the like count and its visibility, while actionText only receives
            // the like color.
            b0_2.T(bodyText, likeCountText)
            bodyText.visibility = likeCountVisibility
            actionText.setTextColor(likeColor)
            actionIcon.visibility = moreVisibility
            b0_2.T(timeText, dateText)
            b0_2.T(nameText, name)
        }
        if ((flags and 8L) != 0L) {
            avatarView.setOnClickListener(profileClickListener)
            nameText.setOnClickListener(nameClickListener)
        }
        // The avatar reloads whenever the item changes or everything is invalidated, with a
        // systemgrey2 placeholder color and the grey profile placeholder drawable; img is null
        // when the item or its user is null.
        if ((flags and 0xdL) != 0L) {
            val profileImage = avatarView
            val placeholderColor = androidx.databinding.p_2.e(R.color.systemgrey2, profileImage)
            val drawable = DrawableUtils.getDrawable(avatarView.context, R.drawable.profile_redesign_placeholder_grey)
            ImageBindingAdapter.loadProfileImage(profileImage, img, avatarRequest, placeholderColor, drawable)
        }
    }

    companion object {
        @JvmField
        val VIEW_ID_MAP: SparseIntArray = SparseIntArray()

        init {
            // Slots 7 to 10 hold views found by id that receive no bound values; slot 8 is also
            // passed to the superclass.
            VIEW_ID_MAP.put(R.id.backgroundLayout, 7)
            VIEW_ID_MAP.put(R.id.txtPeopleMessage, 8)
            VIEW_ID_MAP.put(R.id.likeDateParentLayout, 9)
            VIEW_ID_MAP.put(R.id.seperatorLike, 10)
        }
    }

    /**
     * Clears the tags on the bound views but gives the action icon a string tag, then registers
     * this binding on the root view under R.id.dataBinding so it can be looked up from that view,
     * and starts with a full rebind.
     */
    init {
        commentLayout.setTag(null)
        bodyText.setTag(null)
        actionText.setTag(null)
        val moreView: View = actionIcon
        moreView.setTag(moreView.resources.getString(R.string.accessibility))
        avatarView.setTag(null)
        timeText.setTag(null)
        nameText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        nameClickListener = a0_2(this, 2, 1)
        profileClickListener = a0_2(this, 1, 1)
        invalidateAll()
    }
}
