/*
 * Ties the toolbar newsletter layout to RelativeContainerBinding: it declares no view fields of
 * its own, hands its single array slot to the parent class as a RelativeLayout, and tracks pending
 * work in its own lock-guarded dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import android.widget.RelativeLayout;
import app.databinding2.RelativeContainerBinding;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_toolbar_newsletter: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentToolbarNewsletterBinding extends RelativeContainerBinding {
    /**
     * Left empty, so no id gets a slot; the only slot read is 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

    }



    public long dirtyFlags = -1;

    public SfFragmentToolbarNewsletterBinding(DataBindingComponent bindingComponent, View root) {
        // The protected constructor reads only slot 0, so the single entry requested here is
        // enough.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 1, null, viewIdMap));
    }

    protected SfFragmentToolbarNewsletterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must hold a RelativeLayout, or this cast throws before the parent constructor
        // runs.
        super(bindingComponent, root, (RelativeLayout) bindings[0]);

        root.setTag(R.id.dataBinding, this);
        // Runs after the parent constructor and the root tag, so o is only reached once the
        // binding is built.
        this.j();
    }

    public static SfFragmentToolbarNewsletterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_toolbar_newsletter, parent, attachToParent);
    }

    public static SfFragmentToolbarNewsletterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_toolbar_newsletter, null, false);
    }

    public static SfFragmentToolbarNewsletterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    /**
     * Returns false for all ids, so nothing observed can mark this binding dirty.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
