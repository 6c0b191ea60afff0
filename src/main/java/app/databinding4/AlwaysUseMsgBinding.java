/*
 * Binds a form layout with a scroll view, a message field, a switch and several text views to two
 * inputs. setEnabled stores a Boolean under dirty bit 1, and setBrandColor stores a color under
 * bit 2. Each setter marks its bit under the instance lock. b() later copies and clears the mask,
 * then changes only the views whose mask matches. The constructor casts the views found by binding
 * index, hands seven of them to the base class and asks for a first full bind through j().
 */
package app.databinding4;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import sdk.pendo.io.R;

public final class AlwaysUseMsgBinding extends EditorFormBaseBinding {
	/**
	 * Maps layout view ids to binding indices 3 through 12; indices 0 to 2 (the root
	 * ConstraintLayout and two text views) are not listed here.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scrollView, 3);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.tvMsgTitle, 4);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.editTextMsg, 5);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.tvMsgHitsTitle, 6);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.border1, 7);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.alwaysUseThisMsgTitle, 8);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.switchForMsg, 9);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.border2, 10);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.tvPersonalizeMsgDes, 11);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.shadowBottom, 12);
	}

	// Bit mask of the properties that still need to be bound
	public long dirtyFlags;

	public AlwaysUseMsgBinding(DataBindingComponent bindingComponent, View root) {
		// 13 is one more than the highest binding index used, 12.
		this(bindingComponent, root, p_2.l(bindingComponent, root, 13, null, sViewsWithIds));
	}

	// bindings holds the layout's views by binding index
	private AlwaysUseMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(CustomTextView_Semibold) bindings[2],
				(EditText) bindings[5],
				(ScrollView) bindings[3],
				(View) bindings[12],
				(SwitchCompat) bindings[9],
				(CustomTextView_Regular) bindings[1],
				(CustomTextView_Regular) bindings[11]);
		// j() at the end of the constructor overwrites this, setting the mask to 4.
		dirtyFlags = -1L;
		CustomTextView_Semibold alwaysUseThisMsgTitle = (CustomTextView_Semibold) bindings[8];
		View border1 = (View) bindings[7];
		View border2 = (View) bindings[10];
		CustomTextView_Regular tvMsgHitsTitle = (CustomTextView_Regular) bindings[6];
		CustomTextView_Semibold tvMsgTitle = (CustomTextView_Semibold) bindings[4];
		this.header = tvMsgTitle;
		title.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		subtitle.setTag(null);
		// Stores this binding on root under the dataBinding key, so root.getTag(R.id.dataBinding)
		// returns it.
		root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
		j();
	}

	@Override
	public final void b() {
		long flagsSnapshot;
		// The mask is copied and cleared under the lock, so a setter running at the same time sets
		// its bit again for the next pass rather than losing it.
		synchronized (this) {
			flagsSnapshot = dirtyFlags;
			dirtyFlags = 0L;
		}
		Boolean enabled = this.enabled;
		Integer count = this.count;
		float enabledFloat = 0.0F;
		boolean inverseEnabled = false;
		// Mask 5 is bit 1 (enabled) plus bit 4 (the request from j()), so a pass that follows j()
		// binds this block.
		if ((flagsSnapshot & 5L) != 0) {
			boolean invertedSafeUnboxBoolean = p_2.q(!p_2.q(enabled));
			if ((flagsSnapshot & 5L) != 0) {
				if (invertedSafeUnboxBoolean) {
					flagsSnapshot |= 0x10L;
					flagsSnapshot |= 0x40L;
				} else {
					flagsSnapshot |= 0x8L;
					flagsSnapshot |= 0x20L;
				}
			}
			// Example: when invertedSafeUnboxBoolean is true, title gets alpha 0.33 and is
			// disabled; when false, it gets alpha 1.0 and is enabled.
			enabledFloat = invertedSafeUnboxBoolean ? 0.33f : 1.0f;
			inverseEnabled = !invertedSafeUnboxBoolean;
		}
		if ((flagsSnapshot & 5L) != 0) {
			if (p_2.p >= 11) {
				title.setAlpha(enabledFloat);
			}
			title.setEnabled(inverseEnabled);
		}
		// Mask 6 is bit 2 (count) plus bit 4, so a color change on its own skips the alpha and
		// enabled block above.
		if ((flagsSnapshot & 6L) != 0) {
			if (p_2.p >= 21) {
				// A null count clears the tint so the views keep their default background.
				title.setBackgroundTintList(count != null ? ColorStateList.valueOf(count) : null);
				subtitle.setBackgroundTintList(count != null ? ColorStateList.valueOf(count) : null);
			}
		}
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			// True while any bit is pending, that is, when a setter or j() has run since the last
			// b() cleared the mask.
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public final void j() {
		synchronized (this) {
			// Replaces the whole mask with bit 4, which both mask 5 and mask 6 include, so the
			// next b() rebinds every view expression.
			dirtyFlags = 4L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		// Returns false whatever the arguments.
		return false;
	}

	@Override
	public final void setBrandColor(Integer brandColor) {
		// The color is kept in count, the field that b() reads for the tint.
		this.count = brandColor;
		synchronized (this) {
			// Bit 2 is count, read by the tint block in b().
			dirtyFlags |= 2;
		}
		a(22);
		o();
	}

	@Override
	public final void setEnabled(Boolean enabled) {
		// Bit 1 is the enabled part of mask 5 in b().
		this.enabled = enabled;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		a(88);
		o();
	}
}
