/*
 * Abstract binding holding a text block's views: a semibold header, three regular texts (subtitle,
 * description, footer), two divider views and a background view. All of them are final and set
 * once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class TextBlockBinding extends p_2 {
	public static final int DEFAULT_VALUE;
	public final View mDivider;
	public final CustomTextView_Regular mSubtitle;
	public final View mDividerBottom;
	public final CustomTextView_Regular mDescription;
	public final View mBackground;
	public final CustomTextView_Regular mFooter;
	public final CustomTextView_Semibold mHeader;

	static {
		DEFAULT_VALUE = 0;
	}

	public TextBlockBinding(Object _bindingComponent, View _root,
		CustomTextView_Semibold header, CustomTextView_Regular subtitle, View divider,
		CustomTextView_Regular description, View dividerBottom, CustomTextView_Regular footer,
		View background) {
		// The constructor takes header, subtitle, divider, description, bottom divider, footer and
		// background in that order, which differs from the field declaration order.
		super(_root, 0, _bindingComponent);
		this.mHeader = header;
		this.mSubtitle = subtitle;
		this.mDivider = divider;
		this.mDescription = description;
		this.mDividerBottom = dividerBottom;
		this.mFooter = footer;
		this.mBackground = background;
	}

  /** Views under their layout ids, the names the screens use for them. */
  public CustomTextView_Semibold getCancelAction() {
    // The cancel action is the header view itself, not a separate view.
    return mHeader;
  }
}
