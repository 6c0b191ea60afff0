/*
 * Binds a person card by loading its avatar image from a URL with a Picasso instance. The URL
 * lives in the description field and the loader in imageCreator. setDescription and setImageUrl
 * set bit 0x2, setPicasso sets 0x1 and invalidateAll sets 0x4. executeBindings calls
 * BindingAdapters.loadImage with both current values whenever any of the three bits is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import bindingutils.BindingAdapters;

public final class PeopleCardBinding extends UserCardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The name, designation, location and follow views take slots 2 to 5 by id; slots 0 and 1
        // are the tagged root and avatar.
        sViewsWithIds.put(R.id.txtPeopleName, 2);
        sViewsWithIds.put(R.id.txtPeopleDesignation, 3);
        sViewsWithIds.put(R.id.txtPeopleLocation, 4);
        sViewsWithIds.put(R.id.btnFollow, 5);
    }

    /**
     * Bits: 0x1 is imageCreator, 0x2 is description and 0x4 is a full invalidate.
     */
    public long mDirtyFlags = -1L;

    public PeopleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PeopleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[5], (ConstraintLayout) bindings[0], (CircleImageView) bindings[1], (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[4], (CustomTextView_Semibold) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the avatar carry binding tags, so only those two are cleared.
        this.avatarView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Field id 190 is announced for this variable; setImageUrl also ends up here.
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    /** The profile image URL is the description variable. */
    public final void setImageUrl(@Nullable String imageUrl) {
        // A URL set here and a description set directly therefore overwrite each other.
        setDescription(imageUrl);
    }

    /** The loader of the profile image (the imageCreator variable; its field id is not known, so all fields are notified). */
    public final void setPicasso(@Nullable com.squareup.picasso.Picasso picasso) {
        this.imageCreator = picasso;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.squareup.picasso.Picasso imageCreator = this.imageCreator;
        String description = this.description;

        // Mask 0x7 covers all three bits, so a change to either the URL or the loader reloads the
        // image using both values. A null URL or a null Picasso is passed to loadImage as it is.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.loadImage(this.avatarView, description, imageCreator);

        }
    }
}
