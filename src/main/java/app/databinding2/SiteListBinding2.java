/*
 * Binds a SiteListViewModel, a CategoryAdapter and an OnClickListenerSite to a site list layout.
 * The adapter goes to recyclerView, and LiveData from the model set the container's visibility,
 * the title text and the empty text's colour; clicks on emptyText reach the listener. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind; executeBindings snapshots
 * and clears them and applies each view write whose mask is hit. Bits 0x1, 0x2 and 0x4 are
 * LiveData changes for local fields 0 to 2, 0x8 the listener, 0x10 the adapter, 0x20 the model and
 * 0x40 a full invalidate.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.awareness.ViewBindings;
import app.home3.HomeFeedResponse;
import app.listing4.SiteListViewModel;
import app.sitelist.CategoryAdapter;

import com.simpplr.cb.arcfield.BR;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class SiteListBinding2 extends SiteListBinding implements OnClickListener$Listener {
  public long dirtyFlags = -1L;
    /**
     * Built in the constructor with this binding and set on emptyText only in the 0x40 pass, so it
     * is attached once per full invalidate.
     */
    public final com.google.android.material.datepicker.a0_2 mCallback6;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final CustomTextView_Semibold titleText;

  public SiteListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A null id map means all four views are found through layout tags, in slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private SiteListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[3]
        , (CustomTextView_Regular) bindings[2]
        );
    this.recyclerView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleText = (CustomTextView_Semibold) bindings[1];
    this.titleText.setTag(null);
    // Unlike the other views, emptyText keeps a tag: the accessibility string resource replaces
    // its layout tag.
    this.emptyText.setTag(emptyText.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
        mCallback6 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x40 is in every mask executeBindings tests, so a full invalidate rewrites all views and
      // also re-attaches the click listener.
      dirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFeedLiveData((androidx.lifecycle.LiveData<?>) object, fieldId);
      case 1 : {
        androidx.lifecycle.LiveData<?> status = (androidx.lifecycle.LiveData<?>) object;
        return onChangeViewModelStatus(fieldId);
      }
      case 2 : {
        androidx.lifecycle.LiveData<?> label = (androidx.lifecycle.LiveData<?>) object;
        return onChangeViewModelLabel(fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelFeedLiveData(androidx.lifecycle.LiveData<?> feedLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStatus(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLabel(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setClickListener(@Nullable OnClickListenerSite clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Bit 0x8 is in no mask in executeBindings; the listener is read when a click arrives, so no
      // view needs rewriting.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public final void setSiteList(@Nullable CategoryAdapter siteListModel) {
    this.siteListModel = siteListModel;
    synchronized(this) {
      // 0x10 appears only in mask 0x50, so a new adapter just replaces recyclerView's adapter, and
      // a null one is passed as is.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public final void setSiteModel(@Nullable SiteListViewModel siteModel) {
    this.siteModel = siteModel;
    synchronized(this) {
      // 0x20 is in masks 0x61, 0x62 and 0x64, so a new model re-reads and re-registers all three
      // LiveData.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CategoryAdapter siteListModel = this.siteListModel;
    SiteListViewModel siteModel = this.siteModel;
    int viewModelStatusVisibilityFlag;
    java.lang.String viewModelLabel;

    if ((dirtyFlags & 0x67L) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.lifecycle.LiveData<?> viewModelFeedLiveData = null;
            if (siteModel != null) {
                // read siteModel.feedLiveData
                viewModelFeedLiveData = siteModel.getFeedLiveData();
            }
            // Registering as local field 0 means a feed change sets bit 0x1, which re-runs the
            // 0x61 text colour step on emptyText.
            updateLiveDataRegistration(0, viewModelFeedLiveData);

            if (viewModelFeedLiveData != null) {
                Object viewModelFeedLiveDataValue = viewModelFeedLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.lifecycle.LiveData<?> viewModelStatus = null;
            if (siteModel != null) {
                // read siteModel.status
                viewModelStatus = siteModel.getFeedLiveData();
            }
            // This LiveData also comes from getFeedLiveData and is registered as local field 1, so
            // its changes set bit 0x2 and re-run the container visibility.
            updateLiveDataRegistration(1, viewModelStatus);

            // read siteModel.status.getValue() == null
            boolean viewModelStatusNull =
                (viewModelStatus != null ? (HomeFeedResponse) viewModelStatus.getValue() : null) == null;

            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelStatusNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // the container is hidden while there is no status value
            viewModelStatusVisibilityFlag = ((viewModelStatusNull) ? (View.GONE) : (View.VISIBLE));
        } else {
            viewModelStatusVisibilityFlag = 0;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.lifecycle.LiveData<?> viewModelLabelSource = null;
            if (siteModel != null) {
                // read siteModel.label
                viewModelLabelSource = siteModel.getCategoriesTitleLiveData();
            }
            // Local field 2 links title changes to bit 0x4; a null model or value leaves the title
            // text null.
            updateLiveDataRegistration(2, viewModelLabelSource);

            if (viewModelLabelSource != null) {
                viewModelLabel = (java.lang.String) viewModelLabelSource.getValue();
            } else {
                viewModelLabel = null;
            }
        } else {
            viewModelLabel = null;
        }
    } else {
        // Defaults only for definite assignment: the writes that use these values test 0x62 and
        // 0x64, which lie inside 0x67, so they are skipped on this path.
        viewModelStatusVisibilityFlag = 0;
        viewModelLabel = null;
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.recyclerView.setAdapter(siteListModel);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.container.setVisibility(viewModelStatusVisibilityFlag);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        kotlinx.coroutines.b0_2.T(this.titleText, viewModelLabel);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        this.emptyText.setOnClickListener(this.mCallback6);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        ViewBindings.applyDefaultTextColor(this.emptyText);
    }
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        OnClickListenerSite clickListener = this.clickListener;
        CategoryAdapter siteListModel = this.siteListModel;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // siteListModel != null
        boolean siteListModelJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        siteListModelJavaLangObjectNull = (siteListModel) != (null);
        // Both fields are read at click time, and showAllClick is called only when both are set;
        // sourceId is not consulted, so with a listener but no adapter a click does nothing.
        if (clickListenerJavaLangObjectNull) {
            if (siteListModelJavaLangObjectNull) {
                clickListener.showAllClick(4, siteListModel.getScreenName());
            }
        }
    }
}
