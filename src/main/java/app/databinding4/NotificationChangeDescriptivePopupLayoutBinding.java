package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

/**
 * Binding for the notification-change popup: a single container and nothing to bind.
 */
public final class NotificationChangeDescriptivePopupLayoutBinding extends EmptyBaseBinding {

    public final LinearLayout container;

    public long mDirtyFlags = -1L;

    public NotificationChangeDescriptivePopupLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NotificationChangeDescriptivePopupLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static NotificationChangeDescriptivePopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (NotificationChangeDescriptivePopupLayoutBinding) androidx.databinding.p_2.i(inflater, R.layout.notification_change_descriptive_popup_layout, parent, attachToParent, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no expressions: a pass only clears the pending flag.
            mDirtyFlags = 0x0L;
        }
    }
}
