/*
 * Holds the avatar image, the container layout and the title text view of an image-with-title
 * layout, with no binding expressions of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ImageTextBinding extends androidx.databinding.p_2 {
    public final SimpplrImageView avatarImage;
    public final LinearLayout containerLayout;
    public final CustomTextView_Semibold titleText;

    /**
     * avatarImage is the same view that getImageviewPlaceHolder returns, so both names reach one
     * view.
     */
    public ImageTextBinding(Object obj, View view, SimpplrImageView simpplrImageView, LinearLayout linearLayout, CustomTextView_Semibold customTextView_Semibold) {
        super(view, 0, obj);
        this.avatarImage = simpplrImageView;
        this.containerLayout = linearLayout;
        this.titleText = customTextView_Semibold;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public SimpplrImageView getImageviewPlaceHolder() {
        return avatarImage;
    }
}
