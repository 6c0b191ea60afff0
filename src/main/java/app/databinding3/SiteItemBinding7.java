/*
 * Binding for a site list section: it fills the name text from the list view model's title
 * LiveData and shows or hides the follow container by whether the follow-status LiveData holds a
 * value. It also sets the item view model as the recycler view's adapter and gives the message
 * view its click listener. Setters and change notifications only set bits, and b() takes a
 * snapshot of them and updates the views those bits select. The bits are 0x1 title, 0x2 selected
 * position, 0x4 follow status, 0x8 click handler, 0x10 adapter, 0x20 list view model, and 0x40
 * full refresh.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.album2.ViewBindings;
import searchlisting.FollowStatus;
import app.home.sites.SiteListViewModel;
import app.sitelist.SiteListAdapter;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class SiteItemBinding7 extends SiteListBinding4 implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

  // views
  public final LinearLayout followContainer;

  public final CustomTextView_Semibold nameText;

  // listeners
  public final com.google.android.material.datepicker.a0_2 clickListener;

  // dirty flags
  public long dirtyFlags = -1L;

  public SiteItemBinding7(DataBindingComponent bindingComponent, View root) {
    // There is no id map here: all four views come from the tagged slots 0 to 3.
    this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, null));
  }
  private SiteItemBinding7(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[3], (CustomTextView_Regular) bindings[2]);
    this.recyclerView.setTag(null);
    this.followContainer = (LinearLayout) bindings[0];
    this.followContainer.setTag(null);
    this.nameText = (CustomTextView_Semibold) bindings[1];
    this.nameText.setTag(null);
    // Unlike the views cleared around it, the message view keeps a tag: the accessibility string
    // read from its own resources.
    this.messageView.setTag(messageView.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
    clickListener = new com.google.android.material.datepicker.a0_2(this, 1, 5);
    j();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void j() {
    synchronized(this) {
      // 64 is 0x40, a bit that every mask in b() includes, so the first pass updates every view
      // and sets the click listener.
      dirtyFlags = 64;
    }
    o();
  }

  @Override
  public final void setClickHandler(OnClickListenerSite clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      // 0x8 appears in no mask of b(), so a new handler causes no view update. It takes effect
      // because the click method reads the field when it is called.
      dirtyFlags |= 8;
    }
    a(29);
    o();
  }

  @Override
  public final void setListViewModel(SiteListViewModel listViewModel) {
    this.listViewModel = listViewModel;
    synchronized(this) {
      // 32 is 0x20, which lies in 0x61, 0x62 and 0x64, so a new list view model rereads all three
      // of its LiveData.
      dirtyFlags |= 32;
    }
    a(170);
    o();
  }

  @Override
  public final void setItemViewModel(SiteListAdapter itemViewModel) {
    this.itemViewModel = itemViewModel;
    synchronized(this) {
      // 16 is 0x10, matched only by 0x50, so only the adapter is reset.
      dirtyFlags |= 16;
    }
    a(171);
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // The local ids follow the s() calls in b(): 0 for the title, 1 for the selected position, and
    // 2 for the follow status. Any other id, or a nonzero fieldId, is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeSelectedPosition(fieldId);
      case 2 :
        return onChangeFollowStatus(fieldId);
    }
    return false;
  }
  public final boolean onChangeSelectedPosition(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeFollowStatus(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock keeps any bits set during this pass for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SiteListAdapter itemViewModel = this.itemViewModel;
    SiteListViewModel listViewModel = this.listViewModel;
    java.lang.String listViewModelSiteName = null;
    androidx.lifecycle.LiveData<?> listViewModelSiteNameData = null;
    androidx.lifecycle.LiveData<?> listViewModelSelectedPosition = null;
    int followContainerVSGONE = 0;
    androidx.lifecycle.LiveData<?> listViewModelFollowStatus = null;
    FollowStatus followStatus = null;
    boolean listViewModelFollowStatusNonNull = false;
    Integer listViewModelSelectedPositionD = null;

    if ((dirtyFlags & 0x67L) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.siteName
                    listViewModelSiteNameData = listViewModel.getFeaturedTitleLiveData();
                }
            s(0, listViewModelSiteNameData);

                if (listViewModelSiteNameData != null) {
                    listViewModelSiteName = (String) listViewModelSiteNameData.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.selectedPosition
                    listViewModelSelectedPosition = listViewModel.getSelectedPosition();
                }
            s(1, listViewModelSelectedPosition);


                if (listViewModelSelectedPosition != null) {
                    listViewModelSelectedPositionD = (Integer) listViewModelSelectedPosition.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.followStatus
                    listViewModelFollowStatus = listViewModel.getFeaturedLiveData();
                }
            s(2, listViewModelFollowStatus);


                if (listViewModelFollowStatus != null) {
                    followStatus = (FollowStatus) listViewModelFollowStatus.getValue();
                }

            // Example: a follow-status value of null gives GONE, and any FollowStatus object gives
            // VISIBLE, whatever that object holds.
            listViewModelFollowStatusNonNull = (followStatus) != (null);
            if((dirtyFlags & 0x64L) != 0) {
                if(listViewModelFollowStatusNonNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // listViewModel.followStatus value != null ? View.VISIBLE : View.GONE
                followContainerVSGONE = ((listViewModelFollowStatusNonNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // This runs when the adapter is set or on a full pass. A null item view model clears the
        // recycler view's adapter.
        this.recyclerView.setAdapter(itemViewModel);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        this.followContainer.setVisibility(followContainerVSGONE);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        kotlinx.coroutines.b0_2.T(this.nameText, listViewModelSiteName);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Only the full-refresh bit 0x40 sets the listener, since clickListener is final and never
        // changes.
        this.messageView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // Triggered by a selected-position change, a new list view model, or a full pass.
        ViewBindings.refreshView(this.messageView);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;
    // clickHandler
    OnClickListenerSite clickHandler = this.clickHandler;
    // itemViewModel != null
    boolean itemViewModelJavaLangObjectNull = false;
    // itemViewModel
    SiteListAdapter itemViewModel = this.itemViewModel;



    // Both fields are read when the click arrives, so the handler and adapter current at that
    // moment are used. If either is null nothing happens, and neither sourceId nor the view
    // argument is consulted.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
    if (clickHandlerJavaLangObjectNull) {
      if (itemViewModelJavaLangObjectNull) {

        clickHandler.showAllClick(1, itemViewModel.getListingName());
      }
    }
  }
}
