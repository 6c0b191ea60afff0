/*
 * Writes a title string into the title view and an integer colour onto the toolbar background,
 * choosing the work from bits in mDirtyFlags. setTitle adds bit 1 and j() sets bit 2. b() takes
 * and clears the bits under the lock. It rewrites the title when bit 1 or 2 is set, and repaints
 * the toolbar when bit 0 or 2 is set and position holds a value. m() ignores change notices.
 */
package app.databinding2;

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
import androidx.viewpager2.widget.ViewPager2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class SurveyTabsBinding extends ToolbarTabsBinding {

    /**
     * Maps nine view ids to slots 4 to 12; slot 11 uses an id from another package's R class.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.surveyAlert, 4);
        sViewIds.put(R.id.top_bar_layoutsection1, 5);
        sViewIds.put(R.id.back_btn, 6);
        sViewIds.put(R.id.tabs, 7);
        sViewIds.put(R.id.view, 8);
        sViewIds.put(R.id.viewpager, 9);
        sViewIds.put(R.id.container_layout, 10);
        sViewIds.put(sdk.pendo.io.R.id.container, 11);
        sViewIds.put(R.id.snackbarTextView, 12);
    }

    public SurveyTabsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewIds));
    }

    private SurveyTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts slots to the view types the superclass takes; a mismatch at any slot fails with
        // ClassCastException.
        super(dataBindingComponent, view, ((ImageView) bindings[6]), ((ConstraintLayout) bindings[0]), ((CustomTextView_Regular) bindings[12]), ((View) bindings[4]), ((CustomTabLayout) bindings[7]), ((CustomTextView_Semibold) bindings[2]), ((Toolbar) bindings[1]), (ViewPager2) bindings[9]);
        ImageView backButton = (ImageView) bindings[6];
        FrameLayout container = (FrameLayout) bindings[11];
        FrameLayout containerLayout = (FrameLayout) bindings[10];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        CustomTextView_Regular snackbarTextView = (CustomTextView_Regular) bindings[12];
        View surveyAlert = (View) bindings[4];
        CustomTabLayout tabs = (CustomTabLayout) bindings[7];
        CustomTextView_Semibold titleView = (CustomTextView_Semibold) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        RelativeLayout topBarLayout = (RelativeLayout) bindings[5];
        View dividerView = (View) bindings[8];
        ((LinearLayout) bindings[3]).setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Sets bit 1, which title mask 6 includes, so the next pass writes the new title. A null title
     * is passed on unchanged to that write.
     */
    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        a(184);
        o();
    }

    /**
     * Mask 6 is bits 1 and 2, and mask 5 is bits 0 and 2. After construction the flags are 4, so
     * both match: the title is written even while still null, and the toolbar is left alone until
     * position holds a value. A position of 0xFF2196F3 paints an opaque colour, while 0 paints a
     * fully transparent one.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer position = this.position;
        String title = this.title;
        long positionDirty = 5L & dirtyFlags;
        if ((dirtyFlags & 6L) != 0L) {
            b0_2.T(this.titleView, title);
        }
        if (positionDirty != 0L && position != null) {
            View toolbarView = this.toolbar;
            // The toolbar keeps its layout background while position is still null. The
            // value is used directly as an ARGB colour.
            int intValue = position;
            // A new ColorDrawable is made on each pass that matches mask 5 with a non-null
            // position.
            toolbarView.setBackground(new ColorDrawable(intValue));
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 2, which both masks in b() include, and drops any bits set before.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        o();
    }

    /**
     * No live data is observed here, so every change notice returns false.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
