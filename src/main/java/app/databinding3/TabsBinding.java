/*
 * Holds a tab layout and a view pager. The constructor casts slots 3 and 4 into the
 * TabPagerBinding fields, clears the root's plain tag and stores this binding on the root. No
 * variables are bound, so b() only clears the dirty bits.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration;

public final class TabsBinding extends TabPagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The array has 5 slots with the root at 0; slots 1 and 2 are looked up but not passed on.
        sViewsWithIds.put(R.id.tabslayout_relative, 1);
        sViewsWithIds.put(R.id.tabsFrame, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    public TabsBinding(DataBindingComponent component, View view) {
        this(component, view, p_2.l(component, view, 5, null, sViewsWithIds));
    }

    private TabsBinding(DataBindingComponent component, View view, Object[] views) {
        super(
                component,
                view,
                (CustomTabLayout)views[3],
                (ViewPagerCustomDuration)views[4]);
        ((RelativeLayout)views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            // Sets bit 4 as the full-rebind marker; b() clears it without testing any bit.
            this.mDirtyFlags = 0x4L;
        }
        this.o();
    }

    @Override
    public boolean m(int n, int n2, Object object) {
        // There are no observed fields, so every change report returns false.
        return false;
    }
}
