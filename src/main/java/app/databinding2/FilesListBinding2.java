/*
 * Concrete binding for a layout holding a recycler view inside a linear layout; it binds no
 * variables, so a pass through b() only clears its dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FilesListBinding2 extends RecyclerListBinding {

	public static final SparseIntArray VIEW_ID_MAP;

	static {
		VIEW_ID_MAP = new SparseIntArray();
		// filesRecyclerView fills slot 1 of the two-slot bindings array; the linear layout root is
		// slot 0.
		VIEW_ID_MAP.put(R.id.filesRecyclerView, 1);
	}

	public long mDirtyFlags = -1L;

	public FilesListBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, VIEW_ID_MAP));
	}

	private FilesListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (RecyclerView) bindings[1], (LinearLayout) bindings[0]);
		this.contentLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		j();
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void b() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final void j() {
		synchronized (this) {
			// Bit 0x1 only makes h() report true until the next b() clears it.
			this.mDirtyFlags = 0x1L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// No observed fields exist here, so no change notification marks this binding dirty.
		return false;
	}

}
