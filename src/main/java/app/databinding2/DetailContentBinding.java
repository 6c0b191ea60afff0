/*
 * Groups the views of a detail layout into final fields for direct access: loading, content and
 * footer containers, a divider, three semibold text views and an AdvancedWebView. It declares no
 * variables of its own, so nothing beyond these references is bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class DetailContentBinding extends androidx.databinding.p_2 {
    public final RelativeLayout loadingContainer;
    public final View divider;
    public final RelativeLayout contentContainer;
    public final CustomTextView_Semibold titleView;
    public final RelativeLayout footerContainer;
    public final CustomTextView_Semibold subtitleView;
    public final CustomTextView_Semibold actionView;
    public final AdvancedWebView webView;

    /**
     * Each argument goes unchanged into the field of the same name. The root view and component go
     * to the superclass with 0 as the second argument, as in AwarenessOptionBinding3.
     */
    public DetailContentBinding(Object bindingComponent, View root, RelativeLayout loadingContainer, View divider, RelativeLayout contentContainer, CustomTextView_Semibold titleView, RelativeLayout footerContainer, CustomTextView_Semibold subtitleView, CustomTextView_Semibold actionView, AdvancedWebView webView) {
        super(root, 0, bindingComponent);
        this.loadingContainer = loadingContainer;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.titleView = titleView;
        this.footerContainer = footerContainer;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.webView = webView;
    }
}
