/*
 * Declares a user row's three views, an image, a LinearLayout container and a semibold name text,
 * each stored as passed into a final field. Only the image has a getter, under its layout-id name;
 * the container's tag is cleared by UserRowBinding.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class UserRowBindingBase extends p_2 {

    // views for binding
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout container;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold nameText;

    public UserRowBindingBase(Object _bindingComponent, View _root, ImageView iconImage, LinearLayout container, CustomTextView_Semibold nameText) {
        super(_root, 0, _bindingComponent);
        this.iconImage = iconImage;

        this.container = container;

        this.nameText = nameText;

    }

    /** Views under their layout ids, the names the screens use for them. */
    public android.widget.ImageView getImageviewPlaceHolder() {
        return iconImage;
    }
}
