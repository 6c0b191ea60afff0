/*
 * Maps the eight id'd views of the home content tab row into typed fields from slots 9 to 16:
 * border views, a horizontal scroll container, a RecyclerView, a title row and three plain views.
 * The two-argument constructor passes viewIdMap and a slot count of 17 to p_2.l. The
 * three-argument constructor casts each slot, tags the root and calls j(). Under this object's
 * lock, dirtyFlags is set to 1 by j(), cleared by b() and tested by h(); no setter touches it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_home_content_tab: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemHomeContentTabBinding extends p_2 {
    /**
     * Values are the indices the constructor reads back; slots 0 to 8 get no id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bottomBorder, 9);
        viewIdMap.put(R.id.horizontalScrollViewLayout, 10);
        viewIdMap.put(R.id.list, 11);
        viewIdMap.put(R.id.titleLayout, 12);
        viewIdMap.put(R.id.topBorder, 13);
        viewIdMap.put(R.id.view, 14);
        viewIdMap.put(R.id.view1, 15);
        viewIdMap.put(R.id.view2, 16);
    }

    public final View bottomBorder;
    public final HorizontalScrollView horizontalScrollViewLayout;
    public final RecyclerView list;
    public final RelativeLayout titleLayout;
    public final View topBorder;
    public final View view;
    public final View view1;
    public final View view2;

    /**
     * -1 makes h() true at first; the constructor's j() narrows it to 1.
     */
    public long dirtyFlags = -1;

    public SfListItemHomeContentTabBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one above the highest slot used, 16.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 17, null, viewIdMap));
    }

    protected SfListItemHomeContentTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.bottomBorder = (View) bindings[9];
        // Throws ClassCastException if slot 10 is not a HorizontalScrollView; the same holds for
        // each typed cast below.
        this.horizontalScrollViewLayout = (HorizontalScrollView) bindings[10];
        // Only the reference is held; this binding sets no adapter or layout manager on it.
        this.list = (RecyclerView) bindings[11];
        this.titleLayout = (RelativeLayout) bindings[12];
        this.topBorder = (View) bindings[13];
        this.view = (View) bindings[14];
        this.view1 = (View) bindings[15];
        this.view2 = (View) bindings[16];
        // Stores the binding on the root so getTag(R.id.dataBinding) can retrieve it.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfListItemHomeContentTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_content_tab, parent, attachToParent);
    }

    public static SfListItemHomeContentTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_content_tab, null, false);
    }

    public static SfListItemHomeContentTabBinding bind(View view) {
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
