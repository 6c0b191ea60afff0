/*
 * Holds ten views of one screen layout as final fields, which a binding subclass looks up and
 * passes in. The constructor takes the views in a different order from the field list, starting
 * with subtitleText and ending with primaryButtonText. Callers must match argument positions, not
 * field order. The three ImageView parameters and the two CustomTextView_Regular parameters share
 * types, so a swapped pair still compiles. The two getters expose the left and right images under
 * other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ActivityBindingBase extends androidx.databinding.p_2 {
    public final RelativeLayout actionRow;
    public final LinearLayout buttonContainer;
    public final RelativeLayout footerRow;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final CustomTextView_Semibold primaryButtonText;
    public final CustomTextView_Semibold secondaryButtonText;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Regular titleText;
    public final ImageView top_bar_viewLeftBtn;

    public ActivityBindingBase(Object bindingComponent, View view, CustomTextView_Regular subtitleText, ImageView imageLeft, ImageView imageRight, ImageView top_bar_viewLeftBtn, LinearLayout buttonContainer, RelativeLayout actionRow, RelativeLayout footerRow, CustomTextView_Regular titleText, CustomTextView_Semibold secondaryButtonText, CustomTextView_Semibold primaryButtonText) {
        super(view, 0, bindingComponent);
        this.subtitleText = subtitleText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.top_bar_viewLeftBtn = top_bar_viewLeftBtn;
        this.buttonContainer = buttonContainer;
        this.actionRow = actionRow;
        this.footerRow = footerRow;
        this.titleText = titleText;
        this.secondaryButtonText = secondaryButtonText;
        this.primaryButtonText = primaryButtonText;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImageFilePreview() {
        // Returns the same ImageView instance as the public imageLeft field, so a change made
        // through either reaches one view.
        return imageLeft;
    }

    /** The file-type icon shown in place of a preview (id imageFilePreview_file, passed here as imageRight). */
    public ImageView getImageCenter() {
        return imageRight;
    }
}
