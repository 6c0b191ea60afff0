/*
 * Binds an empty-notification row to a single String, text, which is formatted into a description
 * resource. setText stores the value and marks bit 1, and j() asks for the first bind with bit 2.
 * When either bit is set, b() copies and clears the mask, resolves the string and passes it with
 * label to b0_2.T.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;
import sdk.pendo.io.R;

public final class NoNotificationBinding extends TextItemBaseBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.desImage, 3);
	}

	// Bit mask of the properties that still need to be bound
	public long dirtyFlags;

	public NoNotificationBinding(DataBindingComponent bindingComponent, View root) {
		// 4 is one more than the highest binding index, 3.
		this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
	}

	// bindings holds the layout's views by binding index
	private NoNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[1], bindingComponent);
		dirtyFlags = -1L;
		// container is bindings[0], the same object passed to super as its second argument.
		ConstraintLayout container = (ConstraintLayout) bindings[0];
		ImageView desImage = (ImageView) bindings[3];
		CustomTextView_Semibold title = (CustomTextView_Semibold) bindings[2];
		container.setTag(null);
		label.setTag(null);
		root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
		j();
	}

	@Override
	public final void b() {
		long flagsSnapshot;
		synchronized (this) {
			flagsSnapshot = dirtyFlags;
			dirtyFlags = 0L;
		}
		String text = this.text;
		String resolvedText = null;
		// Mask 3 is bit 1 (text) plus bit 2 (the first request). The resource string receives text
		// as its single format argument, so each matching pass rebuilds the description from the
		// current text.
		if ((flagsSnapshot & 3L) != 0) {
			resolvedText = label.getResources().getString(com.simpplr.cb.arcfield.R.string.no_notification_description, text);
		}
		if ((flagsSnapshot & 3L) != 0) {
			b0_2.T(label, resolvedText);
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

	@Override
	public final void setText(String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		a(7);
		o();
	}
}
