/*
 * Binds a toolbar-and-list layout that has no binding expressions. The views named in viewIds are
 * located by mapBindings, but only the root in slot 0 is used, and executeBindings just clears the
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

public final class FilesListBinding extends SimpleBinding2 {

	public static final SparseIntArray viewIds;
	
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.top_bar_layoutsection1, 2);
		// This id comes from a different package's R class than the other entries.
		viewIds.put(sdk.pendo.io.R.id.container, 3);
		viewIds.put(R.id.backbutton_action, 4);
		viewIds.put(R.id.textviewHeader, 5);
		viewIds.put(R.id.activity_main_swipe_refresh_layout, 6);
		viewIds.put(R.id.filesRecyclerView, 7);
		viewIds.put(R.id.snackbarTextView, 8);
	}

	public long mDirtyFlags = -1;

	public FilesListBinding(DataBindingComponent bindingComponent, View rootView) {
		// Nine slots: the root in slot 0 plus the eight ids mapped to slots 1 to 8.
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, viewIds));
	}

	private FilesListBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		// Unlike the other bindings here, no views are passed to the superclass; only slot 0, the
		// root, is touched.
		super(bindingComponent, rootView);
		((RelativeLayout) bindings[0]).setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// A single bit is enough because there is nothing to bind; it only makes
			// hasPendingBindings report true until the next pass.
			mDirtyFlags = 1;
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
		synchronized (this) {
			// There are no views to update, so clearing the flag completes the pass.
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// Nothing is observed, so every change callback is declined.
		return false;
	}
}
