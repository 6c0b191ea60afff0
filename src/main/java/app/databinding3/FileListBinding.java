/*
 * Concrete binding for a layout that holds one files RecyclerView inside a LinearLayout. It
 * declares no variables, so its dirty-flag cycle only tracks whether the first bind requested by
 * j() is still pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FileListBinding extends RecyclerListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Puts filesRecyclerView in slot 1 of the two-slot bindings array; slot 0 is the root
        // LinearLayout, and the private constructor casts both slots by these indexes.
        VIEW_IDS.put(R.id.filesRecyclerView, 1);
    }

    public long dirtyFlags = -1L;

    public FileListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (LinearLayout) bindings[0]);
        // Clears the container's tag, then stores this binding on the root under R.id.dataBinding
        // so it can be fetched from the view, before j() marks the first bind.
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
