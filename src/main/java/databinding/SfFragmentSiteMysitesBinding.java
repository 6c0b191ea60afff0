package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_site_mysites: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentSiteMysitesBinding extends p_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

    }



    public long dirtyFlags = -1;

    public SfFragmentSiteMysitesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, viewIdMap));
    }

    protected SfFragmentSiteMysitesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfFragmentSiteMysitesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_mysites, parent, attachToParent);
    }

    public static SfFragmentSiteMysitesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_mysites, null, false);
    }

    public static SfFragmentSiteMysitesBinding bind(View view) {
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

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
