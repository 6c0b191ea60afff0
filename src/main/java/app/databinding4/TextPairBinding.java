/*
 * Abstract base holding a title view, a description view and a RelativeLayout container, along
 * with their values titleText, descriptionText and checked. Subclasses implement the three
 * setters. The getters and setIsVisible below expose the same members under other names, so either
 * naming reaches the same views and state.
 */
package app.databinding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class TextPairBinding extends p_2 {
	public final CustomTextView_Semibold titleView;

	public final CustomTextView_Regular descriptionView;

	public final RelativeLayout container;

	public String titleText;

	public String descriptionText;

	public Boolean checked;

	public TextPairBinding(Object _bindingComponent, View _root,
			CustomTextView_Semibold titleView, CustomTextView_Regular descriptionView,
			RelativeLayout container) {
		super(_root, 0, _bindingComponent);
		this.titleView = titleView;
		this.descriptionView = descriptionView;
		this.container = container;
	}

	/**
	 * Implementations store the value and mark it for the next bind; NotificationItemBinding uses
	 * bit 4.
	 */
	public abstract void setTitleText(String titleText);

	public abstract void setDescriptionText(String descriptionText);

	public abstract void setChecked(Boolean checked);

	/** Views under their ids in common_error_layout: the no-data block, its message and its action text. */
	public RelativeLayout getRLayoutNodataAvailable() {
		return container;
	}

	public CustomTextView_Semibold getNoresultstextview() {
		return titleView;
	}

	public CustomTextView_Regular getNoresultstextviewText() {
		return descriptionView;
	}

	/** The error layout's isVisible variable: true shows the no-data block (stored as checked). */
	public void setIsVisible(Boolean isVisible) {
		// In NotificationItemBinding this sets bit 2, which drives container's visibility.
		setChecked(isVisible);
	}
}
