/*
 * Binds the file-details form layout: mapBindings gathers 12 views, mostly by id, and passes them
 * to the superclass. The only bound expression is labelText's enabled state. Its value comes from
 * a null Boolean, so each bind that runs disables labelText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class FileDetailsBinding extends FormBinding {

	public static final SparseIntArray viewIds;
	
	static {
		viewIds = new SparseIntArray();
		// These entries are for views with no binding expression. Their slot numbers must match
		// the casts in the constructor, while slots 0 (the root) and 1 (labelText) are found by
		// tag.
		viewIds.put(R.id.toolbar, 2);
		viewIds.put(R.id.top_bar_layoutsection1, 3);
		viewIds.put(R.id.backbutton_action, 4);
		viewIds.put(R.id.backBtn, 5);
		viewIds.put(R.id.textviewHeader, 6);
		viewIds.put(R.id.nestedscroll, 7);
		viewIds.put(R.id.edFileName, 8);
		viewIds.put(R.id.edDescription, 9);
		viewIds.put(R.id.languageOptions, 10);
		viewIds.put(R.id.textViewLanguageHint, 11);
	}

	public long mDirtyFlags = -1;

	public FileDetailsBinding(DataBindingComponent bindingComponent, View rootView) {
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, null, viewIds));
	}

	private FileDetailsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		super(bindingComponent, rootView, (Button) bindings[5], (EditText) bindings[9], (EditText) bindings[8], (AppCompatSpinner) bindings[10], (CustomTextView_Regular) bindings[11], (CustomTextView_Semibold) bindings[1], (Toolbar) bindings[2]);
		((LinearLayout) bindings[0]).setTag(null);
		this.labelText.setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-invalidate bit and lies inside the 0x7 mask, so the first pass
			// always runs.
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
		boolean viewModelOptionsIsEmpty = false;

		if ((dirtyFlags & 0x7L) != 0) {

			s(0, null);

			// safeUnbox of a null Boolean returns false, so the value passed to setEnabled is
			// always false.
			viewModelOptionsIsEmpty = ViewDataBinding.safeUnbox((Boolean) null);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.labelText.setEnabled(viewModelOptionsIsEmpty);
		}

	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// Slot 0 with field id 0 sets 0x1. That bit falls inside 0x7, so it causes the enabled
		// state to be written again on the next pass.
		switch (localFieldId) {
			case 0 :
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
		}
		return false;
	}

}
