/*
 * Binds one row to a ListOfLink item by writing the item's name into labelText. No LiveData is
 * observed, so the text is written only on a pass where a bit inside 0x5 is set, such as the 0x4
 * that invalidateAll sets.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics3.ListOfLink;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class LabelItemBinding extends ItemBinding {

	public long mDirtyFlags = -1;

	public LabelItemBinding(DataBindingComponent bindingComponent, View rootView) {
		// Two slots, the row layout and its text, both found by binding tag; there is no id table.
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
	}

	private LabelItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		super(bindingComponent, rootView, (RelativeLayout) bindings[0], (CustomTextView_Regular) bindings[1]);
		this.rootLayout.setTag(null);
		// Unlike the root, labelText's tag is replaced with the accessibility string resource
		// rather than cleared.
		this.labelText.setTag(labelText.getResources().getString(R.string.accessibility));
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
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
		String viewModelName1 = null;
		ListOfLink viewModel = this.viewModel;

		if ((dirtyFlags & 0x5L) != 0) {
			// A null view model leaves the name null, and that null is passed on to the text view.
			viewModelName1 = viewModel != null ? viewModel.getName() : null;
		}
		if ((dirtyFlags & 0x5L) != 0) {
			kotlinx.coroutines.b0_2.T(this.labelText, viewModelName1);
		}

	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// Nothing is observed, so every change callback is declined.
		return false;
	}

}
