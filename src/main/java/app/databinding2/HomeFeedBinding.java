/*
 * Keeps a home feed screen in step with a HomeFeedViewModel and an included skeleton layout, using
 * the same dirty-bit scheme as the other list bindings. Bits 0x1–0x10 track the five observed
 * LiveData values and 0x40 is a full invalidate. executeBindings clears the flags under the lock,
 * reads only the LiveData whose bits are set, then writes the refresh state, two texts and three
 * visibilities. The skeleton binding is invalidated, checked for pending work, given the lifecycle
 * owner and handed the view model along with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.home2.HomeFeedViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class HomeFeedBinding extends PullRefreshBinding2 {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIds;
	
	static {
		// Slot 1 (mboundView1) hosts the skeleton include, whose binding is in slot 7. The
		// recycler and progress bar are found by id in slots 8 and 9 and have no bound expression.
		includedLayouts = new ViewDataBinding.IncludedLayouts(10);
		includedLayouts.setIncludes(1, 
			new String[] {"sf_skeleton_home"},
			new int[] {7},
			new int[] {R.layout.sf_skeleton_home});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.recycler_view, 8);
		viewIds.put(R.id.progress_bar_top_detail, 9);
	}

	public long mDirtyFlags = -1;
	// binding of the included skeleton layout
	public final ShimmerBindingBase2 mboundView6;
	/**
	 * Shown or hidden only by whether getEmptyStateData holds a non-null string.
	 */
	public final RelativeLayout mboundView1;

	public HomeFeedBinding(DataBindingComponent bindingComponent, View rootView) {
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, includedLayouts, viewIds));
	}

	private HomeFeedBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		super(bindingComponent, rootView, (PullRefreshLayout) bindings[2], (CustomTextView_Semibold) bindings[4], (CustomTextView_Semibold) bindings[5], (CustomTextView_Regular) bindings[6], (RelativeLayout) bindings[3], (RelativeLayout) bindings[0]);
		this.refreshLayout.setTag(null);
		this.mboundView1 = (RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		((RelativeLayout) bindings[1]).setTag(null);
		this.mboundView6 = (ShimmerBindingBase2) bindings[7];
		if (this.mboundView6 != null) {
			// The included binding is the only one null-checked here, yet invalidateAll,
			// hasPendingBindings and executeBindings dereference it directly, so they need slot 7
			// to be filled.
			this.mboundView6.k = this;
		}
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.emptyText.setTag(null);
		this.contentLayout.setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x40 is part of every mask tested in executeBindings, so the next pass rewrites
			// every view.
			mDirtyFlags = 64;
		}
		mboundView6.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView6.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		HomeFeedViewModel viewModel = this.viewModel;
		int loadingVisibility;
		String titleMessage;
		String emptyMessage;
		int emptyMessageVisibility;
		boolean refreshing;
		int subtitleVisibility;

		// 0x7f covers the five LiveData bits, bit 0x20 and the full bit. If none are set, the view
		// model is not read and every write below is skipped.
		if ((dirtyFlags & 0x7fL) != 0) {
			if ((dirtyFlags & 0x61L) != 0) {
				androidx.lifecycle.LiveData refreshingData = viewModel != null ? viewModel.loading : null;
				s(0, refreshingData);
				// The loading LiveData drives the pull-to-refresh indicator. A missing value
				// unboxes to false.
				refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
			} else {
				refreshing = false;
			}
			if ((dirtyFlags & 0x62L) != 0) {
				androidx.lifecycle.LiveData loadingVisibilityData = viewModel != null ? viewModel.contentVisibility : null;
				s(1, loadingVisibilityData);
				// contentVisibility holds an Integer used as emptyText's visibility. A null value
				// unboxes to 0, View.VISIBLE.
				loadingVisibility = ViewDataBinding.safeUnbox(loadingVisibilityData != null ? (Integer) loadingVisibilityData.getValue() : null);
			} else {
				loadingVisibility = 0;
			}
			if ((dirtyFlags & 0x64L) != 0) {
				androidx.lifecycle.LiveData titleMessageData = viewModel != null ? viewModel.errorTitle : null;
				s(2, titleMessageData);
				// errorTitle's string is passed through unchanged. It is null when there is no
				// view model or no value.
				titleMessage = titleMessageData != null ? (String) titleMessageData.getValue() : null;
			} else {
				titleMessage = null;
			}
			long emptyMessageFlags = dirtyFlags & 0x68L;
			if (emptyMessageFlags != 0) {
				androidx.lifecycle.LiveData emptyMessageData = viewModel != null ? viewModel.errorMessage : null;
				s(3, emptyMessageData);
				emptyMessage = emptyMessageData != null ? (String) emptyMessageData.getValue() : null;
				boolean hasEmptyMessage = emptyMessage != null;
				if (emptyMessageFlags != 0) {
					dirtyFlags |= hasEmptyMessage ? 256L : 128L;
				}
				// errorMessage sets both subtitleText's text and its visibility. For example, a
				// null message gives null text and 8 (View.GONE), while any non-null string gives
				// 0 (View.VISIBLE).
				emptyMessageVisibility = hasEmptyMessage ? 0 : 8;
			} else {
				emptyMessage = null;
				emptyMessageVisibility = 0;
			}
			long subtitleFlags = dirtyFlags & 0x70L;
			if (subtitleFlags != 0) {
				androidx.lifecycle.LiveData subtitleData = viewModel != null ? viewModel.getEmptyStateData() : null;
				s(4, subtitleData);
				// Only whether getEmptyStateData holds a value is used; that value is never shown
				// as text.
				boolean hasSubtitle = (subtitleData != null ? (String) subtitleData.getValue() : null) != null;
				if (subtitleFlags != 0) {
					dirtyFlags |= hasSubtitle ? 1024L : 512L;
				}
				subtitleVisibility = hasSubtitle ? 0 : 8;
			} else {
				subtitleVisibility = 0;
			}
		} else {
			titleMessage = null;
			emptyMessage = null;
			subtitleVisibility = 0;
			loadingVisibility = 0;
			emptyMessageVisibility = 0;
			refreshing = false;
		}
		if ((dirtyFlags & 0x61L) != 0) {
			refreshLayout.setRefreshing(refreshing);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			mboundView1.setVisibility(subtitleVisibility);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			// The skeleton receives the view model only on bit 0x20 or a full bind, not when
			// individual LiveData values change.
			mboundView6.setShimmerState(viewModel);
		}
		if ((dirtyFlags & 0x64L) != 0) {
			kotlinx.coroutines.b0_2.T(titleText, titleMessage);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			kotlinx.coroutines.b0_2.T(this.subtitleText, emptyMessage);
			this.subtitleText.setVisibility(emptyMessageVisibility);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			this.emptyText.setVisibility(loadingVisibility);
		}
		mboundView6.c();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// Local ids follow the observation points in executeBindings: 0 loading, 1
		// contentVisibility, 2 errorTitle, 3 errorMessage, 4 empty-state data. Only field id 0
		// marks a bit and returns true.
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
				return onChangeViewModelLoadingVisibility(fieldId);
			case 2 :
				return onChangeViewModelTitleMessage(fieldId);
			case 3 :
				return onChangeViewModelEmptyMessage(fieldId);
			case 4 :
				return onChangeViewModelSubtitle(fieldId);
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Forwarding the owner keeps the skeleton binding's observers on the same lifecycle as
		// this binding's.
		mboundView6.setLifecycleOwner(owner);
	}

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

	/**
	 * Sets 0x10, which only the empty-state visibility block tests.
	 */
	public final boolean onChangeViewModelSubtitle(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeViewModelLoadingVisibility(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

}
