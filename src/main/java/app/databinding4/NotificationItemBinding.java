/*
 * Binds a row with a title, a description and a surrounding RelativeLayout to three inputs. The
 * setters store descriptionText (bit 1), checked (bit 2) and titleText (bit 4), and j() asks for a
 * first full bind with bit 8. b() copies and clears the mask. Each text view gets its string and
 * is shown only when that string is non-null, and checked decides whether container is shown.
 */
package app.databinding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class NotificationItemBinding extends TextPairBinding {
	// Bit mask of the properties that still need to be bound
	public long dirtyFlags;

	public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
		// 3 covers binding indices 0 to 2; no id map is passed.
		this(bindingComponent, root, p_2.l(bindingComponent, root, 3, null, null));
	}

	// bindings holds the layout's views by binding index
	private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(CustomTextView_Semibold) bindings[1],
				(CustomTextView_Regular) bindings[2],
				(RelativeLayout) bindings[0]);
		dirtyFlags = -1L;
		titleView.setTag(null);
		descriptionView.setTag(null);
		container.setTag(null);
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
		String descriptionText = this.descriptionText;
		Boolean checked = this.checked;
		String titleText = this.titleText;
		int callbackText = 0;
		int safeUnboxBoolean = 0;
		int i = 0;
		// Mask 9 is bit 1 plus bit 8. callbackText becomes 0 (View.VISIBLE) for any non-null
		// description, including an empty string, and 8 (View.GONE) for null.
		if ((flagsSnapshot & 9L) != 0) {
			i = descriptionText != null ? 1 : 0;
			if ((flagsSnapshot & 9L) != 0) {
				if (i != 0) {
					flagsSnapshot |= 0x20;
				} else {
					flagsSnapshot |= 0x10;
				}
			}
			callbackText = i != 0 ? 0 : 8;
		}
		// Mask 0xa is bit 2 plus bit 8. Further down, a true result becomes 0 (visible) for
		// container and a false one becomes 8 (gone).
		if ((flagsSnapshot & 0xaL) != 0) {
			safeUnboxBoolean = p_2.q(checked) ? 1 : 0;
		}
		if ((flagsSnapshot & 0xaL) != 0) {
			long flags = flagsSnapshot;
			if ((flags & 0xaL) != 0) {
				if (safeUnboxBoolean != 0) {
					flags |= 0x80;
				} else {
					flags |= 0x40;
				}
			}
			flagsSnapshot = flags;
			safeUnboxBoolean = safeUnboxBoolean != 0 ? 0 : 8;
		}
		int i1 = 0;
		// Mask 0xc is bit 4 plus bit 8. Example: setTitleText(null) sets bit 4, so here i1 is 0,
		// turns into 8, and titleView is hidden on the next b().
		if ((flagsSnapshot & 0xcL) != 0) {
			i1 = titleText != null ? 1 : 0;
			long flags = flagsSnapshot;
			if ((flags & 0xcL) != 0) {
				if (i1 != 0) {
					flags |= 0x200;
				} else {
					flags |= 0x100;
				}
			}
			flagsSnapshot = flags;
			i1 = i1 != 0 ? 0 : 8;
		}
		if ((flagsSnapshot & 0xcL) != 0) {
			b0_2.T(titleView, titleText);
			titleView.setVisibility(i1);
		}
		if ((flagsSnapshot & 9L) != 0) {
			b0_2.T(descriptionView, descriptionText);
			descriptionView.setVisibility(callbackText);
		}
		if ((flagsSnapshot & 0xaL) != 0) {
			container.setVisibility(safeUnboxBoolean);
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
			// Bit 8 lies in all three masks, so the next b() rebinds the title, the description
			// and the container.
			dirtyFlags = 8L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final void setChecked(Boolean checked) {
		this.checked = checked;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		a(89);
		o();
	}

	@Override
	public final void setDescriptionText(String descriptionText) {
		this.descriptionText = descriptionText;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		a(45);
		o();
	}

	@Override
	public final void setTitleText(String titleText) {
		this.titleText = titleText;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		a(44);
		o();
	}
}
