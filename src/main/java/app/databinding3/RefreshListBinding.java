/*
 * Binds a SearchViewModel and a ContentAdapter to a pull-to-refresh list: the refreshing state,
 * the empty message's text and visibility, the visibility of the subtitle and the header, and the
 * list's adapter and results. Setters and holder changes OR bits into dirtyFlags; b() takes and
 * clears them under the lock and writes only the views whose mask has a set bit, and 0x80 from j()
 * forces a full pass. The adapter's bit 0x20 is tested only together with 0x80, so a new view
 * model never reapplies the adapter, and a new adapter rereads no view-model holder.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.listing2.ContentAdapter;
import app.people2.SearchViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

@SuppressWarnings("unchecked")
public final class RefreshListBinding extends VideoSearchBinding {
  /**
   * Only the refresh image, in slot 6, has an id mapping; the constructor asks for 7 slots,
   * indexes 0 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageViewRefresh, 6);
  }

  // Dirty bits: 0x1 results, 0x2 subtitle, 0x4 headerVisibility, 0x8 refreshing,
  // 0x10 emptyMessage, 0x20 listAdapter, 0x40 viewModel, 0x80 all
  public long dirtyFlags = -1;

  public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
    // Passes 7 and sViewsWithIds to l(), and hands the resulting array to the private constructor,
    // which casts each slot.
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RefreshListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 4, 2, 3, 1, 5 and 0 go to the superclass constructor, each cast to the view type it
    // expects; slot 6 is not kept in any field.
    super(bindingComponent, root
        , (PullRefreshLayout) bindings[4]
        , (CustomTextView_Semibold) bindings[2]
        , (CustomTextView_Regular) bindings[3]
        , (RelativeLayout) bindings[1]
        , (CustomRecyclerView) bindings[5]
        , (RelativeLayout) bindings[0]
        );
    // The tags of the six bound views are cleared before the root is tagged with this binding
    // under R.id.dataBinding.
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    this.subtitleView.setTag(null);
    this.headerLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty, so the first b() writes every view even with no view model or
    // adapter: the empty text gets null and goes GONE, and the subtitle goes GONE.
    j();
  }

  @Override
  public final void j() {
    synchronized(this) {
        // 0x80 lies in every mask b() tests, including the adapter's 0xa0, so after this call the
        // next pass rewrites every view.
        dirtyFlags = 0x80L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
        // Reports pending work without clearing it; b() is the only method that resets the flags
        // to 0.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  /** Bit 0x40 is in every view-model mask, so a new view model re-reads all its holders. */
  @Override
  public final void setViewModel(SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    o();
  }

  @Override
  public final void setListAdapter(ContentAdapter ListAdapter) {
    this.mListAdapter = ListAdapter;
    synchronized(this) {
      // 0x20 is tested only in 0xa0, so this reapplies the adapter without rereading any
      // view-model holder.
      dirtyFlags |= 0x20L;
    }
    a(196);
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Slots 0 to 4 map to the results, subtitle, header visibility, refreshing and empty message
    // bits, 0x1 to 0x10; any other slot, or a fieldId other than 0, returns false.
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
        return onChangeViewModelSubtitle(fieldId);
      case 2 :
        return onChangeViewModelHeaderVisibility(fieldId);
      case 3 :
        return onChangeViewModelRefreshing(fieldId);
      case 4 :
        return onChangeViewModelEmptyMessage(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitle(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
            return true;
        }
      }
    }
    return false;
  }
  public final boolean onChangeViewModelRefreshing(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
            return true;
        }
      }
    }
    return false;
  }
  public final boolean onChangeViewModelHeaderVisibility(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
            return true;
        }
      }
    }
    return false;
  }
  public final boolean onChangeViewModelEmptyMessage(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
            return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags;
    // Takes a snapshot and clears the flags under the lock, so a change that arrives mid-pass is
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContentAdapter listAdapter = mListAdapter;
    SearchViewModel viewModel = mViewModel;
    int viewModelSubtitleVisibility;
    int viewModelHeaderVisibilityInt;
    String viewModelEmptyMessage;
    int viewModelEmptyMessageVisibility;
    boolean viewModelRefreshing;
    List viewModelResults;

    // 0xdf is every bit except the adapter's 0x20; when only the adapter changed, all values keep
    // their defaults and only the 0xa0 write runs.
    if ((dirtyFlags & 0xdfL) != 0) {

        if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.results
                androidx.lifecycle.LiveData<?> viewModelResults1 = viewModel != null ? viewModel.getResults() : null;
                s(0, viewModelResults1);
                viewModelResults = viewModelResults1 != null ? (List) viewModelResults1.getValue() : null;
        } else {
                viewModelResults = null;
        }
        long subtitleDirtyFlags = dirtyFlags & 0xc2L;
        if (subtitleDirtyFlags != 0) {
                // read viewModel.subtitle
                androidx.lifecycle.LiveData<?> viewModelSubtitle = viewModel != null ? viewModel.getErrorMessage() : null;
                s(1, viewModelSubtitle);
                // The subtitle's visibility comes from the error message holder: VISIBLE when its
                // value is non-null, even if empty, and GONE when it is null or there is no view
                // model; its text is not written here.
                boolean hasSubtitle = (viewModelSubtitle != null ? (String) viewModelSubtitle.getValue() : null) != null;
                if (subtitleDirtyFlags != 0) {
                    dirtyFlags |= hasSubtitle ? 0x800L : 0x400L;
                }
                viewModelSubtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        } else {
                viewModelSubtitleVisibility = 0;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.headerVisibility
                androidx.lifecycle.LiveData<?> viewModelHeaderVisibility = viewModel != null ? viewModel.getContentVisibility() : null;
                s(2, viewModelHeaderVisibility);
                viewModelHeaderVisibilityInt = androidx.databinding.p_2.p(viewModelHeaderVisibility != null ? (Integer) viewModelHeaderVisibility.getValue() : null);
        } else {
                viewModelHeaderVisibilityInt = 0;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.refreshing
                androidx.lifecycle.LiveData<?> viewModelRefreshing1 = viewModel != null ? viewModel.getLoading() : null;
                s(3, viewModelRefreshing1);
                viewModelRefreshing = androidx.databinding.p_2.q(viewModelRefreshing1 != null ? (Boolean) viewModelRefreshing1.getValue() : null);
        } else {
                viewModelRefreshing = false;
        }
        long emptyMessageDirtyFlags = dirtyFlags & 0xd0L;
        if (emptyMessageDirtyFlags != 0) {
                // read viewModel.emptyMessage
                androidx.lifecycle.LiveData<?> viewModelEmptyMessage1 = viewModel != null ? viewModel.getErrorTitle() : null;
                s(4, viewModelEmptyMessage1);
                viewModelEmptyMessage = viewModelEmptyMessage1 != null ? (String) viewModelEmptyMessage1.getValue() : null;
                // The same null rule applies to the empty message, and both its text and its
                // visibility come from getErrorTitle, so a null title gives null text and GONE.
                boolean hasEmptyMessage = viewModelEmptyMessage != null;
                if (emptyMessageDirtyFlags != 0) {
                    dirtyFlags |= hasEmptyMessage ? 0x200L : 0x100L;
                }
                viewModelEmptyMessageVisibility = hasEmptyMessage ? View.VISIBLE : View.GONE;
        } else {
                viewModelEmptyMessageVisibility = 0;
                viewModelEmptyMessage = null;
        }
    } else {
        viewModelEmptyMessageVisibility = 0;
        viewModelEmptyMessage = null;
        viewModelHeaderVisibilityInt = 0;
        viewModelResults = null;
        viewModelRefreshing = false;
        viewModelSubtitleVisibility = 0;
    }
    // Each write uses the mask of its read, so a view is written only in a pass that computed its
    // value.
    if ((dirtyFlags & 0xc8L) != 0) {
        this.refreshLayout.setRefreshing(viewModelRefreshing);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        kotlinx.coroutines.b0_2.T(this.emptyText, viewModelEmptyMessage);
        this.emptyText.setVisibility(viewModelEmptyMessageVisibility);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        this.subtitleView.setVisibility(viewModelSubtitleVisibility);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        this.headerLayout.setVisibility(viewModelHeaderVisibilityInt);
    }
    // The adapter is reapplied on its own bit or on a full pass, and listAdapter may be null here.
    if ((dirtyFlags & 0xa0L) != 0) {
        okio.v.M(this.recyclerView, listAdapter);
    }
    // The results go to the same recyclerView after the adapter write, so in a full pass the
    // adapter is passed first and the list second.
    if ((dirtyFlags & 0xc1L) != 0) {
        okio.v.N(this.recyclerView, viewModelResults);
    }
  }
}
