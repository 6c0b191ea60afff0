package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.session.BrandUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

/**
 * Binding for a titled row with a switch; the title text, colour and visibility are bound.
 */
public final class MessageSwitchBinding extends ToggleBinding {

    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.alwaysUseThisMsgTitle, 2);
        viewsById.put(R.id.switchForMsg, 3);
        viewsById.put(R.id.border2, 4);
        viewsById.put(R.id.feedType, 5);
    }

    public MessageSwitchBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        // Six slots: 0 container, 1 title, 2 to 5 the views listed above; the switch is slot 3.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, viewsById));
    }

    private MessageSwitchBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                (CustomTextView_Semibold) bindings[1],
                (ConstraintLayout) bindings[0],
                (SwitchCompat) bindings[3]
        );

        dirtyFlags = -1L;
        // Slot 5: the share target (feed type) label.
        feedType = (android.widget.TextView) bindings[5];

        titleView.setTag(null);
        container.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are copied to locals so one rebind works from a single snapshot.
        String label = this.mLabel;
        Boolean checked = this.mChecked;

        int brandColor = 0;

        int nominateIconVisibility = 0;

        boolean dynamic1;
        boolean dynamic2;
        // Bit 4 is the full rebind; the brand colour is read only then.
        dynamic2 = (dirtyFlags & 4L) != 0L;

        if (dynamic2) {
            brandColor = BrandUtils.getBrandColor();
        }

        // Mask 6: a checked change (bit 2) or a full rebind recomputes the title visibility.
        dynamic1 = (dirtyFlags & 6L) != 0L;

        if (dynamic1) {
            // A null checked value counts as false, which hides the title.
            boolean secondaryMenuVisibility = ViewDataBinding.safeUnbox(checked);

            if (dynamic1) {
                dirtyFlags |= (secondaryMenuVisibility) ? 16 : 8;
            }
            nominateIconVisibility = secondaryMenuVisibility ? 0 : 8;
        }

        // Mask 5: a label change (bit 1) or a full rebind rewrites the title text.
        if ((dirtyFlags & 5L) != 0L) {
            b0_2.T(titleView, label);
        }

        if ((dirtyFlags & 4L) != 0L) {
            titleView.setTextColor(brandColor);
        }

        if ((dirtyFlags & 6L) != 0L) {
            titleView.setVisibility(nominateIconVisibility);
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
            // Bit 4 alone, which covers all three guarded updates.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        return false;
    }

    @Override
    public final void setChecked(@Nullable Boolean value) {
        this.mChecked = value;
        synchronized (this) {
            // Bit 2 marks the checked state; only the visibility update depends on it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void refreshState() {
        // Clears the label and marks bit 1 so the next rebind writes the null label into the
        // title.
        mLabel = null;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
}
