/*
 * Binds a clickable text row with no variables: two slots, the container and the content text,
 * both untagged after mapping. Only a full rebind, bit 0x4, does any work. It installs the click
 * listener on the container and colours the text with the brand colour from ThemeUtils.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.session.ThemeUtils;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.generated.callback.OnClickListener;
import com.oblalin.aurora.commons.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class TextActionBinding extends EmptyStateBinding implements OnClickListener$Listener {

    public long mDirtyFlags = -1L;
    /**
     * Built before invalidateAll, so the first full rebind installs a non-null listener.
     */
    public final a0_2 clickListener;

    public TextActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (ConstraintLayout) bindings[0]
            , (CustomTextView_Regular) bindings[1]
        );
        this.container.setTag(null);
        this.contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new a0_2(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set or tested in this class.
                mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int section, android.view.View callbackArg_0) {
        // No click action is bound.
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The brand colour is read at bind time, so a later change of that colour shows only after
        // another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
            ((CustomTextView_Regular) this.contentView).setTextColor(ThemeUtils.getBrandColor());
        }
    }
}
