/*
 * Binds a toolbar header layout whose one bound expression paints the toolbar background with the
 * brand color from AppPreferences. It observes nothing, so m() always returns false, and the only
 * bit set in this class is bit 1 from j(). b() therefore repaints only on the first pass and after
 * a later j().
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.fragment.app.FragmentContainerView;

import app.core.state.AppPreferences;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class ToolbarHeaderBinding2 extends ToolbarHeaderBinding {

    /**
     * Maps five ids to slots 2 to 6; one of them comes from a library's R class rather than the
     * app's R. Slot 1, the Toolbar, has no entry here.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.top_bar_layoutsection1, 2);
        viewIndexMap.put(R.id.btnClose, 3);
        viewIndexMap.put(R.id.textviewHeader, 4);
        viewIndexMap.put(sdk.pendo.io.R.id.container, 5);
        viewIndexMap.put(R.id.snackbarTextView, 6);
    }

    public ToolbarHeaderBinding2(DataBindingComponent component, View view) {
        // Seven slots and no included layouts; the private constructor casts each slot, so a slot
        // change in the map must be mirrored there.
        this(component, view, p_2.l(component, view, 7, null, viewIndexMap));
    }

    private ToolbarHeaderBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 3, 6, 4 and 1 go to the superclass as close button, snackbar text, header text and
        // toolbar; slots 2 and 5 are only cast into locals.
        super(component, view, ((ImageView) bindings[3]), ((CustomTextView_Regular) bindings[6]), ((CustomTextView_Semibold) bindings[4]), ((Toolbar) bindings[1]));
        ImageView closeButton = (ImageView) bindings[3];
        FragmentContainerView container = (FragmentContainerView) bindings[5];
        CustomTextView_Regular snackbarText = (CustomTextView_Regular) bindings[6];
        CustomTextView_Semibold headerText = (CustomTextView_Semibold) bindings[4];
        Toolbar toolbarView = (Toolbar) bindings[1];
        RelativeLayout topBarLayout = (RelativeLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding, where getTag can find it
        // again.
        view.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if((flags & 1) != 0) {
            // Reads the brand color each time this branch runs and wraps it in a new
            // ColorDrawable.
            this.toolbar.setBackground(new ColorDrawable(AppPreferences.getBrandColorInt()));
        }

    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.o();
    }

    @Override
    public final boolean m(int localFieldId, int flag, Object obj) {
        // Nothing is observed, so no change callback can mark this binding dirty.
        return false;
    }
}
