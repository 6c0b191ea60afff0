/*
 * Binds a container, a title, a RecyclerView and a clickable text view. Values come from three
 * LiveData sources of a SiteListViewModel and from a SiteListAdapter. Setters and LiveData changes
 * each set a dirty bit, and executeBindings recomputes only the views whose mask matches. The
 * LiveData slots 0, 1 and 2 registered in executeBindings are reported back through m, which marks
 * bits 0x1, 0x2 and 0x4. invalidateAll's 0x40 is in every mask, so it refreshes everything and
 * attaches the click handler.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.awareness.ViewBindings;
import app.latest.LatestItemsResponse;
import app.listing4.SiteListViewModel;
import app.sitelist.SiteListAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class ContentSectionBinding extends SiteListBinding5  implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener {

  public final LinearLayout container;
  public final CustomTextView_Semibold titleView;
  public final com.google.android.material.datepicker.a0_2 mCallback5;

  public ContentSectionBinding(DataBindingComponent bindingComponent, View root) {
    // No id table is passed, so all four slots, 0 to 3, are found through binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private ContentSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[3]
      , (CustomTextView_Regular) bindings[2]
      );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (CustomTextView_Semibold) bindings[1];
    this.titleView.setTag(null);
    this.itemsList.setTag(null);
    // emptyText's tag is set to the R.string.accessibility text rather than cleared.
    this.emptyText.setTag(emptyText.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
    // Click handler for emptyText, attached once whenever bit 0x40 is set.
    mCallback5 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the selected list type,
    // 1 for the title and 2 for the active data. Only fieldId 0 marks a bit; any other id returns
    // false and schedules nothing.
    switch (localFieldId) {
        case 0 : {
            androidx.lifecycle.LiveData<?> viewModelSelectedListType = (androidx.lifecycle.LiveData<?>) object;
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
                  changed = true;
              }
            }
            return changed;
        }
        case 1 : {
            androidx.lifecycle.LiveData<?> viewModelTitle = (androidx.lifecycle.LiveData<?>) object;
            return onChangeViewModelTitle(fieldId);
        }
        case 2 : {
            androidx.lifecycle.LiveData<?> viewModelItem = (androidx.lifecycle.LiveData<?>) object;
            return onChangeViewModelItem(fieldId);
        }
    }
    return false;
  }

  @Override
  public final void setClickListener(OnClickListenerSite clickListener) {
    // Bit 0x8 is in no mask, so no views change; the listener is read when emptyText is clicked.
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  @Override
  public final void setPageItem(SiteListViewModel pageItem) {
    // A new view model sets 0x10, which every LiveData block tests, so each registration moves
    // over to the new model's LiveData.
    this.mPageItem = pageItem;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(170);
    requestRebind();
  }

  @Override
  public final void setSiteItem(SiteListAdapter siteItem) {
    this.mSiteItem = siteItem;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(172);
    requestRebind();
  }

  /**
   * Reached for LiveData slot 1; marks 0x2 only for fieldId 0.
   */
  public final boolean onChangeViewModelTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelItem(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SiteListViewModel siteItemViewModel = mPageItem;
    SiteListAdapter siteItemItem = mSiteItem;
    String siteItemViewModelTitleGetValue = null;
    Object siteItemViewModelPopularLiveDataGetValue = null;
    int containerVisibility = 0;

    // 0x57 covers the three LiveData bits, the view model's 0x10 and invalidate's 0x40.
    if ((dirtyFlags & 0x57L) != 0) {

        if ((dirtyFlags & 0x51L) != 0) {
                androidx.lifecycle.LiveData<?> siteItemViewModelSelectedListType = null;
                if (siteItemViewModel != null) {
                    siteItemViewModelSelectedListType = siteItemViewModel.getSelectedListType();
                }
                // Registering replaces any earlier LiveData held in slot 0, so the binding follows
                // whichever view model is current.
                updateLiveDataRegistration(0, siteItemViewModelSelectedListType);

                if (siteItemViewModelSelectedListType != null) {
                    Integer siteItemViewModelSelectedListTypeGetValue = (Integer) siteItemViewModelSelectedListType.getValue();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {
                androidx.lifecycle.LiveData<?> siteItemViewModelTitle = null;
                if (siteItemViewModel != null) {
                    siteItemViewModelTitle = siteItemViewModel.getActiveTitleLiveData();
                }
                updateLiveDataRegistration(1, siteItemViewModelTitle);

                if (siteItemViewModelTitle != null) {
                    // A null view model or a null LiveData leaves the title null.
                    siteItemViewModelTitleGetValue = (String) siteItemViewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {
                androidx.lifecycle.LiveData<?> siteItemViewModelPopularLiveData = null;
                if (siteItemViewModel != null) {
                    siteItemViewModelPopularLiveData = siteItemViewModel.getActiveLiveData();
                }
                updateLiveDataRegistration(2, siteItemViewModelPopularLiveData);

                if (siteItemViewModelPopularLiveData != null) {
                    siteItemViewModelPopularLiveDataGetValue = siteItemViewModelPopularLiveData.getValue();
                }

                boolean siteItemViewModelPopularLiveDataGetValue1 = (siteItemViewModelPopularLiveDataGetValue) != (null);
            // records the branch taken; these bits are not read below
            if((dirtyFlags & 0x54L) != 0) {
                if(siteItemViewModelPopularLiveDataGetValue1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // A null view model, a null LiveData or a null current value each give 8
                // (View.GONE) and hide the container; any non-null value gives 0 (View.VISIBLE).
                containerVisibility = siteItemViewModelPopularLiveDataGetValue1 ? 0 : 8;
        }
    }

        if ((dirtyFlags & 0x54L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleView, siteItemViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Mask 0x60 is the adapter setter's 0x20 plus invalidate's 0x40.
            this.itemsList.setAdapter(siteItemItem);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.emptyText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Runs after invalidateAll, after a view model change, or after a change to the
            // selected list type.
            ViewBindings.applyDefaultTextColor(this.emptyText);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both the listener and the adapter must be set, otherwise the click does nothing. The listing
    // name is read from the adapter at click time.
    OnClickListenerSite clickListenerSite = mClickListener;
    SiteListAdapter siteItem = mSiteItem;
    if (clickListenerSite != null && siteItem != null) {
        clickListenerSite.showAllClick(2, siteItem.getListingName());
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
