/*
 * Concrete binding for a screen that pairs its own error text, empty-state and group views with
 * two included bindings, a toolbar and an error layout. setTitle, setItem and the LiveData
 * callbacks routed through m() only set bits in mDirtyFlags; b() takes and clears them, reads the
 * item's errorMessage, errorTitle, onlineMode and refreshing LiveData, and updates only the views
 * whose inputs changed. Bits 0x1, 0x4, 0x8 and 0x10 follow those four LiveData, 0x20 the title,
 * 0x40 the item and 0x80 the full pass. The lifecycle owner and j() are forwarded to both
 * includes, and each b() ends by calling c() on both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding4.BaseToolbarBinding;
import app.core.state.AppPreferences;
import app.recognition.hub2.NominationsViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import error.ErrorViewModel;

public final class QuestionDetailFragmentBinding extends RefreshableListBinding2 {

	public static final androidx.databinding.m_2 INCLUDES;
	public static final SparseIntArray VIEW_ID_MAP;

	static {
		INCLUDES = new androidx.databinding.m_2(10);
		// Under root slot 0, base_toolbar_layout and rh_activity_error_layout fill slots 6 and 9,
		// which the constructor casts to BaseToolbarBinding and ButtonStateBinding.
		INCLUDES.a(0,
				new String[]{"base_toolbar_layout", "rh_activity_error_layout"},
				new int[]{6, 9},
				new int[]{R.layout.base_toolbar_layout, R.layout.rh_activity_error_layout});
		// Views found by id: shimmer view in slot 5, pull-to-refresh in 7, recycler in 8; slots 0
		// to 4 are cast directly in the constructor.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.shimmerView, 5);
		VIEW_ID_MAP.put(R.id.pullToRefreshLayout, 7);
		VIEW_ID_MAP.put(R.id.recyclerView, 8);
	}

	/**
	 * -1 marks everything dirty; the constructor's j() call replaces it with 0x80.
	 */
	public long mDirtyFlags = -1L;

	public QuestionDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
		// The array length 10 covers slots 0 to 9 used by the includes and the id map.
		this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
	}

	private QuestionDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4],
				(SwipeRefreshLayout) bindings[7], (Group) bindings[2], (RecyclerView) bindings[8], (View) bindings[5],
				(BaseToolbarBinding) bindings[6], (app.databinding4.ButtonStateBinding) bindings[9]);
		((ConstraintLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.groupView.setTag(null);
		androidx.databinding.p_2 includedBinding = this.toolbarBinding;
		if (includedBinding != null) {
			includedBinding.k = this;
		}
		if (this.placeholder != null) {
			this.placeholder.k = this;
		}
		root.setTag(R.id.dataBinding, this);
		// j() runs last because it calls j() on both includes, which must already be assigned.
		j();
	}

	@Override
	public final boolean h() {
		// A true from either include's h() makes this return true even when its own flags are
		// zero.
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Assumes both includes are non-null here, unlike the constructor, which checks them.
		return this.toolbarBinding.h() || this.placeholder.h();
	}

	@Override
	public final void b() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		int callCaptchaValue;
		int mboundViewStatusViewDataEmptyValue;
		int errorTextStatusCountEmptyValue;
		int errorTitleVisibility;
		String title = this.title;
		ErrorViewModel item = this.item;
		String errorTitleValue = null;
		String errorTextValue;
		// Each dirty bit marks a changed variable or observed LiveData of the view model.
		if ((dirtyFlags & 0xddL) != 0L) {
			// 0xc1 = full pass (0x80) | item (0x40) | errorMessage (0x1); the other branches use
			// 0xc4, 0xc8 and 0xd0 the same way, and 0xdd is their union.
			if ((dirtyFlags & 0xc1L) != 0L) {
				androidx.lifecycle.LiveData<?> mErrormessageViewErrorMessage;
				if (item != null) {
					mErrormessageViewErrorMessage = item.errorMessage;
				} else {
					mErrormessageViewErrorMessage = null;
				}
				s(0, mErrormessageViewErrorMessage);

				if (mErrormessageViewErrorMessage != null) {
					errorTextValue = (String) mErrormessageViewErrorMessage.getValue();
				} else {
					errorTextValue = null;
				}

				boolean errortextviewviewdatacaptchanull = (errorTextValue) != (null);
				if ((dirtyFlags & 0xc1L) != 0L) {
					if (errortextviewviewdatacaptchanull) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				// Example: errorMessage holding a string shows titleView with that text; a null
				// value hides it with View.GONE.
				if (errortextviewviewdatacaptchanull) {
					callCaptchaValue = View.VISIBLE;
				} else {
					callCaptchaValue = View.GONE;
				}
			} else {
				callCaptchaValue = 0;
				errorTextValue = null;
			}
			if ((dirtyFlags & 0xc4L) != 0L) {
				androidx.lifecycle.LiveData<?> mboundViewStatusOnlineHolderValueGet;
				if (item != null) {
					mboundViewStatusOnlineHolderValueGet = item.onlineMode;
				} else {
					mboundViewStatusOnlineHolderValueGet = null;
				}
				s(2, mboundViewStatusOnlineHolderValueGet);
				boolean onlineMode = androidx.databinding.p_2.q(mboundViewStatusOnlineHolderValueGet != null
						? (Boolean) mboundViewStatusOnlineHolderValueGet.getValue() : null);

				if ((dirtyFlags & 0xc4L) != 0L) {
					if (onlineMode) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}

				// Offline (onlineMode false) shows the empty view and online hides it, the reverse
				// of the error views, which show when their value is present.
				if (onlineMode) {
					mboundViewStatusViewDataEmptyValue = View.GONE;
				} else {
					mboundViewStatusViewDataEmptyValue = View.VISIBLE;
				}
			} else {
				mboundViewStatusViewDataEmptyValue = 0;
			}
			if ((dirtyFlags & 0xc8L) != 0L) {
				androidx.lifecycle.LiveData<?> statusRefreshingHolderValueGet;
				if (item != null) {
					statusRefreshingHolderValueGet = item.refreshing;
				} else {
					statusRefreshingHolderValueGet = null;
				}
				s(3, statusRefreshingHolderValueGet);
				// The integer drawn from the refreshing LiveData is applied unchanged as
				// groupView's visibility, so it has to hold a View visibility constant.
				errorTextStatusCountEmptyValue = androidx.databinding.p_2.p(statusRefreshingHolderValueGet != null
						? (Integer) statusRefreshingHolderValueGet.getValue() : null);
			} else {
				errorTextStatusCountEmptyValue = 0;
			}
			if ((dirtyFlags & 0xd0L) != 0L) {
				androidx.lifecycle.LiveData<?> mErrortitleViewErrorTitle;
				if (item != null) {
					mErrortitleViewErrorTitle = item.errorTitle;
				} else {
					mErrortitleViewErrorTitle = null;
				}
				s(4, mErrortitleViewErrorTitle);

				if (mErrortitleViewErrorTitle != null) {
					errorTitleValue = (String) mErrortitleViewErrorTitle.getValue();
				}

				// As with the message, a non-null title shows subtitleView and null hides it.
				boolean errortitleviewviewdatacaptchanull = (errorTitleValue) != (null);
				if ((dirtyFlags & 0xd0L) != 0L) {
					if (errortitleviewviewdatacaptchanull) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}

				if (errortitleviewviewdatacaptchanull) {
					errorTitleVisibility = View.VISIBLE;
				} else {
					errorTitleVisibility = View.GONE;
				}
			} else {
				errorTitleValue = null;
				errorTitleVisibility = 0;
			}
		} else {
			errorTitleValue = null;
			errorTextValue = null;
			errorTitleVisibility = 0;
			mboundViewStatusViewDataEmptyValue = 0;
			errorTextStatusCountEmptyValue = 0;
			callCaptchaValue = 0;
		}

		// Views are touched only under the same masks used to compute their values, so a change to
		// one LiveData leaves the other views alone.
		if ((dirtyFlags & 0xc1L) != 0L) {
			kotlinx.coroutines.b0_2.T(this.titleView, errorTextValue);

			this.titleView.setVisibility(callCaptchaValue);
		}
		if ((dirtyFlags & 0xd0L) != 0L) {
			kotlinx.coroutines.b0_2.T(this.subtitleView, errorTitleValue);

			this.subtitleView.setVisibility(errorTitleVisibility);
		}
		if ((dirtyFlags & 0xc8L) != 0L) {
			this.groupView.setVisibility(errorTextStatusCountEmptyValue);
		}
		if ((dirtyFlags & 0xc4L) != 0L) {

			this.emptyView.setVisibility(mboundViewStatusViewDataEmptyValue);
		}
		// The toolbar title depends only on setTitle (0x20) and the full pass; a new item does not
		// rewrite it.
		if ((dirtyFlags & 0xa0L) != 0L) {
			this.toolbarBinding.setTitle(title);
		}
		// 0x80 is set only by j(), so the brand colour is read from AppPreferences on the first
		// pass and after each j(), not on later data changes.
		if ((dirtyFlags & 0x80L) != 0L) {
			toolbarBinding.setBarColor(AppPreferences.getBrandColorInt());
			// the error layout's retry button takes the brand colour too, as on the other hub screens
			this.placeholder.setButtonCount(AppPreferences.getBrandColorInt());
		}
		// These two calls run on every b(), whatever bits were dirty.
		this.toolbarBinding.c();
		this.placeholder.c();
	}

	@Override
	public final void j() {
		synchronized (this) {
			// Assignment replaces earlier bits; 0x80 lies in every mask in b(), so the next pass
			// recomputes all views, and both includes are reset the same way.
			this.mDirtyFlags = 0x80L;
		}
		this.toolbarBinding.j();
		this.placeholder.j();
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		boolean changed = false;
		// Local ids 0, 2, 3 and 4 are the four LiveData and 1 is routed to onChangePlaceholder; in
		// each case only fieldId 0 sets a bit, and unknown ids return false.
		switch (localFieldId) {
			case 0: {
				androidx.lifecycle.LiveData<?> errorMessage = (androidx.lifecycle.LiveData<?>) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x1L;
						changed = true;
					}
				}
				return changed;
			}
			case 1: {
				BaseToolbarBinding toolbarBinding = (BaseToolbarBinding) object;
				return onChangePlaceholder(fieldId);
			}
			case 2: {
				androidx.lifecycle.LiveData<?> onlineMode = (androidx.lifecycle.LiveData<?>) object;
				return onChangeViewDataOnlineMode(fieldId);
			}
			case 3: {
				androidx.lifecycle.LiveData<?> refreshing = (androidx.lifecycle.LiveData<?>) object;
				return onChangeVieDataRefreshing(fieldId);
			}
			case 4: {
				androidx.lifecycle.LiveData<?> errorTitle = (androidx.lifecycle.LiveData<?>) object;
				return onChangeVieDataErrorTitle(fieldId);
			}
		}
		return false;
	}

	@Override
	public final void r(LifecycleOwner lifecycleOwner) {
		// Passing the same owner to both includes keeps them tied to the lifecycle this binding
		// was given.
		super.r(lifecycleOwner);
		this.toolbarBinding.r(lifecycleOwner);
		this.placeholder.r(lifecycleOwner);
	}

	@Override
	public final void setTitle(String Title) {
		this.title = Title;
		synchronized (this) {
			// 0x20 reaches only the toolbar title branch (mask 0xa0).
			this.mDirtyFlags |= 0x20L;
		}
		a(184);
		o();
	}

	@Override
	public final void setItem(NominationsViewModel Item) {
		this.item = Item;
		synchronized (this) {
			// 0x40 lies in all four LiveData masks, so a new item re-reads errorMessage,
			// onlineMode, refreshing and errorTitle but leaves the title alone.
			this.mDirtyFlags |= 0x40L;
		}
		a(197);
		o();
	}

	public final boolean onChangePlaceholder(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVieDataErrorTitle(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeViewDataOnlineMode(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeVieDataRefreshing(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	/** Inflates sf_recognition_hub_nominations_voters, the layout the sfcore mapper binds to this class. */
	public static QuestionDetailFragmentBinding inflate(android.view.LayoutInflater inflater) {
		return (QuestionDetailFragmentBinding) androidx.databinding.p_2.i(inflater, R.layout.sf_recognition_hub_nominations_voters, null, false, null);
	}
}
