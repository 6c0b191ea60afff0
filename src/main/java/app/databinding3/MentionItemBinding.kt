/*
 * Binds a mention list row. The user item and a Picasso instance are stored by their setters, each
 * of which marks a dirty bit and requests a rebind. executeBindings then reads and clears those
 * bits under the object lock to choose which views to refresh. The user's type and privacy set
 * visibility, images reload on any change, and a root click reports the current user to the
 * mention listener.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.image4.ImageLoaderUtils
import app.people9.ListOfItem
import app.ui.DrawableUtils
import strings.StringUtils
import util.AppUtils
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.generated.callback.OnClickListener
import kotlinx.coroutines.b0_2

/**
 * os holds the seven views from mapBindings. Indices 2 to 5 go to the base class, and 0, 1 and 6
 * are read in init, so the indices must match the layout.
 */
class MentionItemBinding private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>,
) : UserAvatarBinding(
    component,
    view,
    os[4] as ImageView,
    os[2] as CircleImageView,
    os[3] as ImageView,
    os[5] as CustomTextView_Semibold,
), OnClickListener.Listener {

    val avatarImage: CircleImageView
    val clickCallback: a0_2
    val rootLayout: ConstraintLayout

    // Bit 1: image changed, bit 2: user changed, bit 8: full rebind
    var dirtyFlags: Long = -1L

    init {
        @Suppress("UNUSED_VARIABLE")
        val barrier = os[6] as Barrier
        badge.tag = null
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        avatarImage = os[1] as CircleImageView
        avatarImage.tag = null
        avatar.tag = null
        status.tag = null
        nameView.tag = null
        // Registering this binding on the root under R.id.dataBinding lets it be found from the
        // view.
        view.setTag(R.id.dataBinding, this)
        clickCallback = a0_2(this, 1, 5)
        // Starting with a full rebind (value 8) replaces the -1 start value, and the first pass
        // sets the click listener and refreshes every view.
        invalidateAll()
    }

    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            7,
            null,
            sViewsWithIds,
        ),
    )

    /**
     * viewId is ignored, so every click routed here reports mUser, which may be null. With no
     * mention listener set, nothing happens.
     */
    override fun _internalCallbackOnClick(viewId: Int, view: View) {
        val user = this.mUser
        val listener = this.mMentionListener
        if (listener != null) {
            listener.setSelectedMention(user)
        }
    }

    override fun executeBindings() {
        var bits: Long
        // Copying and clearing the flags in one locked step means a setter that runs during
        // binding marks a fresh bit, which the next pass picks up.
        synchronized(this) {
            bits = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val image = this.mImage
        val listOfItem = this.mUser
        var sitesVisibility = 0
        var privateVisibility = 0
        var peopleVisibility = 0
        var name: String? = null
        var img: String? = null
        var fileUrl: String? = null
        // Mask 11 covers image, user and full rebind, while mask 10 covers only user and full
        // rebind. So a new Picasso alone reloads the images without touching visibility or the
        // name.
        if ((bits and 11L) != 0L) {
            if ((bits and 10L) != 0L) {
                var value: Boolean? = null
                var listType: String? = null
                if (listOfItem != null) {
                    value = listOfItem.isPrivate
                    listType = listOfItem.listType
                    name = listOfItem.name
                }
                // A null isPrivate, or a null user, unboxes to false.
                val isPrivate = ViewDataBinding.safeUnbox(value)
                if ((bits and 10L) != 0L) {
                    bits = if (isPrivate) bits or 128L else bits or 64L
                }
                var isPeople = false
                var isSites = false
                if (listType != null) {
                    isPeople = listType == "people"
                    isSites = listType == "sites"
                }
                if ((bits and 10L) != 0L) {
                    bits = if (isPeople) bits or 512L else bits or 256L
                }
                if ((bits and 10L) != 0L) {
                    bits = if (isSites) bits or 32L else bits or 16L
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, a public item with listType
                // "people" gives badge 8, avatar 0 and status 8.
                privateVisibility = if (isPrivate) 0 else 8
                peopleVisibility = if (isPeople) 0 else 8
                sitesVisibility = if (isSites) 0 else 8
            }
            val imgId = listOfItem?.imgFile?.id
            // A valid image file id takes priority, and its URL is built from the id plus the
            // version extracted from the thumbnail. Otherwise the user's img is used, or an empty
            // string when that is null.
            val hasImgId = imgId != null && StringUtils.isValid(imgId)
            if (hasImgId) {
                val fileId = listOfItem?.imgFile?.id
                val thumbnailImg = listOfItem?.imgFile?.thumbnailImg
                fileUrl = AppUtils.buildFileUrl(fileId, AppUtils.extractVersionId(thumbnailImg))
            } else {
                fileUrl = if (listOfItem != null) listOfItem.img else null
                if (fileUrl == null) {
                    fileUrl = ""
                }
            }
            img = listOfItem?.img
        }
        if ((bits and 10L) != 0L) {
            this.badge.visibility = privateVisibility
            this.avatarImage.visibility = peopleVisibility
            this.avatar.visibility = peopleVisibility
            this.status.visibility = sitesVisibility
            b0_2.T(this.nameView, name)
        }
        // The root click listener is attached only on a full rebind, because the callback object
        // never changes.
        if ((bits and 8L) != 0L) {
            this.rootLayout.setOnClickListener(clickCallback)
        }
        // The avatar loads img and the status view loads the derived fileUrl. Both use the same
        // Picasso and grey colour but different placeholder drawables.
        if ((bits and 11L) != 0L) {
            ImageLoaderUtils.loadImage(
                this.avatar,
                img,
                image,
                ViewDataBinding.getColorFromResource(this.avatar, R.color.systemgrey2),
                DrawableUtils.getDrawable(this.avatar.context, R.drawable.profile_redesign_placeholder_grey),
            )
            ImageLoaderUtils.loadImage(
                this.status,
                fileUrl,
                image,
                ViewDataBinding.getColorFromResource(this.status, R.color.systemgrey2),
                DrawableUtils.getDrawable(this.status.context, R.drawable.site_40x40),
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        var hasPending = false
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
            } else {
                hasPending = true
            }
        }
        return hasPending
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, which drops pending image or user bits, but 8 already
            // triggers every update.
            this.dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    override fun setImage(picasso: Picasso?) {
        this.mImage = picasso
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 1.0.toLong()
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    /**
     * Bit 2 falls in both masks, so a new user updates visibility, the name and both images.
     */
    override fun setUser(listOfItem: ListOfItem?) {
        this.mUser = listOfItem
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 2.0.toLong()
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    companion object {
        /**
         * Maps the barrier's view id to slot 6 of the mapBindings array, which init casts to
         * Barrier.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 6)
        }
    }
}
