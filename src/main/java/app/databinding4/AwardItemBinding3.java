/*
 * Holds the views of one award item's layout and binds no data; its dirty mask only records that a
 * bind has been requested. The constructor casts the views found by binding index and tags the
 * root. j() then sets the mask to 1. b() clears it without touching any view, and h() reports
 * whether that clear is still pending.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;

public final class AwardItemBinding3 extends AwardBaseBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.awardIcon, 1);
		sViewsWithIds.put(R.id.awardTitle, 2);
		sViewsWithIds.put(R.id.awardDate, 3);
		sViewsWithIds.put(R.id.bordr1, 4);
		sViewsWithIds.put(R.id.awardStatusIcon, 5);
		sViewsWithIds.put(R.id.awardStatus, 6);
		sViewsWithIds.put(R.id.awardTimeIcon, 7);
		sViewsWithIds.put(R.id.awardTimeStatus, 8);
		sViewsWithIds.put(R.id.btn, 9);
	}

	// Bit mask of the properties that still need to be bound
	public long dirtyFlags;

	public AwardItemBinding3(DataBindingComponent bindingComponent, View root) {
		// 10 is one more than the highest binding index, 9.
		this(bindingComponent, root, p_2.l(bindingComponent, root, 10, null, sViewsWithIds));
	}

	// bindings holds the layout's views by binding index
	private AwardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		dirtyFlags = -1L;
		// Each cast requires the view at that index to have that type; a mismatch throws
		// ClassCastException during construction.
		View awardDate = (View) bindings[3];
		CircleImageView awardIcon = (CircleImageView) bindings[1];
		View awardStatus = (View) bindings[6];
		View awardStatusIcon = (View) bindings[5];
		View awardTimeIcon = (View) bindings[7];
		View awardTimeStatus = (View) bindings[8];
		View awardTitle = (View) bindings[2];
		View bordr1 = (View) bindings[4];
		View btn = (View) bindings[9];
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		j();
	}

	@Override
	public final void b() {
		synchronized (this) {
			dirtyFlags = 0L;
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
			dirtyFlags = 1L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// Returns false for every field id.
		return false;
	}
}
