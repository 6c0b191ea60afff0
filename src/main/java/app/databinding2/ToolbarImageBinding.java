/*
 * Abstract binding base for a toolbar with an image icon and a semibold title, plus two public
 * variables: a badge count and a title label. No setters are declared, so assigning either
 * variable changes only the field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ToolbarImageBinding extends p_2 {

    public final CustomTextView_Semibold title;
    public Integer badgeCount;
    public final ImageView icon;
    public String titleLabel;
    public final Toolbar toolbar;

    /**
     * The views arrive as icon, title, toolbar, which differs from the order in which the fields
     * are declared.
     */
    public ToolbarImageBinding(Object _bindingComponent, View _root, ImageView icon, CustomTextView_Semibold title, Toolbar toolbar) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.title = title;
        this.toolbar = toolbar;
    }
}
