/*
 * Binds a show-all screen whose single input is brandColor, a public field inherited from
 * PullRefreshBinding. The constructor casts the refresh layout and recycler view found by binding
 * index, tags root and calls j(), which sets dirty bit 2. When bit 1 or bit 2 is set, b() copies
 * and clears the mask and passes the color to refreshLayout.setBrandColor.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.PullRefreshLayout;

public final class ShowAllBinding extends PullRefreshBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the recycler view is found by id; index 0 is the root ConstraintLayout and index 1
		// is the PullRefreshLayout.
		sViewsWithIds.put(R.id.showAllRecyclerView, 2);
	}

	// Bit mask of the properties that still need to be bound
	public long dirtyFlags;

	public ShowAllBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
	}

	// bindings holds the layout's views by binding index
	private ShowAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (PullRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
		dirtyFlags = -1L;
		this.refreshLayout.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		j();
	}

	@Override
	public final void b() {
		long flagsSnapshot;
		synchronized (this) {
			flagsSnapshot = dirtyFlags;
			dirtyFlags = 0L;
		}
		// brandColor has no setter here, so assigning the field marks no bit; whatever value it
		// holds during a matching pass is what refreshLayout receives.
		Integer brandColor = this.brandColor;
		int safeUnboxInt = 0;
		if ((flagsSnapshot & 3L) != 0) {
			safeUnboxInt = p_2.p(brandColor);
		}
		if ((flagsSnapshot & 3L) != 0) {
			refreshLayout.setBrandColor(safeUnboxInt);
		}
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public final void j() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
