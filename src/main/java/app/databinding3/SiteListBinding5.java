package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

/**
 * Data binding with a title, a container and a subtitle bound to a {@link ContentDetailViewModel}
 */
public abstract class SiteListBinding5 extends androidx.databinding.p_2 {

    /**
     * TextView to render the title
     */
    public final CustomTextView_Semibold titleView;

    /**
     * TextView to render the subtitle
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold subtitleView;

    /**
     * LinearLayout container
     */
    public final LinearLayout container;

    /**
     * Bound {@link ContentDetailViewModel}
     */
    public ContentDetailViewModel viewModel;

    /**
     * Default Constructor
     *
     * @param component    binding component
     * @param root         root {@link View}
     * @param titleView    {@link CustomTextView_Semibold} for the title
     * @param container    {@link LinearLayout} container
     * @param subtitleView semibold text view for the subtitle
     */
    public SiteListBinding5(final Object component, final View root,
                            final CustomTextView_Semibold titleView,
                            final LinearLayout container,
                            final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold subtitleView) {
        // The 4 goes to the superclass with the root view and component unchanged; it must match
        // what the concrete subclass expects.
        super(root, 4, component);
        // titleView and subtitleView use CustomTextView_Semibold classes from two packages, so
        // their types cannot be swapped.
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
    }

    /**
     * Sets the {@link ContentDetailViewModel}
     *
     * @param viewModel new view model
     */
    public abstract void setViewModel(final ContentDetailViewModel viewModel);
}
