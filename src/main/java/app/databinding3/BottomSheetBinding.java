/*
 * Binds a bottom sheet layout to an AwarenessViewModel's connection state, choosing which of a
 * progress bar and two texts are visible. Three bits feed pendingFlags: 0x4 from j() for a full
 * rebind, 0x2 from setViewModel, and 0x1 when the connection state LiveData reports through m().
 * Every step of b() uses the single mask 0x7, so any one of these bits re-reads the state and
 * resets all three visibilities. h() reports whether any bit is still waiting.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.awareness2.AwarenessViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class BottomSheetBinding extends ProgressImageBinding 
    {
  
  
  /**
   * Maps three layout ids to slots 4, 5 and 6 of the bindings array, whose size is 7. Slot 5 is
   * also handed to the superclass, while slots 4 and 6 are only cast into locals.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  static {
  viewIds.put(R.id.imgBottomSheetHandlerAsl, 4);
  viewIds.put(R.id.imgCloseBottomSheetAsl, 5);
  viewIds.put(R.id.layoutSheetContentThankU, 6);
  }
  
  public long pendingFlags = -1L;
  
  public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, viewIds));
  }

  // The views are looked up once and the result is handed to the superclass.
  private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

  // Slots 3, 5, 1, 0 and 2 go to the superclass in its parameter order.
  super(bindingComponent, root,(CustomTextView_Semibold) bindings[3],
    (ImageView) bindings[5],
    (ProgressBar) bindings[1],
    (RelativeLayout) bindings[0],
    (CustomTextView_Regular) bindings[2]

    );
    ImageView bottomSheetHandle = (ImageView) bindings[4];
    LinearLayout sheetContentLayout = (LinearLayout) bindings[6];

    // Unlike the other views, titleText gets a string resource as its tag rather than null.
    this.titleText.setTag(titleText.getResources().getString(R.string.accessibility));
    this.progressBar.setTag(null);
    this.contentLayout.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }
  
  @Override
  public final void j() {
    synchronized(this) {
      // 0x4 on its own matches the 0x7 mask in b(), so a full rebind refreshes every visibility.
      pendingFlags = 0x4L;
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
  public final void setViewModel(AwarenessViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    // The model field is assigned before the bit is set, so a pass that sees 0x2 also reads the
    // new model.
    a(17);
    o();
  }
  
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Slot 0 is the only watched LiveData, registered through s(0, ...) in b(); every other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeConnectionStateLiveData((androidx.lifecycle.LiveData<?>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeConnectionStateLiveData(androidx.lifecycle.LiveData<?> Object, int fieldId) {
    // Field id 0 sets 0x1 and returns true; any other id changes nothing and returns false.
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  
  @Override
  public final void b() {
    long pendingFlags;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a state change that arrives mid-update sets a
      // bit for the next pass.
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    int connectionStateLiveDatagetValueUnboxIntPrimitiveEquals3ViewVISIBLEViewGONE = 0;
    int connectionStateLiveDatagetValueUnboxIntPrimitiveEquals1ViewVISIBLEViewGONE = 0;
    AwarenessViewModel viewModel = this.viewModel;

    if ((pendingFlags & 0x7L) != 0) {
        androidx.lifecycle.LiveData<?> connectionStateLiveData = null;
        Integer connectionStateLiveDatagetValue = null;



        if (viewModel != null) {
            // read viewModel.connectionState
            connectionStateLiveData = viewModel.getConnectionState();
        }
        // Called even when the view model is null, in which case it is passed null.
        s(0, connectionStateLiveData);


        if (connectionStateLiveData != null) {
            connectionStateLiveDatagetValue = (Integer) connectionStateLiveData.getValue();
        }


        // The Integer read from the LiveData is turned into an int by p_2.p, and both comparisons
        // below use that int.
        int connectionStateValue = androidx.databinding.p_2.p(connectionStateLiveDatagetValue);
        boolean connectionStateLiveDatagetValueEquals1 = connectionStateValue == 1;
        // There are two independent tests. The test against 3 drives titleText and subtitleText,
        // and the test against 1 drives progressBar.
        boolean connectionStateLiveDatagetValueEquals31 = androidx.databinding.p_2.q(connectionStateValue == 3);
        boolean connectionStateLiveDatagetValueEquals11 = androidx.databinding.p_2.q(connectionStateLiveDatagetValueEquals1);
        if((pendingFlags & 0x7L) != 0) {
            if(connectionStateLiveDatagetValueEquals31) {
                    pendingFlags |= 0x40L;
            }
            else {
                    pendingFlags |= 0x20L;
            }
        }
        if((pendingFlags & 0x7L) != 0) {
            if(connectionStateLiveDatagetValueEquals11) {
                    pendingFlags |= 0x10L;
            }
            else {
                    pendingFlags |= 0x8L;
            }
        }


            // state == 3 ? View.VISIBLE : View.GONE
            connectionStateLiveDatagetValueUnboxIntPrimitiveEquals3ViewVISIBLEViewGONE = ((connectionStateLiveDatagetValueEquals31) ? (View.VISIBLE) : (View.GONE));
            // state == 1 ? View.VISIBLE : View.GONE
            connectionStateLiveDatagetValueUnboxIntPrimitiveEquals1ViewVISIBLEViewGONE = ((connectionStateLiveDatagetValueEquals11) ? (View.VISIBLE) : (View.GONE));
    }
    if ((pendingFlags & 0x7L) != 0) {

        // titleText and subtitleText share one visibility value, so they always show or hide as a
        // pair.
        this.titleText.setVisibility(connectionStateLiveDatagetValueUnboxIntPrimitiveEquals3ViewVISIBLEViewGONE);
        this.progressBar.setVisibility(connectionStateLiveDatagetValueUnboxIntPrimitiveEquals1ViewVISIBLEViewGONE);
        this.subtitleText.setVisibility(connectionStateLiveDatagetValueUnboxIntPrimitiveEquals3ViewVISIBLEViewGONE);
    }
  }

}
