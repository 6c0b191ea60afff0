package app.databinding3;

import android.view.View;

import app.awareness2.AwarenessViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Data binding with a title, subtitle, body and footer text bound to an {@link AwarenessViewModel}
 */
public abstract class HeaderBinding2 extends androidx.databinding.p_2 {

    /**
     * TextView for the title
     */
    public final CustomTextView_Regular titleView;

    /**
     * TextView for the subtitle
     */
    public final CustomTextView_Semibold subtitleView;

    /**
     * TextView for the body
     */
    public final CustomTextView_Regular bodyView;

    /**
     * TextView for the footer
     */
    public final CustomTextView_Regular footerView;

    /**
     * Bound {@link AwarenessViewModel}
     */
    public AwarenessViewModel viewModel;

    /**
     * Default Constructor
     *
     * @param component    binding component
     * @param root         root {@link View}
     * @param titleView    {@link CustomTextView_Regular} for the title
     * @param subtitleView {@link CustomTextView_Semibold} for the subtitle
     * @param bodyView     {@link CustomTextView_Regular} for the body
     * @param footerView   {@link CustomTextView_Regular} for the footer
     */
    public HeaderBinding2(final Object component, final View root, final CustomTextView_Regular titleView,
                         final CustomTextView_Semibold subtitleView,
                         final CustomTextView_Regular bodyView, final CustomTextView_Regular footerView) {
        // The 2 goes to the superclass with the root view and component unchanged; it must match
        // what the concrete subclass expects for this layout.
        super(root, 2, component);
        // Each view is stored once here and the field is final, so it keeps pointing at the view
        // inflated with this binding.
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    /**
     * Sets the {@link AwarenessViewModel}
     *
     * @param viewModel new view model
     */
    public abstract void setViewModel(final AwarenessViewModel viewModel);
}
