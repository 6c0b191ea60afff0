/*
 * Abstract base shared by two empty-state layouts. Both constructors store a container and a
 * content view under general types. The first takes a constraint layout and a regular text. The
 * second takes a frame layout and a recycler view, and also sets titleText, which stays null after
 * the first.
 */
package app.databinding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class EmptyStateBinding extends p_2 {
    /**
     * Typed as ViewGroup so it can hold either a ConstraintLayout or a FrameLayout, depending on
     * the constructor used.
     */
    public final ViewGroup container;
    public final View contentView;
    /**
     * Not final, and only assigned by the second constructor.
     */
    public CustomTextView_Semibold titleText;

    public EmptyStateBinding(Object bindingComponent, View view, ConstraintLayout container,
            CustomTextView_Regular contentView) {
        super(view, 0, bindingComponent);
        this.container = container;
        this.contentView = contentView;
    }

    public EmptyStateBinding(Object bindingComponent, View view, FrameLayout container, RecyclerView contentView,
            CustomTextView_Semibold titleText) {
        super(view, 0, bindingComponent);
        this.container = container;
        this.contentView = contentView;
        this.titleText = titleText;
    }
}
