/*
 * Binds a location-detail layout whose views are looked up but never filled from data. The
 * constructor maps the view tree once into an indexed array, passes the nested scroll view to the
 * base class and attaches itself to the root view. The dirty-flag methods keep the binding
 * lifecycle going with a single bit, so a rebind pass only clears that bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

public final class LocationDetailBinding extends NestedScrollBindingBase {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Each slot number must match the
     * cast applied to it in the private constructor: slot 6 is taken as the NestedScrollView, and
     * slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.top_bar_layoutsection1, 2);
        viewsWithIds.put(sdk.pendo.io.R.id.container, 3);
        viewsWithIds.put(R.id.backbutton_action, 4);
        viewsWithIds.put(R.id.textviewHeader, 5);
        viewsWithIds.put(R.id.nestedScrollView, 6);
        viewsWithIds.put(R.id.locationTextview, 7);
        viewsWithIds.put(R.id.viewInMapsTextView, 8);
        viewsWithIds.put(R.id.directionsLayout, 9);
        viewsWithIds.put(R.id.directionsTextView, 10);
        viewsWithIds.put(R.id.snackbarTextViewLocation, 11);
    }

    public LocationDetailBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Twelve slots are needed: the root at 0 plus the eleven ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, LocationDetailBinding .viewsWithIds));
    }

    private LocationDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, (NestedScrollView)objects[6]);
        ((RelativeLayout) objects[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object) this);
        ((NestedScrollBindingBase)this).invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int n, final int n2, final Object o) {
        return false;
    }
}
