/*
 * Abstract binding for a card layout whose subclass constructor passes in its title text, icon,
 * subtitle text and container views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ItemCardBinding2 extends androidx.databinding.p_2 {

    public final CustomTextView_Semibold titleView;
    public final ImageView iconView;
    public final CustomTextView_Regular subtitleView;
    public final RelativeLayout container;

    public ItemCardBinding2(Object _bindingComponent, View _root, CustomTextView_Semibold titleView, ImageView iconView, CustomTextView_Regular subtitleView, RelativeLayout container) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getBtnFollow() {
        return titleView;
    }

    public CustomTextView_Regular getMembershipRequested() {
        return subtitleView;
    }
}
