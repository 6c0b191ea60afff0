/*
 * Binds a loading placeholder layout to a SiteListViewModel, with four LiveData visibility values
 * each driving one group of views. The view model setter sets bit 0x10, and each LiveData change
 * reported through m() sets its own bit, from 0x1 to 0x8. b() takes and clears the bits, then
 * rereads only the LiveData whose own bit, the view-model bit or the first-bind bit 0x20 is
 * present. The tablet value drives the three shimmer views together, the empty value the top
 * layout, the loading value the shimmer frame, and the second content value the bottom layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.simpplr.cb.arcfield.R;

import app.listing4.SiteListViewModel;

public final class ShimmerImagesBinding extends LoadingListBinding {
	/**
	 * Slots 6 to 9 hold the views reached only by id; the call to l() allocates 10 slots so that
	 * slot 9 fits.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lmainLayout, 6);
		sViewsWithIds.put(R.id.image1, 7);
		sViewsWithIds.put(R.id.image2, 8);
		sViewsWithIds.put(R.id.image3, 9);
	}

	public final View firstShimmerView;
	public final View secondShimmerView;
	public final View thirdShimmerView;
	public long mDirtyFlags;

	public ShimmerImagesBinding(androidx.databinding.DataBindingComponent datathing, View view) {
		this(datathing, view, androidx.databinding.p_2.l(datathing, view, 10, null, sViewsWithIds));
	}

	private ShimmerImagesBinding(
	androidx.databinding.DataBindingComponent datathing, final View lessbusyView, Object[] bindings) {
		super(datathing, lessbusyView, (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[1], (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]);
		this.mDirtyFlags = -1;
		this.topLayout.setTag((Object) null);
		// The three shimmer views are declared in this class rather than the base class, and are
		// cast from slots 2 to 4.
		this.firstShimmerView = (android.view.View) bindings[2];
		this.firstShimmerView.setTag((Object) null);
		this.secondShimmerView = (android.view.View) bindings[3];
		this.secondShimmerView.setTag((Object) null);
		this.thirdShimmerView = (android.view.View) bindings[4];
		this.thirdShimmerView.setTag((Object) null);
		this.bottomLayout.setTag((Object) null);
		this.shimmerLayout.setTag((Object) null);
		lessbusyView.setTag(R.id.dataBinding, (Object) this);
		// j() replaces the -1 set above with 0x20 alone. Every mask in b() contains that bit, so
		// the first b() reads all four values.
		j();
	}

	@Override
	public final void b() {
		int ophopvT = 0;
		int ophopvi = 0;
		int ophopviF = 0;
		androidx.lifecycle.LiveData<?> oph = null;
		SiteListViewModel ofVM = null;
		int ophopv = 0;
		long ofdirty = 0;
		synchronized (this) {
			ofdirty = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ofVM = this.mViewModel;
		final long ofdirtavc = (ofdirty & 0x3FL);
		if (ofdirtavc != 0) {
			// For example, when only the empty visibility changes, m(1, 0) sets 0x2. In b() only
			// the 0x32 tests then pass, so only topLayout is updated and the other LiveData are
			// not read.
			if ((ofdirty & 0x31L) != 0) {
				if (ofVM != null) {
					oph = ofVM.getTabletVisibility();
				}
				// The index given to s() here and below, 0 to 3, matches the case numbers in m(),
				// which set bits 0x1, 0x2, 0x4 and 0x8 in turn.
				s((0), (oph));

				Integer ophval = null;
				// With no view model, oph stays null and a null Integer is passed to p().
				if (oph != null) {
					ophval = (Integer) oph.getValue();
				}
				ophopv = androidx.databinding.p_2.p(ophval);
			}
			if ((ofdirty & 0x32L) != 0) {
				if (ofVM != null) {
					oph = ofVM.getEmptyVisibility();
				}
				s((1), (oph));

				Integer ophval = null;
				if (oph != null) {
					ophval = (Integer) oph.getValue();
				}
				ophopvi = androidx.databinding.p_2.p(ophval);
			}
			if ((ofdirty & 0x34L) != 0) {
				if (ofVM != null) {
					oph = ofVM.getLoadingVisibility();
				}
				s((2), (oph));

				Integer ophval = null;
				if (oph != null) {
					ophval = (Integer) oph.getValue();
				}
				ophopviF = androidx.databinding.p_2.p(ophval);
			}
			if ((ofdirty & 0x38L) != 0) {
				if (ofVM != null) {
					oph = ofVM.getContentVisibility2();
				}
				s((3), (oph));

				Integer ophval = null;
				if (oph != null) {
					ophval = (Integer) oph.getValue();
				}
				ophopvT = androidx.databinding.p_2.p(ophval);
			}
		}
		// Views are set after all values are computed, each under the same mask that computed its
		// value.
		if ((ofdirty & 0x32L) != 0) {
			this.topLayout.setVisibility(ophopvi);
		}
		if ((ofdirty & 0x31L) != 0) {
			this.firstShimmerView.setVisibility(ophopv);
			this.secondShimmerView.setVisibility(ophopv);
			this.thirdShimmerView.setVisibility(ophopv);
		}
		if ((ofdirty & 0x38L) != 0) {
			this.bottomLayout.setVisibility(ophopvT);
		}
		if ((ofdirty & 0x34L) != 0) {
			this.shimmerLayout.setVisibility(ophopviF);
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
			this.mDirtyFlags = 32;
		}
		o();
	}

	@Override
	public final boolean m(int bindview, int ip, Object holder) {
		// bindview is the slot index. Only field id 0 counts as a change; any other id returns
		// false and leaves the flags alone.
		switch (bindview) {
			case 0: {
				if (ip == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
			case 1: {
				return onChangeViewModelEmptyVisibility(ip);
			}
			case 2: {
				return onChangeViewModelLoadingState(ip);
			}
			case 3: {
				return onChangeViewModelContentVisibility2(ip);
			}
		}
		return false;
	}

	@Override
	public final void setViewModel(SiteListViewModel VM) {
		this.mViewModel = VM;
		synchronized (this) {
			this.mDirtyFlags |= 0x10L;
		}
		this.a(0xA9);
		o();
	}

	/**
	 * Like case 0 of m(), these helpers react only to field id 0, each setting the bit for its own
	 * slot.
	 */
	public final boolean onChangeViewModelEmptyVisibility(int ind1) {
		if (ind1 == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeViewModelLoadingState(int if1) {
		if (if1 == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeViewModelContentVisibility2(int forindex) {
		if (forindex == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

}
