/*
 * Gives the home feed fragment direct access to its inflated views as final fields, each looked up
 * once by id in the constructor. One dirty-flag word, guarded by the object's monitor, tracks
 * rebind state: construction and invalidateAll set it to 1 and call requestRebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. The page model is held only
 * through its getter and setter and never causes a rebind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

import app.home2.HomeViewModel;

/**
 * Binding of the variant-1 home feed (layout sf_home_new_fragment): the root (id rootView), the
 * pull-to-refresh container (id pullToRefreshLayout) around the feed list (id recyclerView), and
 * the page's view model. The layout binds no expressions, so rebinding has nothing to update.
 */
public class SfHomeNewFragmentBinding extends ViewDataBinding {

    /**
     * Looked up by id rootView, so the field and id names differ; search by id when tracing it
     * into the layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Looked up by id pullToRefreshLayout.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /** The empty/error state shown in place of the feed, with its title and message. */
    public final RelativeLayout rLayoutNodataAvailable;
    public final CustomTextView_Semibold noResultsTextView;
    public final CustomTextView_Regular noResultsTextViewText;

    /**
     * No binding expression reads this, so storing a new model needs no rebind.
     */
    private HomeViewModel pageModel;
    /**
     * Begins with every bit set (-1), but the constructor's invalidateAll call replaces that with
     * 1 before the binding is returned.
     */
    private long dirtyFlags = -1;

    public SfHomeNewFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.rootLayout = root.findViewById(R.id.rootView);
        this.refreshLayout = root.findViewById(R.id.pullToRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.rLayoutNodataAvailable = root.findViewById(R.id.rLayoutNodataAvailable);
        this.noResultsTextView = root.findViewById(R.id.noResultsTextView);
        this.noResultsTextViewText = root.findViewById(R.id.noResultsTextViewText);
        // Stores this binding on the root under the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static SfHomeNewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so a parent only lends layout parameters; the root is
        // added by hand below, and a null parent leaves it detached even when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.sf_home_new_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Always uses the default component; no overload here accepts another.
        return new SfHomeNewFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    public HomeViewModel getPageModel() {
        return pageModel;
    }

    public void setPageModel(HomeViewModel pageModel) {
        // Does not call invalidateAll, so nothing is marked dirty.
        this.pageModel = pageModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id, so a generic setVariable call can never set the page model;
        // only setPageModel does.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; hasPendingBindings treats any nonzero value as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag: with no expressions, there is nothing to write to the views.
            dirtyFlags = 0;
        }
    }
}
