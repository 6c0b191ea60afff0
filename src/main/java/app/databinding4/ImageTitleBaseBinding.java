/*
 * Base for bindings of a layout with an image, a container and a title text, kept in final fields
 * that the constructor sets once. Subclasses take the views from their mapped array and handle the
 * dirty flags. This class holds no bound values and does no binding itself.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class ImageTitleBaseBinding extends p_2 {

    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CustomTextView_Regular title;

    public ImageTitleBaseBinding(Object _bindingComponent, View _root, @NonNull ImageView image,
                                    @NonNull ConstraintLayout container, @NonNull CustomTextView_Regular title) {
        super(_root, 0, _bindingComponent);
        this.image = image;
        this.container = container;
        this.title = title;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImg() {
        return image;
    }
}
