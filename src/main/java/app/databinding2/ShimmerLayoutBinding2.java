/*
 * Binds a shimmer layout to an ErrorViewModel, showing or hiding the shimmer frame according to
 * the model's contentVisibility LiveData. Bit 0x1 marks a change in that LiveData, 0x2 a new
 * model, and 0x4 the first bind from j(). When any of the three is present, b() takes and clears
 * the bits, rereads the value and applies it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.simpplr.cb.arcfield.R;

import error.ErrorViewModel;

public final class ShimmerLayoutBinding2 extends ShimmerBinding {
		public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Two views reached only by id take slots 1 and 2 of the three-slot array.
		sViewsWithIds.put(R.id.lmainLayout, 1);
		sViewsWithIds.put(R.id.rLayoutOthers, 2);
	}

	public long mDirtyFlags;

	public ShimmerLayoutBinding2(androidx.databinding.DataBindingComponent datathing, View view) {
		this(datathing, view, androidx.databinding.p_2.l(datathing, view, 3, null, sViewsWithIds));
	}

	private ShimmerLayoutBinding2(
	androidx.databinding.DataBindingComponent datathing, final View view, Object[] bindings) {
		super(datathing, view, (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]);
		this.mDirtyFlags = -1;
		this.shimmerLayout.setTag((Object) null);
		view.setTag(R.id.dataBinding, (Object) this);
		j();
	}

	@Override
	public final void b() {
		long dataflags = 0;
		synchronized (this) {
			dataflags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ErrorViewModel ifholder = null;
		androidx.lifecycle.LiveData<?> shimvisibility = null;
		int isMiner = 0;
		ifholder = this.mShimmerModel;
		// All three bits lead to the same single update, so 0x7 is the only mask used.
		final long anddirty = (dataflags & 0x7L);
		if (anddirty != 0) {
			if (ifholder != null) {
				// With no model the LiveData stays null, and a null Integer goes to p().
				shimvisibility = ifholder.contentVisibility;
			}
			s((0), (shimvisibility));

			Integer ifval = null;
			if (shimvisibility != null) {
				ifval = (Integer) shimvisibility.getValue();
			}
			isMiner = androidx.databinding.p_2.p(ifval);
		}
		if (anddirty != 0) {
			this.shimmerLayout.setVisibility(isMiner);
		}
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public final void j() {
		synchronized (this) {
			// Assigns 0x4 over the -1 from the constructor; that bit alone passes the 0x7 test.
			this.mDirtyFlags = 0x4;
		}
		o();
	}

	@Override
	public final boolean m(int bindview, int id, Object holder) {
		switch (bindview) {
			case 0: {
				// Only field id 0 from slot 0 counts; other ids return false and leave the flags
				// unchanged.
				if (id == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public final void setShimmerData(ErrorViewModel shimmerVM) {
		this.mShimmerModel = shimmerVM;
		synchronized (this) {
			this.mDirtyFlags |= 0x2;
		}
		this.a(0x20);
		o();
	}

}
