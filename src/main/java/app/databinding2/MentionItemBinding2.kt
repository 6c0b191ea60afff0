/*
 * Binds a mention list entry to an avatar pair, a site image, a private badge and a name.
 * setMentionData and setImageRequest set bits 0x2 and 0x1 in dirtyFlags, and j() sets 0x8. b()
 * snapshots and clears those bits, then recomputes visibility and name under mask 0xa, and image
 * URLs and image loads under 0xb. listType decides which images show: "people" shows both avatar
 * views and "sites" shows verifiedIcon. _internalCallbackOnClick passes the current mentionData to
 * mentionClickListener.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.p_2
import app.imageloader.ImageLoader
import app.people9.PeopleListItem
import app.ui.DrawableUtils
import strings.StringUtils
import app.util.AppUtils
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.simpplr.cb.arcfield.R.id as ViewIds
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as Listener
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2
import sdk.pendo.io.R.id as PendoResourceIds

/**
 * os index 4 feeds the first ImageView slot, 2 the CircleImageView, 3 the second ImageView and 5
 * the name text. Indices 0 and 1 are read again in init.
 */
class MentionItemBinding2 private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<out Any?>
) : MentionItemBinding(component, view,
    (os[4] as ImageView?),
    (os[2] as CircleImageView?),
    (os[3] as ImageView?),
    (os[5] as CustomTextView_Semibold?)), Listener {
    /**
     * Bits: 0x1 is the image request, 0x2 is the mention data and 0x8 is the full initial bind
     * from j(). It starts at -1, but j() in init replaces it with 0x8.
     */
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val avatarView: CircleImageView
    @JvmField
    val rootClickListener: a0_2

    /**
     * Tags on the bound views are cleared, and the root's dataBinding tag is pointed at this
     * binding before j() queues the first full bind.
     */
    init {

        this.badgeIcon.setTag(null)
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.avatarView = os[1] as CircleImageView
        this.avatarView.setTag(null)
        this.avatar.setTag(null)
        this.verifiedIcon.setTag(null)
        this.nameText.setTag(null)
        view.setTag(ViewIds.dataBinding, this)
        rootClickListener = a0_2(this, 1, 2)

        j()
    }

    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        p_2.l(component, view, 7, null, sViewsWithIds)
    )

    /**
     * Bit 0x2 is inside both 0xa and 0xb, so new data refreshes visibility, name and both image
     * loads.
     */
    override fun setMentionData(data: PeopleListItem?) {
        this.mentionData = data
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        a(111)
        o()
    }

    /**
     * Bit 0x1 is only inside 0xb, so a new request reloads both images without touching visibility
     * or name.
     */
    override fun setImageRequest(request: Picasso?) {
        imageRequest = request
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        a(141)
        o()
    }

    /**
     * sourceId is ignored. The mention is read at click time, and a null mentionClickListener
     * makes the click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val payloadclick = mentionData
        val clickListenerclick = mentionClickListener
        if (clickListenerclick != null) {
            clickListenerclick.setSelectedMention(payloadclick)
        }
    }

    /**
     * Flags are copied and cleared inside the lock, so bits set by a setter during this bind
     * remain for the next one.
     */
    override fun b() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val imageRequest = this.imageRequest
        val mentionData = this.mentionData
        var siteVisibility = 0
        var privateVisibility = 0
        var avatarUrl: String? = null
        var peopleVisibility = 0
        var siteImageUrl: String? = null
        var name: String? = null
        if ((dirtyFlags and 0xbL) != 0L) {
            // Only data changes or the initial bind recompute visibility and name. An
            // image-request change alone leaves them at their defaults, but the 0xa apply block
            // below is skipped too.
            if ((dirtyFlags and 0xaL) != 0L) {
                var isPrivate: Boolean? = null
                var listType: String? = null
                if (mentionData != null) {
                    isPrivate = mentionData.isPrivate
                    listType = mentionData.listType
                    name = mentionData.name
                }
                val privateShown = p_2.q(isPrivate)
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = if (privateShown) {
                        dirtyFlags or 0x80L
                    } else {
                        dirtyFlags or 0x40L
                    }
                }
                var isPeople = false
                var isSites = false
                if (listType != null) {
                    // Exact string matches: any other listType, or a null one, hides both avatar
                    // views and verifiedIcon.
                    isPeople = listType == "people"
                    isSites = listType == "sites"
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = if (isPeople) {
                        dirtyFlags or 0x200L
                    } else {
                        dirtyFlags or 0x100L
                    }
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = if (isSites) {
                        dirtyFlags or 0x20L
                    } else {
                        dirtyFlags or 0x10L
                    }
                }
                // verifiedIcon defaults to GONE and becomes visible only for "sites".
                siteVisibility = 8
                privateVisibility = if (privateShown) 0 else 8
                peopleVisibility = if (isPeople) 0 else 8
                if (isSites) {
                    siteVisibility = 0
                }
            }

            // An uploaded image file takes precedence over the plain image URL.
            var hasFileId = false
            if (mentionData != null) {
                val imgFile = mentionData.imgFile
                if (imgFile != null) {
                    val id = imgFile.id
                    if (id != null) {
                        hasFileId = StringUtils.isNotEmpty(id)
                    }
                }
            }
            if (hasFileId) {
                // hasFileId can become true only after mentionData and imgFile.id were checked
                // non-null above, which is what the !! relies on.
                val imgFile = mentionData!!.imgFile
                val fileId = imgFile?.id
                val thumbnailFile = mentionData.imgFile
                val fileUrl: String = AppUtils.buildFileContentUrl(
                    fileId,
                    AppUtils.getVersionIdFromUrl(thumbnailFile?.thumbnailImg)
                )
                siteImageUrl = fileUrl
            } else {
                // With no usable file id, the plain img is used, and a null img or null
                // mentionData becomes an empty string.
                siteImageUrl = mentionData?.img ?: ""
            }
            // The avatar uses img directly and may be null, unlike siteImageUrl.
            avatarUrl = mentionData?.img
        }
        if ((0xaL and dirtyFlags) != 0L) {
            this.badgeIcon.setVisibility(privateVisibility)
            this.avatarView.setVisibility(peopleVisibility)
            this.avatar.setVisibility(peopleVisibility)
            this.verifiedIcon.setVisibility(siteVisibility)
            b0_2.T(nameText, name)
        }
        // Only the initial bind from j() installs the root click listener.
        if ((0x8L and dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener)
        }

        // Both loads run for any of bits 0x1, 0x2 or 0x8, each with the systemgrey2 color passed
        // through p_2.e and its own placeholder drawable.
        if ((dirtyFlags and 0xbL) != 0L) {
            ImageLoader.loadImage(this.avatar,
                avatarUrl
               , imageRequest, p_2.e(
                    R.color.systemgrey2,
                    this.avatar
                ),
                DrawableUtils.getDrawable(
                    this.avatar.getContext(), R.drawable.profile_redesign_placeholder_grey
                )
            )
            ImageLoader.loadImage(this.verifiedIcon, siteImageUrl,
                imageRequest, p_2.e(
                    R.color.systemgrey2,
                    this.verifiedIcon
                ),
                DrawableUtils.getDrawable(this.verifiedIcon.getContext(), R.drawable.site_40x40)
            )
        }
    }

    /**
     * Reports true while any bit is pending.
     */
    override fun h(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns 0x8, replacing pending bits. Since 0x8 falls inside 0xa, 0xb and 0x8, the next b()
     * runs every block.
     */
    override fun j() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        o()
    }


    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    /**
     * Maps the barrier view id to os index 6. It is filled once when the class loads and shared by
     * every instance.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(PendoResourceIds.barrier, 6)
        }
    }

}
