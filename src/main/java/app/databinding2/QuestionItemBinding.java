/*
 * Concrete binding for a shimmer placeholder of a question item: it holds skeleton views and one
 * Boolean variable, loading. setLoading marks bit 0x1 and j() marks 0x4; b() takes and clears the
 * flags and, when either bit was set, gives the four skeleton views held by the superclass one
 * shared visibility derived from loading.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class QuestionItemBinding extends ShimmerBinding3 {

	public static final SparseIntArray VIEW_ID_MAP;

	static {
		// Ids mapped to slots 5 to 13 of the 14-slot bindings array; slots 0 to 4 are the shimmer
		// root and the skeleton views handed to the superclass.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.userImage, 5);
		VIEW_ID_MAP.put(R.id.userTitle, 6);
		VIEW_ID_MAP.put(R.id.date, 7);
		VIEW_ID_MAP.put(R.id.questionDescLine3, 8);
		VIEW_ID_MAP.put(R.id.questionDescLine4, 9);
		VIEW_ID_MAP.put(R.id.questionDescLine5, 10);
		VIEW_ID_MAP.put(R.id.questionDescLine6, 11);
		VIEW_ID_MAP.put(R.id.attachment1, 12);
		VIEW_ID_MAP.put(R.id.attachment2, 13);
	}

	/**
	 * -1 marks all bits; the constructor's j() replaces it with 0x4.
	 */
	public long mDirtyFlags = -1L;

	public QuestionItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 14, null, VIEW_ID_MAP));
	}

	private QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, ((View) bindings[1]), ((View) bindings[3]), ((View) bindings[4]), ((CustomShimmerFrameLayout) bindings[0]),
				((View) bindings[2]));
		View attachment1View = (View) bindings[12];
		View attachment2View = (View) bindings[13];
		View dateView = (View) bindings[7];
		View skeletonMedia0View = (View) bindings[1];
		View skeletonMedia1View = (View) bindings[3];
		View skeletonMediaText1View = (View) bindings[4];
		View questionDescLine3View = (View) bindings[8];
		View questionDescLine4View = (View) bindings[9];
		View questionDescLine5View = (View) bindings[10];
		View questionDescLine6View = (View) bindings[11];
		CustomShimmerFrameLayout mboundView0 = (CustomShimmerFrameLayout) bindings[0];
		View skeletonSecond = (View) bindings[2];
		CircleImageView userImageView = (CircleImageView) bindings[5];
		View userTitleView = (View) bindings[6];
		this.skeletonTop.setTag(null);
		this.skeletonMiddle.setTag(null);
		this.skeletonBottom.setTag(null);
		((CustomShimmerFrameLayout) bindings[0]).setTag(null);
		this.skeletonExtra.setTag(null);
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
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		int internalSetShimmerLoading;
		Boolean loading = this.loading;
		// 0x5 = loading (0x1) | full pass (0x4).
		if ((dirtyFlags & 0x5L) != 0L) {
			boolean isLoading = androidx.databinding.p_2.q(loading);
			dirtyFlags |= isLoading ? 0x10L : 0x8L;

			// Example: isLoading true sets the skeleton views to View.GONE; false sets them to
			// View.VISIBLE, so they show while loading is false.
			internalSetShimmerLoading = isLoading ? View.GONE : View.VISIBLE;
		} else {
			internalSetShimmerLoading = 0;
		}
		// With neither bit set the views keep their current visibility; the 0 default is not
		// applied.
		if ((dirtyFlags & 0x5L) != 0L) {
			this.skeletonTop.setVisibility(internalSetShimmerLoading);
			this.skeletonMiddle.setVisibility(internalSetShimmerLoading);
			this.skeletonBottom.setVisibility(internalSetShimmerLoading);
			this.skeletonExtra.setVisibility(internalSetShimmerLoading);
		}
	}

	@Override
	public final void j() {
		synchronized (this) {
			this.mDirtyFlags = 0x4L;
		}
		o();
	}

	@Override
	public final void setLoading(Boolean Loading) {
		this.loading = Loading;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		a(69);
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// No observed fields exist, so only setLoading and j() can make this binding dirty.
		return false;
	}

}
