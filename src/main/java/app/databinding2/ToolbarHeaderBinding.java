/*
 * Holds the views of a toolbar header: a back ImageView, two text views in different fonts, and
 * the Toolbar itself, stored in final fields in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ToolbarHeaderBinding extends p_2 {

    public static final int layoutVersion = 0;

    public final ImageView backIcon;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Semibold subtitleText;
    public final Toolbar toolbar;

    public ToolbarHeaderBinding(Object _bindingComponent, View _root, ImageView backIcon, CustomTextView_Regular titleText, CustomTextView_Semibold subtitleText, Toolbar toolbar) {
        // The parent runs first, so these fields are still null during its constructor.
        super(_root, 0, _bindingComponent);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getSnackbarTextView() {
        // Returns titleText, the Regular text view, not the Semibold subtitleText.
        return titleText;
    }
}
