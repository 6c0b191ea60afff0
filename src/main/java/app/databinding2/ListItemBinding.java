/*
 * Holds the three views of a list row: an image, its container and a name label. The constructor
 * takes the root first and the binding component last, unlike the other bindings here, and stores
 * the views under new field names. getImg returns the image.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ListItemBinding extends androidx.databinding.p_2 {

    // views
    public final ImageView avatar;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Semibold nameText;

    public ListItemBinding(View root, ImageView avatarBadge, ConstraintLayout itemContainer, CustomTextView_Semibold folderName, Object _bindingComponent) {
        super(root, 0, _bindingComponent);
        this.avatar = avatarBadge;
        this.rootLayout = itemContainer;
        this.nameText = folderName;

    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImg() {
        return avatar;
    }
}
