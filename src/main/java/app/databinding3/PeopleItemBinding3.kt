/*
 * Binds one person row. A PeopleItem supplies the name, a details line built from title and
 * department, and a photo URL loaded through the given Picasso instance, while a nullable selected
 * flag shows or hides the avatar image. The three setters and invalidateAll OR bits into
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears those bits and
 * updates only the views tied to them, and the brand-color tint is applied only on a full rebind.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.image3.DrawableUtils
import app.imageloader.ImageLoader
import app.net.AppPreferences
import strings.StringUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.views.CircleImageView

class PeopleItemBinding3 private constructor(
    bindingComponent: DataBindingComponent, root: View,
    bindings: Array<Any?>) : PeopleItemBinding2(bindingComponent,
        root, bindings[4] as ImageView, bindings[0] as ConstraintLayout, bindings[1] as CircleImageView, bindings[3] as CustomTextView_Regular, bindings[2] as CustomTextView_Semibold) {
    /**
     * The bits are 1 selected, 2 Picasso, 4 people item and 8 full rebind. The value starts at -1
     * until the invalidateAll call in init sets it to 8.
     */
    var mDirtyFlags: Long = -1

    /**
     * Six slots are mapped; slot 5 is found by the layCheckbox id and is not passed to the
     * superclass.
     */
    public constructor(bindingComponent: DataBindingComponent,
                       root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    init {
        avatarImage.setTag(null)
        rootLayout.setTag(null)
        photo.setTag(null)
        subtitleText.setTag(null)
        nameText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Only bit 8 is set, but 8 is inside every mask (9, 0xe, 0xc and 8), so one pass
            // rewrites all views, the tint included.
            mDirtyFlags = 8L
        }
        super.requestRebind()
    }

    public override fun setSelected(isSelected: Boolean?) {
        this.selected = isSelected
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 1L)
        }
        notifyPropertyChanged(104)
        super.requestRebind()
    }

    /**
     * Bit 2 falls only inside the 0xe mask, so a new Picasso instance reloads the photo and
     * nothing else.
     */
    public override fun setPicassoTarget(picasso: Picasso?) {
        this.picassoTarget = picasso
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 2L)
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    /**
     * Bit 4 is inside both 0xe and 0xc, so a new item reloads the photo and also rewrites the name
     * and details.
     */
    public override fun setPeopleItem(item: PeopleItem?) {
        this.peopleItem = item
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 4L)
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    /**
     * Never reports a change as handled; the views change only through the setters and
     * invalidateAll.
     */
    public override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so changes made during this pass trigger a
     * new one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val isSelected = selected
        val picasso = picassoTarget
        val item = peopleItem
        var selectedVisibility: Int = 0
        if ((dirtyFlags and 9L) != 0L) {
            // safeUnbox treats a null selected value as false, so the avatar image stays GONE
            // until selection is set to true.
            val selected = safeUnbox(isSelected)
            dirtyFlags = dirtyFlags or (if (selected) 32L else 16L)
            selectedVisibility = if (!selected) View.GONE else View.VISIBLE
        }
        var details: String? = null
        var title: String? = null
        var fullName: String? = null
        var department: String? = null
        var hasTitle = false
        var hasDepartment = false
        var showTitle = false
        var showDepartment = false
        var imageUrl: String? = null
        if ((dirtyFlags and 0xeL) != 0L) {
            if ((dirtyFlags and 0xcL) != 0L) {
                // With a null item, the title, name and department all stay null. Both checks
                // below are then false, and the details line is empty and hidden.
                if (item != null) {
                    title = item.title
                    fullName = item.fullName()
                    department = item.department
                }
                hasTitle = StringUtils.isNotEmpty(title)
                hasDepartment = StringUtils.isNotEmpty(department)
                dirtyFlags = dirtyFlags or (if (hasTitle) 2048L else 1024L)
                showTitle = safeUnbox(hasTitle)
                showDepartment = safeUnbox(hasDepartment)
                dirtyFlags = if (showTitle) {
                    dirtyFlags or 0x2000L or 131072L
                } else {
                    dirtyFlags or 0x1000L or 65536L
                }
                dirtyFlags = dirtyFlags or (if (showDepartment) 512L else 256L)
            }
            imageUrl = item?.profileImageUrlOriginal
        }
        var detailsVisibility: Int = 0
        if ((dirtyFlags and 0xcL) != 0L) {
            // Worked cases: title Engineer with department Sales gives "Engineer, Sales". Title
            // only gives Engineer. Department only gives Sales, since the title becomes empty and
            // no separator is added. Neither gives an empty line that is GONE.
            val departmentText = if (!showDepartment) "" else department
            // the line is shown when either part is present; the separator only when both are
            if (hasTitle) {
                // After these steps, hasDepartment drives visibility and showDepartment drives the
                // separator, so the two names no longer match what they hold.
                hasDepartment = true
            }
            if (!showTitle) {
                showDepartment = false
            }
            if (!showTitle) {
                // Without this, a null title would be concatenated as the text null.
                title = ""
            }
            dirtyFlags = dirtyFlags or (if (hasDepartment) 32768L else 16384L)
            dirtyFlags = dirtyFlags or (if (showDepartment) 128L else 64L)
            val separator = if (showDepartment) ", " else ""
            detailsVisibility = safeUnbox(if (hasDepartment) View.VISIBLE else View.GONE)
            details = title + separator + departmentText
        }
        if ((dirtyFlags and 8L) != 0L) {
            // The color is read from AppPreferences only on a full rebind, so a changed brand
            // color shows on a row only after invalidateAll.
            val brandColor = AppPreferences.getBrandColor()
            DrawableUtils.setTint(avatarImage, brandColor)
        }
        if ((dirtyFlags and 9L) != 0L) {
            avatarImage.setVisibility(selectedVisibility)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // Runs when the item or the Picasso instance changes; the URL is null when there is no
            // item.
            ImageLoader.loadImage(photo, imageUrl, picasso)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, details)
            subtitleText.setVisibility(detailsVisibility)
            TextViewBindingAdapter.setText(nameText, fullName)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layCheckbox, 5)
        }
    }
}
