/*
 * Binding for a tab layout over a ViewPager2 inside a RelativeLayout root; it passes the tabs
 * (slot 1) and the pager (slot 3) to TabPagerBinding. Its only variable is mColor. setColor marks
 * bit 1, j() sets bit 2, and b() clears all bits without touching any view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.viewpager2.widget.ViewPager2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomTabLayout;

public final class TabPagerBinding2 extends TabPagerBinding {

    public static final SparseIntArray viewsById;

    /**
     * All ones until the constructor's j() call sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.tabs, 1);
        viewsById.put(R.id.view, 2);
        viewsById.put(R.id.viewpager, 3);
    }

    public TabPagerBinding2(DataBindingComponent context, View root) {
        this(context, root, p_2.l(context, root, 4, null, viewsById));
    }

    private TabPagerBinding2(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, ((CustomTabLayout) bindings[1]), (ViewPager2) bindings[3]);
        CustomTabLayout tabs = (CustomTabLayout) bindings[1];
        android.view.View view = (android.view.View) bindings[2];
        // The RelativeLayout root is slot 0, which viewsById does not list; its tag is set to null
        // before the binding is stored on root.
        RelativeLayout pager = (RelativeLayout) bindings[0];
        pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 2 is set by assignment, so a colour bit set before j() is dropped.
            dirtyFlags = 2L;
        }
        this.o();
    }

    /** Stores the colour and marks it dirty (bit 1); no view expression of this layout reads it. */
    @Override
    public final void setColor(Integer color) {
        this.mColor = color;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // The colour change is reported through notifyPropertyChanged with id 22 before the call
        // to o().
        notifyPropertyChanged(22);
        this.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        return false;
    }
}
