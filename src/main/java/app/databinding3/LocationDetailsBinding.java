/*
 * Binds a twelve-slot location-details layout that has no bound expressions: its only live state
 * is dirtyFlags, and b() merely clears it. The NestedScrollView in slot 6 goes to the superclass.
 * The other slots are cast only into constructor locals, so each cast throws ClassCastException
 * during construction if the view at that index has another type.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public final class LocationDetailsBinding extends ScrollBindingBase {

    /**
     * Indices 1 to 11 come from this map; slot 0 has no entry and is read as the root
     * RelativeLayout.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 1);
        idToIndex.put(R.id.top_bar_layoutsection1, 2);
        idToIndex.put(sdk.pendo.io.R.id.container, 3);
        idToIndex.put(R.id.backbutton_action, 4);
        idToIndex.put(R.id.textviewHeader, 5);
        idToIndex.put(R.id.nestedScrollView, 6);
        idToIndex.put(R.id.locationTextview, 7);
        idToIndex.put(R.id.viewInMapsTextView, 8);
        idToIndex.put(R.id.directionsLayout, 9);
        idToIndex.put(R.id.directionsTextView, 10);
        idToIndex.put(R.id.snackbarTextViewLocation, 11);
    }

    public LocationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The private constructor reads indices 0 through 11, so the resulting array must have at
        // least twelve entries.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 12, null, idToIndex));
    }

    private LocationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (NestedScrollView) bindings[6]

                );
        final RelativeLayout bindViewbackbuttonAction = (RelativeLayout) bindings[4];
        final RelativeLayout bindViewcontainer = (RelativeLayout) bindings[3];
        final LinearLayout bindViewdirectionsLayout = (LinearLayout) bindings[9];
        final CustomTextView_Regular bindViewdirectionsTextView = (CustomTextView_Regular) bindings[10];
        final CustomTextView_Regular bindViewlocationTextview = (CustomTextView_Regular) bindings[7];
        final CustomTextView_Regular bindViewsnackbarTextViewLocation = (CustomTextView_Regular) bindings[11];
        final CustomTextView_Semibold bindViewtextviewHeader = (CustomTextView_Semibold) bindings[5];
        final Toolbar bindViewtoolbar = (Toolbar) bindings[1];
        final RelativeLayout bindViewtop_bar_layoutsection1 = (RelativeLayout) bindings[2];
        final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold bindViewviewInMapsTextView = (com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold) bindings[8];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so getTag(R.id.dataBinding) returns it.
        root.setTag(R.id.dataBinding, this);
        j();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void b() {
        // Nothing is bound, so a pass only clears the pending bits; after it, h() returns false
        // until j() runs again.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override

    public final boolean h() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override

    public final void j() {
        synchronized(this) {
            // Sets the single bit 0x1, which makes h() true until the next b() pass.
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override

    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observable is tracked, so every change notification is ignored and reported as
        // unhandled.
        return false;
    }

        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/

}
