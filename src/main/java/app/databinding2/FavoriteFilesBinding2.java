/*
 * Keeps a list screen's views in step with a SiteContentViewModel, two adapters and an included
 * skeleton layout, updating only views whose inputs changed. Setters and LiveData change callbacks
 * OR bits into mDirtyFlags and call requestRebind. executeBindings takes and clears those bits
 * under the lock, reads only the LiveData the bits select, then writes to the matching views. Bits
 * 0x1–0x10 stand for the five observed LiveData values, 0x20, 0x40 and 0x80 for the adapter, list
 * adapter and view model, and 0x100 for a full invalidate. The included skeleton binding is
 * invalidated, checked for pending work and given the lifecycle owner and view model alongside
 * this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.view.MultiViewAdapter;
import app.gallery.ContentAdapter;
import app.sitecontent.SiteContentViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import bindingutils.BindingAdapters;

public final class FavoriteFilesBinding2 extends ListScreenBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIds;
	
	static {
		// Ten binding slots. The view in slot 2 hosts the included skeleton layout, whose own
		// binding object lands in slot 8.
		includedLayouts = new ViewDataBinding.IncludedLayouts(10);
		includedLayouts.setIncludes(2, 
			new String[] {"sf_skeleton_favorite_files"},
			new int[] {8},
			new int[] {R.layout.sf_skeleton_favorite_files});
		viewIds = new SparseIntArray();
		// The clear button has no binding expression, so mapBindings finds it by id and puts it in
		// slot 9 only so it can be handed to the superclass.
		viewIds.put(R.id.clearButton, 9);
	}

	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100.
	 */
	public long mDirtyFlags = -1;
	// binding of the included skeleton layout
	public final ShimmerBinding2 mboundView1;

	public FavoriteFilesBinding2(DataBindingComponent bindingComponent, View rootView) {
		// mapBindings walks the view tree and fills a 10-element array, finding views by binding
		// tag or through the viewIds table.
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, includedLayouts, viewIds));
	}

	private FavoriteFilesBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		super(bindingComponent, rootView, (PullRefreshLayout) bindings[6], (CustomTextView_Semibold) bindings[9], (LinearLayout) bindings[0], (CustomTextView_Semibold) bindings[4], (CustomTextView_Regular) bindings[5], (RelativeLayout) bindings[3], (CustomRecyclerView) bindings[7], (RelativeLayout) bindings[2], (RecyclerView) bindings[1]);
		// The binding tags that mapBindings used to locate these views are cleared once the views
		// are held in fields.
		this.refreshLayout.setTag(null);
		this.emptyLayout.setTag(null);
		this.mboundView1 = (ShimmerBinding2) bindings[8];
		if(this.mboundView1 != null)
			this.mboundView1.k = this;
		this.emptyTitle.setTag(null);
		this.emptyText.setTag(null);
		this.loadingLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.footerLayout.setTag(null);
		this.listRecycler.setTag(null);
		// Storing the binding on the root under R.id.dataBinding lets it be recovered from the
		// view later.
		rootView.setTag(R.id.dataBinding, this);
		// Must come after every field is assigned, because it touches mboundView1 and schedules
		// the first full bind.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x100 is part of every mask tested in executeBindings (0x181, 0x182, 0x184, 0x188,
			// 0x190, 0x180, 0x120, 0x140), so the next pass rewrites every view.
			mDirtyFlags = 256;
		}
		mboundView1.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Counts as pending if either this binding or the included skeleton binding has unapplied
		// changes.
		if (mboundView1.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// Copying and zeroing in one locked step means a change flagged during the pass stays in
		// mDirtyFlags and causes another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ContentAdapter adapter = this.adapter;
		MultiViewAdapter listViewModel = this.listViewModel;
		SiteContentViewModel viewModel = this.viewModel;
		int titleMessageVisibility;
		int viewModelLoadingVisibility;
		boolean viewModel2Refreshing;
		List viewModelItems1;
		int emptyMessageVisibility;

		// 0x19f covers the five LiveData bits, the view-model bit and the full bit. For example,
		// setAdapter alone leaves 0x20, and 0x20 & 0x19f is 0, so the view model is not read and
		// only the 0x120 adapter write below runs.
		if ((dirtyFlags & 0x19fL) != 0) {
			if ((dirtyFlags & 0x181L) != 0) {
				// Items are reread when they change (0x1), when the view model is replaced (0x80)
				// or on a full bind. A null view model or null LiveData gives null items.
				MutableLiveData itemsData = viewModel != null ? viewModel.getItemsLiveData() : null;
				s(0, itemsData);
				viewModelItems1 = itemsData != null ? (List) itemsData.getValue() : null;
			} else {
				viewModelItems1 = null;
			}
			if ((dirtyFlags & 0x182L) != 0) {
				androidx.lifecycle.LiveData refreshingData = viewModel != null ? viewModel.loading : null;
				s(1, refreshingData);
				// safeUnbox turns a missing Boolean into false, so the refresh indicator is off
				// while the LiveData holds no value.
				viewModel2Refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
			} else {
				viewModel2Refreshing = false;
			}
			long titleMessageFlags = dirtyFlags & 0x184L;
			// Starts at 8 (View.GONE) and becomes 0 (View.VISIBLE) only when errorMessage holds a
			// non-null string. The title works the same way: a non-null errorTitle gives 0, while
			// null or no view model gives 8.
			emptyMessageVisibility = 8;
			if (titleMessageFlags != 0) {
				androidx.lifecycle.LiveData<?> titleMessageData = viewModel != null ? viewModel.errorTitle : null;
				s(2, titleMessageData);
				boolean hasTitleMessage = (titleMessageData != null ? (String) titleMessageData.getValue() : null) != null;
				if (titleMessageFlags != 0) {
					dirtyFlags |= hasTitleMessage ? 4096L : 2048L;
				}
				titleMessageVisibility = hasTitleMessage ? 0 : 8;
			} else {
				titleMessageVisibility = 0;
			}
			long emptyMessageFlags = dirtyFlags & 0x188L;
			if (emptyMessageFlags != 0) {
				androidx.lifecycle.LiveData<?> emptyMessageData = viewModel != null ? viewModel.errorMessage : null;
				s(3, emptyMessageData);
				boolean hasEmptyMessage = (emptyMessageData != null ? (String) emptyMessageData.getValue() : null) != null;
				if (emptyMessageFlags != 0) {
					dirtyFlags |= hasEmptyMessage ? 1024L : 512L;
				}
				if (hasEmptyMessage) {
					emptyMessageVisibility = 0;
				}
			} else {
				emptyMessageVisibility = 0;
			}
			if ((dirtyFlags & 0x190L) != 0) {
				androidx.lifecycle.LiveData<?> loadingVisibilityData = viewModel != null ? viewModel.refreshing : null;
				s(4, loadingVisibilityData);
				// The Integer held here is used directly as the loading layout's visibility. A
				// null value unboxes to 0, which is View.VISIBLE.
				viewModelLoadingVisibility = ViewDataBinding.safeUnbox(loadingVisibilityData != null ? (Integer) loadingVisibilityData.getValue() : null);
			} else {
				viewModelLoadingVisibility = 0;
			}
		} else {
			emptyMessageVisibility = 0;
			titleMessageVisibility = 0;
			viewModelLoadingVisibility = 0;
			viewModelItems1 = null;
			viewModel2Refreshing = false;
		}
		// Each view is written only when its own mask matches, so views whose inputs are unchanged
		// are left alone.
		if ((dirtyFlags & 0x182L) != 0) {
			refreshLayout.setRefreshing(viewModel2Refreshing);
		}
		if ((dirtyFlags & 0x180L) != 0) {
			// The skeleton binding receives the view model only when the view model is replaced or
			// on a full bind.
			mboundView1.setEntry(viewModel);
		}
		if ((dirtyFlags & 0x184L) != 0) {
			emptyTitle.setVisibility(titleMessageVisibility);
		}
		if ((dirtyFlags & 0x188L) != 0) {
			emptyText.setVisibility(emptyMessageVisibility);
		}
		if ((dirtyFlags & 0x190L) != 0) {
			loadingLayout.setVisibility(viewModelLoadingVisibility);
		}
		if ((dirtyFlags & 0x120L) != 0) {
			// The adapter is set earlier in the pass than the items are pushed, so a new adapter
			// is in place by the time setItems runs.
			recyclerView.setAdapter(adapter);
		}
		if ((dirtyFlags & 0x181L) != 0) {
			BindingAdapters.setItems(recyclerView, viewModelItems1);
		}
		if ((dirtyFlags & 0x140L) != 0) {
			listRecycler.setAdapter(listViewModel);
		}
		mboundView1.c();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			case 1 :
				return onChangeViewModelRefreshing(fieldId);
			case 2 :
				return onChangeViewModelTitleMessage(fieldId);
			case 3 :
				return onChangeViewModelEmptyMessage(fieldId);
			case 4 :
				return onChangeViewModelLoadingVisibility(fieldId);
		}
		return false;
	}

	/** Dirty bits as listed above: 0x80 view model, 0x20 adapter, 0x40 list view model. */
	@Override
	public final void setViewModel(SiteContentViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		requestRebind();
	}

	@Override
	public final void setAdapter(ContentAdapter adapter) {
		this.adapter = adapter;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		requestRebind();
	}

	@Override
	public final void setListViewModel(MultiViewAdapter listViewModel) {
		this.listViewModel = listViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		requestRebind();
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		// Passing the owner to the included binding lets its LiveData observers follow the same
		// lifecycle as this binding's.
		super.setLifecycleOwner(owner);
		mboundView1.setLifecycleOwner(owner);
	}

	/**
	 * This and the three handlers below differ only in the bit they set. Each sets its bit inside
	 * the same lock that executeBindings uses to read and clear the flags.
	 */
	public final boolean onChangeViewModelTitleMessage(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeViewModelEmptyMessage(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeViewModelRefreshing(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeViewModelLoadingVisibility(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

}
