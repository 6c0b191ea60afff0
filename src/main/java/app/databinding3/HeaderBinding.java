/*
 * Holds a title text and a container from a header layout, plus a ContentDetailViewModel field
 * that this class does not assign. Two getters search the root for the share and menu buttons.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class HeaderBinding extends androidx.databinding.p_2 {
    public final RelativeLayout container;
    public final CustomTextView_Semibold titleText;
    public ContentDetailViewModel viewModel;

    public HeaderBinding(Object _bindingComponent, View _root, CustomTextView_Semibold titleText, RelativeLayout container) {
        super(_root, 1, _bindingComponent);
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setViewModel(ContentDetailViewModel contentDetailViewModel);

    /** The toolbar's share action (id shareButton). */
    public View getShareButton() {
        // Searched on each call rather than stored; returns null if the root holds no view with
        // that id.
        return getRoot().findViewById(com.simpplr.cb.arcfield.R.id.shareButton);
    }

    /** The toolbar's overflow menu action (id menuButton). */
    public View getMenuButton() {
        return getRoot().findViewById(com.simpplr.cb.arcfield.R.id.menuButton);
    }
}
