/*
 * Binds a tabbed home fragment layout. The public constructor obtains a bindings array through a
 * static call keyed by viewIdsToKeys; the private one hands the views to the superclass, clears
 * view tags and calls j(), which marks everything dirty. b() then passes headerTitle with
 * subtitleText to a static call and sets the toolbar background from badgeCount, each step guarded
 * by a bit mask over dirtyFlags. Every read and write of dirtyFlags goes through
 * synchronized(this), so b() takes a snapshot and clears it atomically before touching views.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class FragmentHomeBindingImpl extends TabbedViewBinding {
    /**
     * Maps layout view ids to array slots 4 through 12; slots 0 to 3 are read by fixed index in
     * the private constructor.
     */
    public static final SparseIntArray viewIdsToKeys = new SparseIntArray();
    /**
     * The starting value -1 (every bit set) is replaced by 4 when the constructor calls j().
     */
    public long dirtyFlags = -1;

    static {
        viewIdsToKeys.put(R.id.surveyAlert, 4);
        viewIdsToKeys.put(R.id.top_bar_layoutsection1, 5);
        viewIdsToKeys.put(R.id.back_btn, 6);
        viewIdsToKeys.put(R.id.fragment_container, 7);
        viewIdsToKeys.put(R.id.hire_celebration_layout, 8);
        viewIdsToKeys.put(R.id.tabsFrame, 9);
        viewIdsToKeys.put(R.id.tabs, 10);
        viewIdsToKeys.put(R.id.viewpager, 11);
        viewIdsToKeys.put(R.id.snackbarTextView, 12);
    }

    public FragmentHomeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.p_2.l(dataBindingComponent, view, 13, null, viewIdsToKeys));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentHomeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[6], (FragmentContainerView) bindings[7], (RelativeLayout) bindings[8], (CustomTextView_Regular) bindings[12], (View) bindings[4], (TabLayout) bindings[10], (CustomTextView_Semibold) bindings[2], (Toolbar) bindings[1], (ViewPager2) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[3]).setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.badgeCount;
        String str = this.headerTitle;
        // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4. Because j() sets 4, the
        // first bind updates both views, while a later single bit 1 or 2 updates only one of them.
        long backgroundDirty = dirty & 5;
        if ((dirty & 6) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, str);
        }
        if (backgroundDirty != 0) {
            // A null badgeCount gives colour 0, which is a fully transparent background.
            this.toolbar.setBackground(new ColorDrawable(num != null ? num : 0));
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
