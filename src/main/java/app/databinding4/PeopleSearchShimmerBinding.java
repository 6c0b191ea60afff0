/*
 * Binds a layout of three groups of image, title, description and border views under a search
 * view, all inside a shimmer layout that is the root. Its one variable, count from the base class,
 * is written by setCount and applied as the shimmer layout's visibility. executeBindings touches
 * only the shimmer layout.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public final class PeopleSearchShimmerBinding extends ShimmerBaseBinding {

    /**
     * Fourteen ids fill slots 1 to 14. Slot 0 is the root shimmer layout, which mapBindings fills
     * without an id entry.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.rootView, 1);
        VIEWS_BY_ID.put(R.id.searchView, 2);
        VIEWS_BY_ID.put(R.id.siteImage1, 3);
        VIEWS_BY_ID.put(R.id.siteTitle1, 4);
        VIEWS_BY_ID.put(R.id.siteDes1, 5);
        VIEWS_BY_ID.put(R.id.border1, 6);
        VIEWS_BY_ID.put(R.id.siteImage2, 7);
        VIEWS_BY_ID.put(R.id.siteTitle2, 8);
        VIEWS_BY_ID.put(R.id.siteDes2, 9);
        VIEWS_BY_ID.put(R.id.border2, 10);
        VIEWS_BY_ID.put(R.id.siteImage3, 11);
        VIEWS_BY_ID.put(R.id.siteTitle3, 12);
        VIEWS_BY_ID.put(R.id.siteDes3, 13);
        VIEWS_BY_ID.put(R.id.border3, 14);
    }

    /**
     * Bit 0x1 marks count and bit 0x2 a full rebind; every bit is set until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PeopleSearchShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        15,
                        null,
                        VIEWS_BY_ID
                )
        );
    }

    private PeopleSearchShimmerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (CustomShimmerFrameLayout) bindings[0]
        );
        View border1 = (View) bindings[6];
        View border2 = (View) bindings[10];
        View border3 = (View) bindings[14];
        ConstraintLayout rootView = (ConstraintLayout) bindings[1];
        View searchView = (View) bindings[2];
        View siteDes1 = (View) bindings[5];
        View siteDes2 = (View) bindings[9];
        View siteDes3 = (View) bindings[13];
        ImageView siteImage1 = (ImageView) bindings[3];
        ImageView siteImage2 = (ImageView) bindings[7];
        ImageView siteImage3 = (ImageView) bindings[11];
        View siteTitle1 = (View) bindings[4];
        View siteTitle2 = (View) bindings[8];
        View siteTitle3 = (View) bindings[12];
        // Unlike the other bindings here, the root's tag is not cleared but set to the string
        // "people", so code that reads this view's tag finds that value.
        shimmerLayout.setTag("people");
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;

        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // count is the visibility to apply, not a number of items: 0 gives View.VISIBLE, 4 gives
        // INVISIBLE and 8 gives GONE.
        Integer _ShowShimmer = count;
        int _shimmerLayoutVisibility = 0;

        // Both bits share mask 0x3, so setCount and invalidateAll each lead to a visibility
        // update.
        if ((_flags & 0x3L) != 0) _shimmerLayoutVisibility = safeUnbox(_ShowShimmer);
        if ((_flags & 0x3L) != 0) {
            this.shimmerLayout.setVisibility(_shimmerLayoutVisibility);
        }
    }

    @Override
    public final boolean m(int id, int localFieldId, Object object) {
        switch (id) {
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, which lies inside mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

}
