/*
 * Gives a screen typed access to its base toolbar layout and fragment container once the layout is
 * inflated through DataBindingUtil or bound to an existing view. The constructor takes both views
 * from the bindings array at the indices in viewIdMap, tags the root with the binding and calls j,
 * so the first pass starts with the flag set. After that, h reports pending work until b clears
 * it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.fragment.app.FragmentContainerView;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout activity_recognition_hub_tab_layout: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class ActivityRecognitionHubTabLayoutBinding extends p_2 {
    /**
     * The values are slots in the bindings array, so they must stay below the count passed in the
     * public constructor, which is 3 here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.baseToolbarLayout, 1);
        viewIdMap.put(R.id.fragment_container, 2);
    }

    public final View baseToolbarLayout;
    public final FragmentContainerView fragmentContainer;

    /**
     * Starts at -1, with every bit set, and is replaced by 1 when the constructor calls j. Only
     * zero versus non-zero is ever tested.
     */
    public long dirtyFlags = -1;

    public ActivityRecognitionHubTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 3, null, viewIdMap));
    }

    protected ActivityRecognitionHubTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.baseToolbarLayout = (View) bindings[1];
        this.fragmentContainer = (FragmentContainerView) bindings[2];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static ActivityRecognitionHubTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_recognition_hub_tab_layout, parent, attachToParent);
    }

    public static ActivityRecognitionHubTabLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_recognition_hub_tab_layout, null, false);
    }

    public static ActivityRecognitionHubTabLayoutBinding bind(View view) {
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
     * No observable fields are bound, so no change notification ever marks this binding dirty.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
