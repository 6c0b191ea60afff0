package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;

/**
 * Card binding that loads an avatar from a URL with a request; bit 2 is the URL, 4 full rebind.
 */
public final class PeopleCardBinding extends ProfileHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map name to 2, designation to 3, location to 4, follow to 5; the constructor's casts
        // rely on those indexes.
        sViewsWithIds.put(R.id.txtPeopleName, 2);
        sViewsWithIds.put(R.id.txtPeopleDesignation, 3);
        sViewsWithIds.put(R.id.txtPeopleLocation, 4);
        sViewsWithIds.put(R.id.btnFollow, 5);
    }

    public long mDirtyFlags = -1L;

    public PeopleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PeopleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the parent's parameter order, not index order.
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (CircleImageView) bindings[1]
                , (CustomTextView_Regular) bindings[3]
                , (CustomTextView_Regular) bindings[4]
                , (CustomTextView_Semibold) bindings[2]);
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.squareup.picasso.c0_2 imageRequest = this.mImageRequest;
        String imageUrl = this.mImageUrl;
        // Mask 7 reloads the avatar when the URL changes or on a full rebind; URL and request are
        // read together so both are current.
        if ((dirtyFlags & 7L) != 0) {
            okio.v.L(this.avatarView, imageUrl, imageRequest);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        a(190);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed here, so field changes never trigger a rebind.
        return false;
    }

}
