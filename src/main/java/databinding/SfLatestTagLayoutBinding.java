/*
 * Gives a latest-tag row its six id-bearing views as final fields, cast from the array that l
 * returns for the root, the count 7 and viewIdMap. Slots 1 to 6 in viewIdMap match the indexes
 * read in the protected constructor. The dirty flag is set to 1 by j, which then calls o, cleared
 * by b, and tested by h, always under the object's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_latest_tag_layout: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfLatestTagLayoutBinding extends p_2 {
    /**
     * Maps each id to the slot the constructor reads; slot 0 is neither assigned nor read.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.btnFollow, 1);
        viewIdMap.put(R.id.imagefavouriteIcon, 2);
        viewIdMap.put(R.id.lLayoutLatest_ll, 3);
        viewIdMap.put(R.id.membershipRequested, 4);
        viewIdMap.put(R.id.rlayoutimagefavouriteIcon, 5);
        viewIdMap.put(R.id.view1, 6);
    }

    public final CustomTextView_Semibold btnFollow;
    public final ImageView imagefavouriteIcon;
    /**
     * Typed as plain View, like view1, so layout-specific methods need a cast by the caller.
     */
    public final View lLayoutLatestLl;
    public final CustomTextView_Regular membershipRequested;
    public final RelativeLayout rlayoutimagefavouriteIcon;
    public final View view1;

    /**
     * Public and writable, but h, b and j take the object's lock around it.
     */
    public long dirtyFlags = -1;

    public SfLatestTagLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than 6, the highest slot read below.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIdMap));
    }

    protected SfLatestTagLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // A view of another type at id btnFollow fails this cast with ClassCastException.
        this.btnFollow = (CustomTextView_Semibold) bindings[1];
        this.imagefavouriteIcon = (ImageView) bindings[2];
        this.lLayoutLatestLl = (View) bindings[3];
        this.membershipRequested = (CustomTextView_Regular) bindings[4];
        this.rlayoutimagefavouriteIcon = (RelativeLayout) bindings[5];
        this.view1 = (View) bindings[6];
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and calls o, so a fresh binding reports pending through h until b
        // runs.
        this.j();
    }

    public static SfLatestTagLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_latest_tag_layout, parent, attachToParent);
    }

    public static SfLatestTagLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_latest_tag_layout, null, false);
    }

    public static SfLatestTagLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id, since nothing is observed.
        return false;
    }
}
