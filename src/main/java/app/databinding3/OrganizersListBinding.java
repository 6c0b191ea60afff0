/*
 * Drives a progress bar's visibility from the loading LiveData of an AlbumListViewModel. The
 * LiveData is handed to s() under local field id 0, and notifications that m() receives for that
 * id set bit 0x1. Each pass in b() reads the current Integer value and applies the derived
 * visibility to the bar. The constructor passes only the progress bar to the parent.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.album2.AlbumListViewModel;

import com.simpplr.cb.arcfield.R;

public final class OrganizersListBinding extends ProgressItemBinding {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sIncludes = new SparseIntArray();
        sIncludes.put(R.id.toolbar, 2);
        sIncludes.put(R.id.top_bar_layoutsection1, 3);
        sIncludes.put(R.id.backbutton_action, 4);
        sIncludes.put(R.id.textviewHeader, 5);
        sIncludes.put(R.id.activity_main_swipe_refresh_layout_organizers, 6);
        sIncludes.put(R.id.recycler_view, 7);
        sIncludes.put(R.id.rLayoutNodataAvailable, 8);
        sIncludes.put(R.id.noresultstextview, 9);
        sIncludes.put(R.id.noresultstextviewText, 10);
        sIncludes.put(R.id.imageViewRefresh, 11);

        viewIndexMap = sIncludes;
    }

    public long dirtyFlags = -1L;

    public OrganizersListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                l(bindingComponent, root, 12, null, viewIndexMap));
    }

    private OrganizersListBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] objs) {
        super(bindingComponent, root, (ProgressBar) objs[1]);
        ((RelativeLayout) objs[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        o();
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
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                // Only local field id 0 is routed, which matches the id b() uses with s(). Any
                // other id is reported as no change.
                return onChangeViewModelLoadingLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingLiveData(MutableLiveData ViewModelLoadingLiveData,
                                                     int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other field ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification that arrives during the pass marks
        // the binding again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumListViewModel viewModel = this.viewModel;
        MutableLiveData loading = null;
        int goneFalseViewVisible = 0;

        // The mask 0x7 covers bit 0x1 from the LiveData, bit 0x4 from j() and bit 0x2, so any one
        // of them causes the LiveData to be read again. A null view model or a null LiveData
        // leaves loadingValue null, and that null is still passed to p_2.p.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                loading = viewModel.getLoadingLiveData();
            }
            s(0, loading);

            Integer loadingValue = null;
            if (loading != null) {
                // The LiveData must hold an Integer; a value of any other type fails this cast.
                loadingValue = (Integer) loading.getValue();
            }

            goneFalseViewVisible = p_2.p(loadingValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(goneFalseViewVisible);
        }
    }

}
