/*
 * Abstract base shared by two bottom-sheet layouts, with one constructor per layout shape. The
 * first takes an image button, an image view and a root layout and passes 0 to the base. The
 * second takes a linear layout and a semibold text, passes 2 and leaves rootLayout null.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class BottomSheetBinding extends p_2 {
    /**
     * Typed as View so that it can hold either an ImageButton or a LinearLayout.
     */
    public final View primaryView;
    public final View secondaryView;
    /**
     * Not final, and null for bindings built with the second constructor.
     */
    public ConstraintLayout rootLayout;

    public BottomSheetBinding(Object bindingComponent, View view, ImageButton primaryView, ImageView secondaryView,
            ConstraintLayout rootLayout) {
        super(view, 0, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.rootLayout = rootLayout;
    }

    public BottomSheetBinding(Object bindingComponent, View view, LinearLayout primaryView,
            CustomTextView_Semibold secondaryView) {
        super(view, 2, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
