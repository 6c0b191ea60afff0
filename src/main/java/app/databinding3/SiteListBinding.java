/*
 * Binds a site selection view model and a list adapter to a section with a title, a header text
 * and a recycler. executeBindings re-reads three LiveData from the selection: selected position,
 * title text and the my-sites value. It registers them under slots 0 to 2, so their changes come
 * back through m as bits 1, 2 and 4. The setters add bits 8, 16 and 32, and invalidateAll sets 64.
 * Taps on the header text reach _internalCallbackOnClick, which reads the click listener and
 * adapter at tap time.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.sitelist.SiteListAdapter;
import app.home.sites.SiteListViewModel;
import app.files.model2.BindingAdapters;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class SiteListBinding extends SiteListItemBinding implements OnClickListener.Listener {
	public long mDirtyFlags;

	public final com.google.android.material.datepicker.a0_2 callbackListener8;
	public final LinearLayout container;
	public final CustomTextView_Semibold titleView;

	public SiteListBinding(
			DataBindingComponent dataBindingComponent,
			View root
	) {
		this(
				dataBindingComponent,
				root,
				mapBindings(
						dataBindingComponent,
						root,
						4,
						null,
						null
				)
		);
	}

	/**
	 * Four slots and no id table, so every bound view is found by its binding tag.
	 */
	private SiteListBinding(
			DataBindingComponent dataBindingComponent,
			View root,
			Object[] bindings
	) {
		super(
				dataBindingComponent,
				root,
				(RecyclerView) bindings[3],
				(CustomTextView_Regular) bindings[2]
		);
		mDirtyFlags = -1L;
		LinearLayout linearLayout = (LinearLayout) bindings[0];
		container = linearLayout;
		container.setTag(null);
		CustomTextView_Semibold customTextView_Semibold = (CustomTextView_Semibold) bindings[1];
		titleView = customTextView_Semibold;
		titleView.setTag(null);
		recyclerView.setTag(null);
		// Unlike the other views, the header text's tag is set to the accessibility string rather
		// than cleared.
		headerText.setTag(
				headerText.getResources().getString(R.string.accessibility)
		);
		root.setTag(
				R.id.dataBinding,
				this
		);
		callbackListener8 = new com.google.android.material.datepicker.a0_2(
				this,
				1,
				5
		);
		invalidateAll();
	}

	/**
	 * listenerId and view are not used. showAllClick runs only when both a click listener and
	 * details are set, and it gets 2 and the adapter's listing name. Both fields are read here, so
	 * replacing them needs no rebind for a tap to use the new values.
	 */
	@Override
	public final void _internalCallbackOnClick(int listenerId, View view) {
		OnClickListenerSite listener = clickListener;
		SiteListAdapter viewModel = details;
		boolean hasListener = listener != null;
		boolean hasViewModel = viewModel != null;
		if (hasListener && hasViewModel) {
			listener.showAllClick(
					0x2,
					viewModel.getListingName()
			);
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		SiteListViewModel viewModel = selection;
		String headerTextValue = null;
		SiteListAdapter viewModel2 = details;
		int containerVisibility = 0;

		// 0x57 is 1 | 2 | 4 | 16 | 64, the union of the three LiveData masks. Setting only the
		// click listener (8) or the adapter (32) skips this phase.
		if ((dirtyFlags & 0x57) != 0) {
			if ((dirtyFlags & 81) != 0) {
				androidx.lifecycle.LiveData<?> selectionSelectedPosition = null;
				if (viewModel != null) {
					selectionSelectedPosition = viewModel.getSelectedPosition();
				}
				updateLiveDataRegistration(0, selectionSelectedPosition);
				if (selectionSelectedPosition != null) {
					// The value is read and dropped; only the registration matters. A change sets
					// bit 1, which matches mask 0x51 and leads to BindingAdapters.refresh on the
					// header text.
					selectionSelectedPosition.getValue();
				}
			}
			if ((dirtyFlags & 82) != 0) {
				androidx.lifecycle.LiveData<?> selectionHeaderText = null;
				if (viewModel != null) {
					selectionHeaderText = viewModel.getMySitesTitleLiveData();
				}
				updateLiveDataRegistration(1, selectionHeaderText);
				if (selectionHeaderText != null) {
					headerTextValue = (String) selectionHeaderText.getValue();
				}
			}
			if ((dirtyFlags & 84) != 0) {
				androidx.lifecycle.LiveData<?> selectionFollowStatus = null;
				if (viewModel != null) {
					selectionFollowStatus = viewModel.getMySitesLiveData();
				}
				updateLiveDataRegistration(2, selectionFollowStatus);
				Object selectionFollowStatusValue = null;
				if (selectionFollowStatus != null) {
					selectionFollowStatusValue = selectionFollowStatus.getValue();
				}

				boolean hasFollowStatus = selectionFollowStatusValue != null;

				if (hasFollowStatus) {
					dirtyFlags |= 256L;
				} else {
					dirtyFlags |= 128L;
				}

				// Example: with no selection set, the LiveData and its value are null, so the
				// container is GONE. Any non-null my-sites value makes it VISIBLE.
				containerVisibility = ((hasFollowStatus) ? (View.VISIBLE) : (View.GONE));
			}
		}

		if ((dirtyFlags & 0x54) != 0)
			this.container.setVisibility(containerVisibility);
		if ((dirtyFlags & 0x52) != 0)
			kotlinx.coroutines.b0_2.T(this.titleView, headerTextValue);
		// 0x60 is 32 | 64, so the adapter is attached only when details is replaced or on a full
		// invalidation.
		if ((dirtyFlags & 0x60) != 0) {
			this.recyclerView.setAdapter(viewModel2);
		}
		// Only invalidateAll sets bit 64, so the click callback is attached on the first pass and
		// again after each full invalidation.
		if ((dirtyFlags & 64) != 0) {
			this.headerText.setOnClickListener(this.callbackListener8);
		}
		if ((0x51 & dirtyFlags) != 0) {
			BindingAdapters.refresh(this.headerText);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public final boolean m(
			int localFieldId,
			int fieldId,
			Object object
	) {
		// Slot 0 is handled inline and slots 1 and 2 go to the onChange helpers. Only fieldId 0
		// counts as a change.
		if (localFieldId == 0) {
			if (fieldId == 0) {
				synchronized (this) {
					mDirtyFlags |= 1L;
				}
				return true;
			}
			return false;
		}
		if (localFieldId == 1)
			return onChangeSelectionHeaderText(fieldId);
		if (localFieldId == 2)
			return onChangeSelectionFollowStatus(fieldId);
		return false;
	}

	/**
	 * No mask tested in executeBindings includes bit 8. The new listener still takes effect,
	 * because _internalCallbackOnClick reads the field at tap time.
	 */
	@Override
	public final void setClickListener(OnClickListenerSite Value) {
		clickListener = Value;
		synchronized (this) {
			mDirtyFlags |= 8L;
		}
		notifyPropertyChanged(29);
		requestRebind();
	}

	@Override
	public final void setDetails(SiteListAdapter Value) {
		details = Value;
		synchronized (this) {
			mDirtyFlags |= 32L;
		}
		notifyPropertyChanged(172);
		requestRebind();
	}

	/**
	 * Bit 16 lies in all three LiveData masks. A new selection therefore re-registers every slot
	 * on its own LiveData and refreshes the title, the container visibility and the header.
	 */
	@Override
	public final void setSelection(SiteListViewModel Value) {
		selection = Value;
		synchronized (this) {
			mDirtyFlags |= 16L;
		}
		notifyPropertyChanged(170);
		requestRebind();
	}

	public final boolean onChangeSelectionFollowStatus(
			int fieldId
	) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSelectionHeaderText(
			int fieldId
	) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}
}
