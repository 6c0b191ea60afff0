/*
 * Binds the drawer screen: it colours the toolbar background from pageNumber, writes title into
 * the title view, and nests the binding of the included layout sf_people_tab_filter_drawer_layout.
 * setPageNumber and setTitle each set their own dirty bit, while invalidateAll sets 0x8 and also
 * invalidates the nested binding. executeBindings consumes the bits, updates only the views whose
 * masks match, then calls c() on the nested binding. Changes reported by the nested binding arrive
 * through m, which sets bit 0x1.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class MainActivityBinding extends DrawerNavigationBinding {
    /**
     * Sixteen slots in all. The include table places the layout sf_people_tab_filter_drawer_layout
     * inside the view at slot 4, with its binding in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(4, new String[]{"sf_people_tab_filter_drawer_layout"}, new int[]{5}, new int[]{R.layout.sf_people_tab_filter_drawer_layout});
        // Views reached by id only, in slots 6 to 15; slots 0 to 3 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 6);
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.privatesitelayoutComplete, 8);
        sViewsWithIds.put(R.id.privatesitelayout, 9);
        sViewsWithIds.put(R.id.lockicon, 10);
        sViewsWithIds.put(R.id.tv_private_site_title, 11);
        sViewsWithIds.put(R.id.infoicon, 12);
        sViewsWithIds.put(R.id.siteName, 13);
        sViewsWithIds.put(R.id.fragment_container, 14);
        sViewsWithIds.put(R.id.snackbarTextView, 15);
    }

    public long mDirtyFlags = -1L;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds the nested binding, cast to CommentInputBinding and kept as contentBinding.
        super(bindingComponent, root, (ImageView) bindings[7], (DrawerLayout) bindings[0], (ImageView) bindings[12], (NavigationView) bindings[4], (CommentInputBinding) bindings[5], (RelativeLayout) bindings[9], (LinearLayout) bindings[8], (CustomTextView_Regular) bindings[13], (CustomTextView_Semibold) bindings[3], (Toolbar) bindings[2], (CustomTextView_Regular) bindings[11]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[14];
        ImageView lockIcon = (ImageView) bindings[10];
        CustomTextView_Regular snackbarTextView = (CustomTextView_Regular) bindings[15];
        RelativeLayout topBarLayout = (RelativeLayout) bindings[6];
        this.drawer.setTag(null);
        this.navigationView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers the nested binding as a child, so its changes and rebinds are tied to this
        // binding.
        setContainedBinding(this.contentBinding);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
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
        // Pending work in the nested binding counts as pending for this binding too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated along with this one, so a full rebind refreshes both.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local field 0 is the nested binding; any other local field id is ignored and returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        CommentInputBinding contentBinding = (CommentInputBinding) object;
        // fieldId 0 means every property of the nested binding changed, so it sets bit 0x1 and
        // returns true. Any specific field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setPageNumber(@Nullable Integer pageNumber) {
        this.pageNumber = pageNumber;
        synchronized (this) {
            // Bit 0x2 is tested only by mask 0xa, so only the toolbar background rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Example: after setTitle alone, dirtyFlags is 0x4. Since 0x4 & 0xa is 0 the toolbar
            // is skipped, and since 0x4 & 0xc is 0x4 the title is bound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer pageNumber = this.pageNumber;
        java.lang.String title = this.title;

        if ((dirtyFlags & 0xaL) != 0) {

            // Runs under mask 0xa, that is, after setPageNumber or a full invalidate; a null
            // pageNumber unboxes to 0 for the ColorDrawable colour.
            this.toolbar.setBackground(new ColorDrawable(ViewDataBinding.safeUnbox(pageNumber)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            kotlinx.coroutines.b0_2.T(this.titleView, title);
        }
        // c() is called on the nested binding on every pass, whatever the dirty bits are.
        this.contentBinding.c();
    }
}
