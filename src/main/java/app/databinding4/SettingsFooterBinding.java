/*
 * Binds a settings footer layout that has no layout variables, so its binding pass only clears the
 * dirty bits. The constructor maps three slots, passes the footer item in slot 1 to
 * FooterItemBaseBinding, clears the root's binding tag and schedules one pass through
 * invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class SettingsFooterBinding extends FooterItemBaseBinding {

    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.footerItem, 1);
        // The divider in slot 2 is located by id but is not stored in any field.
        viewsById.put(R.id.settingsDivider, 2);
    }

    public SettingsFooterBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        // mapBindings fills a three-element array from the root view using the id table above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewsById));
    }

    private SettingsFooterBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                (CustomTextView_Regular) bindings[1]
        );

        // invalidateAll replaces this with bit 1.
        dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the bits is the whole pass, and hasPendingBindings
            // reports false afterwards.
            dirtyFlags = 0L;
        }


    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks that a pass is due.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        return false;
    }

}
