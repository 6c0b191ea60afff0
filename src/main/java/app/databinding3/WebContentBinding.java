package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

import app.databinding4.BaseToolbarBinding;

/**
 * Abstract binding for a web content item; the concrete subclass provides the binding logic.
 */
public abstract class WebContentBinding extends androidx.databinding.p_2 {
    public String contentUrl;
    public final CustomTextView_Semibold titleView;
    public final ProgressBar progressBar;
    public final RelativeLayout container;
    /**
     * The included header (newsletter_header_layout): the toolbar plus the date and thumbnails.
     */
    public final NewsletterHeaderBinding thumbnail;
    public final AdvancedWebView webView;
    public Integer position;

    public WebContentBinding(Object dataBindingComponent, View view, CustomTextView_Semibold titleView, ProgressBar progressBar, RelativeLayout container, NewsletterHeaderBinding thumbnail, AdvancedWebView webView) {
        // Registers 1 observable local field for this layout.
        super(view, 1, dataBindingComponent);
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.container = container;
        this.thumbnail = thumbnail;
        this.webView = webView;
    }

    /** The web view under the name the newsletter screen uses. */
    public AdvancedWebView getWebview() {
        return webView;
    }

    /** Views under their layout ids (fragment_newsletter), the names the screens use for them. */
    public ProgressBar getProgressBarTopDetail() {
        return progressBar;
    }

    public RelativeLayout getRLayoutNodataAvailable() {
        return container;
    }

    public CustomTextView_Semibold getNoresultstextview() {
        return titleView;
    }

    public BaseToolbarBinding getBaseToolbarLayout() {
        return thumbnail;
    }

    /** The subject shown as the toolbar title; stored in contentUrl, which the bindings read for the title. */
    public String getSubject() {
        return contentUrl;
    }

    public abstract void setSubject(String subject);
}
