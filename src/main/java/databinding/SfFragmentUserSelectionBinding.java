/*
 * Gives typed access to a user-selection screen built from a PullRefreshLayout, an EditText with
 * an ImageButton, a RecyclerView and a CustomRecyclerView, a ConstraintLayout and several custom
 * text views. The protected constructor fills its thirteen fields from array slots 6 to 18, tags
 * the root and marks the binding pending through j. h, b and j share dirtyFlags under the instance
 * lock, and m never reports an observed change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_user_selection: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentUserSelectionBinding extends p_2 {
    /**
     * Slots run 6 to 18 in id order; slots 0 to 5 feed no field in this class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.activity_main_swipe_refresh_layout, 6);
        viewIdMap.put(R.id.btnNext, 7);
        viewIdMap.put(R.id.cancelAction, 8);
        viewIdMap.put(R.id.clearButton, 9);
        viewIdMap.put(R.id.clearSearch, 10);
        viewIdMap.put(R.id.errorPeopleTextView, 11);
        viewIdMap.put(R.id.nextParentLayout, 12);
        viewIdMap.put(R.id.peopleRecyclerView, 13);
        viewIdMap.put(R.id.recyclerViewPeopleList, 14);
        viewIdMap.put(R.id.searchEditText, 15);
        viewIdMap.put(R.id.sfSkeletonPeople, 16);
        viewIdMap.put(R.id.txtSelectedCount, 17);
        viewIdMap.put(R.id.view, 18);
    }

    /**
     * Same id as the swipe layout in the sites dashboard binding, but the cast here requires the
     * layout to declare a PullRefreshLayout instead.
     */
    public final PullRefreshLayout activityMainSwipeRefreshLayout;
    public final CustomTextView_Semibold btnNext;
    public final CustomTextView_Regular cancelAction;
    public final CustomTextView_Semibold clearButton;
    public final ImageButton clearSearch;
    public final CustomTextView_Regular errorPeopleTextView;
    public final ConstraintLayout nextParentLayout;
    public final RecyclerView peopleRecyclerView;
    /**
     * Unlike peopleRecyclerView, this list must be the CustomRecyclerView class for its cast to
     * pass.
     */
    public final CustomRecyclerView recyclerViewPeopleList;
    public final EditText searchEditText;
    public final View sfSkeletonPeople;
    public final CustomTextView_Semibold txtSelectedCount;
    /**
     * Holds whatever view carries R.id.view, typed only as View.
     */
    public final View view;

    public long dirtyFlags = -1;

    public SfFragmentUserSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 18 is the highest one read below, so the 19 here covers indexes 0 to 18.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 19, null, viewIdMap));
    }

    protected SfFragmentUserSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.activityMainSwipeRefreshLayout = (PullRefreshLayout) bindings[6];
        this.btnNext = (CustomTextView_Semibold) bindings[7];
        this.cancelAction = (CustomTextView_Regular) bindings[8];
        this.clearButton = (CustomTextView_Semibold) bindings[9];
        this.clearSearch = (ImageButton) bindings[10];
        this.errorPeopleTextView = (CustomTextView_Regular) bindings[11];
        this.nextParentLayout = (ConstraintLayout) bindings[12];
        this.peopleRecyclerView = (RecyclerView) bindings[13];
        this.recyclerViewPeopleList = (CustomRecyclerView) bindings[14];
        this.searchEditText = (EditText) bindings[15];
        this.sfSkeletonPeople = (View) bindings[16];
        this.txtSelectedCount = (CustomTextView_Semibold) bindings[17];
        this.view = (View) bindings[18];
        // Tags the root so DataBindingUtil or other code can find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        // Called after all thirteen casts, so o never runs against an unset field.
        this.j();
    }

    public static SfFragmentUserSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_user_selection, parent, attachToParent);
    }

    public static SfFragmentUserSelectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_user_selection, null, false);
    }

    /**
     * The result type comes from this method's declared return type through the generic
     * DataBindingUtil.bind.
     */
    public static SfFragmentUserSelectionBinding bind(View view) {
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
        // Clears the flags without touching views; none of these fields gets a bound value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        // Overwrites with exactly 1 rather than adding a bit.
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    /**
     * Always false: no local field is observed in this layout.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
