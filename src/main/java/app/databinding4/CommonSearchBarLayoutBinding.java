package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

/**
 * Binding the mapper builds for the common search bar layout; nothing is bound, so binding only
 * clears the flags.
 */
public final class CommonSearchBarLayoutBinding extends SearchBarIncludeBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchEditText, 1);
        sViewsWithIds.put(R.id.searchIcon, 2);
        sViewsWithIds.put(R.id.searchButton, 3);
        sViewsWithIds.put(R.id.cancelAction, 4);
    }

    public CommonSearchBarLayoutBinding(DataBindingComponent context, View root) {
        this(context, root, p_2.l(context, root, 5, null, sViewsWithIds));
    }

    private CommonSearchBarLayoutBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, (EditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4]);
        // Slot 0 is the root, which carries the layout tag.
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 1 is the only flag, set for the initial bind.
            dirtyFlags = 1L;
        }
        this.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        // There are no observed fields, so no change is handled.
        return false;
    }
}
