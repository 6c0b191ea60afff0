/*
 * Abstract data-binding holder for a web page layout: ten views, including a WebView, two progress
 * bars and loading and error containers, kept as final fields, plus three Boolean states for
 * empty, loading and error. Each state has a getter here and an abstract setter that concrete
 * subclasses implement.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.SimpplrImageView;

public abstract class WebPageBinding2 extends androidx.databinding.p_2 {

    /**
     * Boxed Booleans, so each is null until a setter stores a value; unboxing a null one in a
     * caller throws NullPointerException.
     */
    protected Boolean mEmptyState;
    protected Boolean mLoadingState;
    protected Boolean mErrorState;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Semibold headerText;
    public final RelativeLayout loadingContainer;
    public final SimpplrImageView imageView;
    public final ProgressBar progressBar;
    public final ProgressBar refreshProgress;
    public final CustomTextView_Regular bodyText;
    public final CustomTextView_Semibold footerText;
    public final RelativeLayout errorContainer;
    public final WebView webView;

    /**
     * Views are matched by position; two ProgressBars and four text views sit side by side, so a
     * swapped argument still compiles.
     */
    public WebPageBinding2(Object bindingComponent, View root
        , CustomTextView_Semibold titleText, CustomTextView_Semibold headerText
        , RelativeLayout loadingContainer, SimpplrImageView imageView, ProgressBar progressBar
        , ProgressBar refreshProgress, CustomTextView_Regular bodyText
        , CustomTextView_Semibold footerText, RelativeLayout errorContainer, WebView webView) {
        super(root, 0, bindingComponent);
        this.titleText = titleText;
        this.headerText = headerText;
        this.loadingContainer = loadingContainer;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.refreshProgress = refreshProgress;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.errorContainer = errorContainer;
        this.webView = webView;
    }

    /** The layout holding the "waiting for authentication" texts (view slot 1), as the login screen names it. */
    public RelativeLayout getWaitForAuthLayout() {
        // Returns errorContainer, the RelativeLayout passed ninth to the constructor.
        return errorContainer;
    }

    public Boolean getEmptyState() {
        return mEmptyState;
    }

    public abstract void setEmptyState(Boolean emptyState);

    public Boolean getErrorState() {
        return mErrorState;
    }

    public abstract void setErrorState(Boolean errorState);

    /** Whether the page is loading, as the login screen sets it. */
    public Boolean getIsLoading() {
        // Reads mLoadingState; the getter name follows the isLoading variable rather than the
        // field.
        return mLoadingState;
    }

    public abstract void setIsLoading(Boolean isLoading);

}
