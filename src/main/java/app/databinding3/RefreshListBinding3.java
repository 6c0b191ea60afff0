/*
 * Binds a pull-to-refresh list to two variables: a LaunchpadViewModel that supplies loading and
 * links LiveData, and a ContentAdapter for the recycler. Bits in pendingFlags track what changed:
 * 0x10 is a full rebind from j(), 0x8 the model, 0x4 the adapter, and 0x1 loading and 0x2 items
 * from the LiveData callbacks. b() snapshots and clears the bits, re-reads only the LiveData whose
 * mask matches, then sets the refreshing state, the adapter and the item list.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import adapter2.ContentAdapter;
import launchpad.LaunchpadViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

public final class RefreshListBinding3 extends RecyclerListBinding2 
    {
  
  
  
  public long pendingFlags = -1L;
  
  public RefreshListBinding3(DataBindingComponent bindingComponent, View root) {
    // There is no id map and no includes, so the three slots are exactly the views handed to the
    // superclass.
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, null));
  }

  // The views are looked up once and the result is handed to the superclass.
  private RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (PullRefreshLayout) bindings[1],
    (CustomRecyclerView) bindings[2],
    (RelativeLayout) bindings[0]);
    
    this.refreshLayout.setTag(null);
    
    this.recyclerView.setTag(null);

    this.containerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }
  
  @Override
  public final void j() {
    synchronized(this) {
      pendingFlags = 0x10L;
    }
    o();
  }
  
  @Override
  public final boolean h() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void setViewModel(LaunchpadViewModel viewModel) {
    // The layout's view model goes to listViewModel and the adapter to the field named viewModel;
    // b() reads them back the same way.
    this.listViewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 marks the list view model as changed; the loading (0x19) and items (0x1a) masks
      // both include it.
      pendingFlags |= 0x8L;
    }
    a(114);
    o();
  }

  @Override
  public final void setAdapter(ContentAdapter viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 appears only in the 0x14 adapter mask, so a new adapter leaves loading and items
      // untouched.
      pendingFlags |= 0x4L;
    }
    a(115);
    o();
  }
  
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Slot 0 is the loading LiveData and slot 1 the links result, matching the s() calls in b().
    // Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingLiveData((androidx.lifecycle.LiveData<?>) object, fieldId);
      case 1 : {
        androidx.lifecycle.LiveData<?> itemsLiveData = (androidx.lifecycle.LiveData<?>) object;
        return onChangeItemsLiveData(fieldId);
      }
    }
    return false;
  }
  private boolean onChangeLoadingLiveData(androidx.lifecycle.LiveData<?> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeItemsLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  
  @Override
  public final void b() {
    long pendingFlags;
    synchronized(this) {
      // Snapshot and clear in one locked step, so callbacks during the update set bits for the
      // next pass.
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    ArrayList androidxLifecycleLiveDatagetValue = null;
    ContentAdapter viewModel = this.viewModel;
    LaunchpadViewModel listViewModel = this.listViewModel;
    boolean androidxLifecycleLiveDatagetValue1 = false;

    // Example: after setAdapter alone, the flags are 0x4. Since 0x1b & 0x4 is 0, neither LiveData
    // is re-read and only the 0x14 adapter step below runs.
    if ((pendingFlags & 0x1bL) != 0) {



        if ((pendingFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<?> loadingLiveData = null;
                if (listViewModel != null) {
                    // read listViewModel.loading
                    loadingLiveData = listViewModel.getLoading();
                }
                s(0, loadingLiveData);


                // When either the model or its LiveData is null, null is passed to p_2.q here.
                androidxLifecycleLiveDatagetValue1 = androidx.databinding.p_2.q(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
        }
        if ((pendingFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<?> itemsLiveData = null;
                if (listViewModel != null) {
                    // read listViewModel.linksResult
                    itemsLiveData = listViewModel.getLinksResult();
                }
                s(1, itemsLiveData);


                if (itemsLiveData != null) {
                    // The items stay null when the model or the LiveData is absent, and that null
                    // is still passed on below.
                    androidxLifecycleLiveDatagetValue = (ArrayList) itemsLiveData.getValue();
                }
        }
    }

    if ((pendingFlags & 0x19L) != 0) {

        this.refreshLayout.setRefreshing(androidxLifecycleLiveDatagetValue1);
    }
    if ((pendingFlags & 0x14L) != 0) {

        // The adapter is applied before the item list in the same pass, so a full rebind (0x10)
        // sets both, in that order.
        okio.v.M(this.recyclerView, viewModel);
    }
    if ((pendingFlags & 0x1aL) != 0) {

        okio.v.N(this.recyclerView, androidxLifecycleLiveDatagetValue);
    }
  }

}
