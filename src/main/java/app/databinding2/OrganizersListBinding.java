/*
 * Binds a list screen's progress bar to the loading state of a PageListViewModel. setLoadModel
 * stores the model and sets dirty bit 2. executeBindings registers the model's MutableLiveData as
 * local field 0, and each change it reports sets bit 1 through m and onChangeLoadingState. The
 * LiveData's current Integer is then used directly as the progress bar's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.awareness.PageListViewModel;
import com.simpplr.cb.arcfield.R;

public final class OrganizersListBinding extends ProgressBinding {
    /**
     * Slots 0 and 1, the root RelativeLayout and the ProgressBar, are not listed; the constructor
     * casts them itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.top_bar_layoutsection1, 3);
        VIEW_IDS.put(R.id.backbutton_action, 4);
        VIEW_IDS.put(R.id.textviewHeader, 5);
        VIEW_IDS.put(R.id.activity_main_swipe_refresh_layout_organizers, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
        VIEW_IDS.put(R.id.rLayoutNodataAvailable, 8);
        VIEW_IDS.put(R.id.noresultstextview, 9);
        VIEW_IDS.put(R.id.noresultstextviewText, 10);
        VIEW_IDS.put(R.id.imageViewRefresh, 11);
    }

    public OrganizersListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, VIEW_IDS));
    }

    private OrganizersListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ProgressBar) objArr[1]);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; with bits 1 and 2 it makes up the mask 7 tested in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setLoadModel(PageListViewModel loadModel) {
        this.mLoadModel = loadModel;
        synchronized (this) {
            // Bit 2 is the view model bit.
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Local field 0 is the loading-state LiveData of the view model.
    @Override
    public boolean m(int i, int i2, Object obj) {
        // Only local field 0, the one registered in executeBindings, is handled; any other field
        // id returns false.
        if (i != 0) {
            return false;
        }
        return onChangeLoadingState((MutableLiveData) obj, i2);
    }

    private boolean onChangeLoadingState(MutableLiveData loadingState, int i) {
        // Only change id 0 marks bit 1; returning true makes the binding schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        MutableLiveData loadingState;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageListViewModel pageListViewModel = this.mLoadModel;
        int i = 0;
        // Any of bits 1, 2 or 4 enters here: after setLoadModel, j is 2 and 2 & 7 is 2, so the
        // LiveData is fetched again and re-registered.
        if ((j & 7) != 0) {
            if (pageListViewModel != null) {
                loadingState = pageListViewModel.getLoadingState();
            } else {
                loadingState = null;
            }
            // Registering null drops the observer on the previous model's LiveData, so a cleared
            // model no longer marks this binding dirty.
            updateLiveDataRegistration(0, loadingState);
            // safeUnbox turns a null value, or a missing LiveData, into 0, which is View.VISIBLE;
            // the stored Integer must be a visibility constant such as View.GONE (8).
            i = ViewDataBinding.safeUnbox(loadingState != null ? (Integer) loadingState.getValue() : null);
        }
        if ((j & 7) != 0) {
            this.progressBar.setVisibility(i);
        }
    }
}
