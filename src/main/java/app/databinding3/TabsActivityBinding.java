/*
 * Binds a tabbed screen's header: a title string goes to tabTitle, and an optional colour becomes
 * the toolbar background. setBrandColor and setTitle store their value, set a bit and request a
 * rebind. executeBindings tests each view's mask and writes only the views whose inputs changed.
 * The bits are 0x1 colour, 0x2 title and 0x4 full invalidate.
 */
package app.databinding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class TabsActivityBinding extends TabbedPagerBinding  {

    /**
     * Ids map to slots 4 to 12 of the 13-entry array; slots 0 to 3 have no id entry, and they are
     * the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surveyAlert, 4);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 5);
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.hire_celebration_layout, 8);
        sViewsWithIds.put(R.id.tabsFrame, 9);
        sViewsWithIds.put(R.id.tabs, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.snackbarTextView, 12);
    }

    public TabsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private TabsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (FragmentContainerView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (CustomTextView_Regular) bindings[12]
            , (View) bindings[4]
            , (TabLayout) bindings[10]
            , (CustomTextView_Semibold) bindings[2]
            , (Toolbar) bindings[1]
            , (ViewPager2) bindings[11]
            );
        FrameLayout tabsFrame = (FrameLayout) bindings[9];
        RelativeLayout topBarLayout = (RelativeLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.tabTitle.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void setBrandColor(Integer brandColor) {
        // The colour is stored in the selectedTab field, which executeBindings reads back.
        this.selectedTab = brandColor;
        synchronized(this) {
                mDirtyFlags |= 0x1l;
        }
        // The colour variable's own field id is not known here, so observers hear of all fields.
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }
    /** Sets bit 0x2, the pageTitle bit executeBindings tests before writing tabTitle. */
    @Override
    public final void setTitle(String title) {
        this.pageTitle = title;
        synchronized(this) {
                mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks in executeBindings, so a full invalidate refreshes
                // both the title and the colour.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed here, so every field change is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Integer selectedTab = this.selectedTab;
        java.lang.String pageTitle = this.pageTitle;

        // 0x6 means title (0x2) or full invalidate (0x4). For example, setTitle alone leaves 0x2,
        // so this branch runs and the colour branch, mask 0x5, is skipped.
        if ((dirtyFlags & 0x6l) != 0) {
            kotlinx.coroutines.b0_2.T(this.tabTitle, pageTitle);
        }
        // 0x5 means colour (0x1) or full invalidate (0x4); while the colour is null, the toolbar
        // keeps the background it already had.
        if ((dirtyFlags & 0x5l) != 0 && selectedTab != null) {
            // selectedTab is unboxed into a colour int here, so it is only applied once a colour
            // has been set.
            this.toolbar.setBackground(new ColorDrawable(selectedTab));
        }
    }
}
