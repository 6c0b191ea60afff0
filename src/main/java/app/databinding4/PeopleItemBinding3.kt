/*
 * Binds a PeopleItem and a Picasso loader to a person card: the avatar, the name, a subtitle built
 * from title and department, and a titleView that shows for people already nominated. Setters OR
 * bits into dirtyFlags (0x2 for the loader, 0x4 for the person, 0x8 for a full refresh) and
 * request a rebind. executeBindings copies and clears the bits, computes the text values only when
 * the text mask 0xc is hit, and reloads the avatar when 0xe is hit. Many higher bits are ORed into
 * its local copy to record which branch each choice took, but only 0x800 is read back, and it
 * gates the subtitle's not-nominated test.
 */
package app.databinding4

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import app.common.CommonUtils
import app.image2.ViewUtils
import strings.StringUtils

/**
 * Slot 0 is the root layout and slots 5 and 6 are the id-only views from sViewsWithIds, so
 * mapBindings is asked for 7 slots.
 */
class PeopleItemBinding3 private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : PeopleCardBaseBinding(component, view, os[6] as ImageView, os[5] as LinearLayout,
        os[0] as ConstraintLayout, os[1] as CircleImageView, os[4] as CustomTextView_Regular,
        os[3] as CustomTextView_Regular, os[2] as CustomTextView_Semibold) {
    /**
     * Starts at -1 so everything is dirty until init narrows it to 0x8.
     */
    @JvmField
    var dirtyFlags: Long = -1

    constructor(component: DataBindingComponent, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    init {
        rootLayout.setTag(null)
        avatar.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        nameView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both 0xc and 0xe, so by itself it rebinds the texts, the visibilities
            // and the avatar.
            dirtyFlags = 0x8L
        }
        requestRebind()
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
     * Returns false for every field, so no observed field change triggers a rebind here.
     */
    override fun m(localFieldId: Int, fieldId: Int, source: Any?): Boolean {
        return false
    }

    /**
     * 0x2 is in the avatar mask 0xe but not in the text mask 0xc, so a new loader reloads only the
     * avatar.
     */
    override fun setImageRequest(ImageRequest: Picasso?) {
        this.imageRequest = ImageRequest
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    override fun setPeople(people: PeopleItem?) {
        this.people = people
        synchronized(this) {
            // 0x4 marks the person: the texts (mask 0xc) and the avatar (mask 0xe) rebind.
            dirtyFlags = dirtyFlags or 0x4L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing in one locked step keeps a bit set during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val picasso = this.imageRequest
        val item: PeopleItem? = this.people
        var alreadyNominated: Boolean
        var itemTitle: String?
        var itemName: String?
        var itemDepartment: String?
        var titleNotEmpty: Boolean
        var departmentNotEmpty: Boolean
        var nominatedVisibility: Int
        var showTitle: Boolean
        var showDepartment: Boolean
        var itemImg: String?
        if ((dirtyFlags and 0xeL) != 0L) {
            val dirtyItem = dirtyFlags and 0xcL
            if (dirtyItem != 0L) {
                // A null person counts as not nominated, with all three texts null.
                if (item != null) {
                    alreadyNominated = item.isAlreadyNominated
                    itemTitle = item.title
                    itemName = item.name
                    itemDepartment = item.department
                } else {
                    alreadyNominated = false
                    itemTitle = null
                    itemName = null
                    itemDepartment = null
                }
                val nominated = ViewDataBinding.safeUnbox(alreadyNominated)
                titleNotEmpty = StringUtils.hasText(itemTitle)
                departmentNotEmpty = StringUtils.hasText(itemDepartment)
                if (dirtyItem != 0L) {
                    if (nominated) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                if ((dirtyFlags and 0xcL) != 0L) {
                    if (titleNotEmpty) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                // Nominated people get titleView shown; for everyone else it is gone.
                nominatedVisibility = if (nominated) View.VISIBLE else View.GONE
                showTitle = ViewDataBinding.safeUnbox(titleNotEmpty)
                showDepartment = ViewDataBinding.safeUnbox(departmentNotEmpty)
                if ((dirtyFlags and 0xcL) != 0L) {
                    if (showTitle) {
                        dirtyFlags = dirtyFlags or 0x20000L or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L or 0x40000L
                    }
                }
                if ((dirtyFlags and 0xcL) != 0L) {
                    if (showDepartment) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
            } else {
                // Reached when only the loader changed; these defaults never reach a view, because
                // the final text branch needs 0xc.
                nominatedVisibility = 0
                alreadyNominated = false
                itemTitle = null
                itemName = null
                itemDepartment = null
                showTitle = false
                titleNotEmpty = false
                departmentNotEmpty = false
                showDepartment = false
            }
            itemImg = item?.img
        } else {
            itemImg = null
            nominatedVisibility = 0
            itemName = null
            alreadyNominated = false
            itemTitle = null
            itemDepartment = null
            showTitle = false
            titleNotEmpty = false
            departmentNotEmpty = false
            showDepartment = false
        }

        val dirtyText = dirtyFlags and 0xcL
        val subtitle: String?
        if (dirtyText != 0L) {
            // A department that fails hasText becomes an empty string, so blank text never reaches
            // the subtitle.
            if (!showDepartment) {
                itemDepartment = ""
            }
            // from here on this means "title or department present"
            if (titleNotEmpty) {
                departmentNotEmpty = true
            }
            // The separator needs both parts, so with no title showDepartment is switched off even
            // when a department has text.
            if (!showTitle) {
                showDepartment = false
            }
            if (!showTitle) {
                itemTitle = ""
            }
            if (dirtyText != 0L) {
                // 0x800 is set whenever the title or the department has text, and only with that
                // bit is notNominated computed below.
                if (departmentNotEmpty) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (showDepartment) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            // The pieces are the title, then ", " only when both title and department have text,
            // then the department, joined pairwise by CommonUtils.joinTwo. Example: Engineer and
            // Sales give Engineer, ", ", Sales; an empty title with Sales gives "", "", Sales;
            // Engineer with no department gives Engineer, "", "".
            subtitle = CommonUtils.joinTwo(CommonUtils.joinTwo(itemTitle ?: "", if (showDepartment) {
                ", "
            } else {
                ""
            }), itemDepartment ?: "")
        } else {
            // Outside a text rebind the subtitle is null, and the final text branch is skipped as
            // well, so the null is never written.
            subtitle = null
            departmentNotEmpty = false
        }
        // notNominated is true only when 0x800 was set in this pass and the person is not already
        // nominated.
        val notNominated = if ((dirtyFlags and 0x800L) != 0L) !alreadyNominated else false
        val dirtySubtitle = dirtyFlags and 0xcL
        val subtitleVisibility: Int
        if (dirtySubtitle != 0L) {
            // The subtitle shows only for people who are not nominated and have a title or a
            // department. Example: not nominated, empty title and department Sales sets 0x800, so
            // notNominated is true and the subtitle is VISIBLE; the same person when nominated
            // gets GONE.
            val showSubtitle = ViewDataBinding.safeUnbox(if (!departmentNotEmpty) false else notNominated)
            if (dirtySubtitle != 0L) {
                if (showSubtitle) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            subtitleVisibility = if (!showSubtitle) View.GONE else View.VISIBLE
        } else {
            subtitleVisibility = 0
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            val imageView: CircleImageView = this.avatar
            // A non-null loader must be set before any avatar rebind, including the full refresh
            // that init requests, because it is unwrapped with !!.
            val imagePicasso: Picasso = picasso!!
            // The placeholder and grey tint are applied first, so a null or empty img, which makes
            // no request, leaves the placeholder showing.
            imageView.setImageResource(R.drawable.profile_redesign_placeholder)
            val context = imageView.context
            ViewUtils.applyTint(imageView, androidx.core.content.d_2.a(context, R.color.systemgrey2))
            if (!itemImg.isNullOrEmpty()) {
                // fit sizes the request to the view's bounds, and centerCrop crops the image to
                // fill them.
                val request = imagePicasso.load(itemImg)
                request.fit()
                request.centerCrop()
                request.into(imageView, com.google.android.gms.internal.measurement.i3_2(imageView, 0))
            }
        }
        // All four text-side writes share the 0xc mask, so a loader-only change leaves them
        // untouched.
        if ((dirtyFlags and 0xcL) != 0L) {
            titleView.visibility = nominatedVisibility
            kotlinx.coroutines.b0_2.T(this.subtitleView, subtitle)
            subtitleView.visibility = subtitleVisibility
            kotlinx.coroutines.b0_2.T(this.nameView, itemName)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // layCheckbox and imgRadioFill take slots 5 and 6, matching the LinearLayout and
            // ImageView casts in the constructor.
            sViewsWithIds.put(R.id.layCheckbox, 5)
            sViewsWithIds.put(R.id.imgRadioFill, 6)
        }
    }
}
