/*
 * Holds the views of an article detail layout for data binding: a header sub-binding and its
 * layout, cover image, author avatar, divider, several text views and a web view for the body, all
 * fixed at construction. The bound article view model sits in a public field that is supplied
 * through setArticle, which a concrete subclass implements. The translate bar is not held in a
 * field; it is looked up on demand.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class ArticleBinding extends androidx.databinding.p_2 {

    public final SiteListBinding5 headerBinding;
    public final RelativeLayout headerLayout;
    public final AspectRatioImageView coverImage;
    public final CircleImageView authorAvatar;
    public final View divider;
    public final CustomTextView_Regular titleText;
    /**
     * dateText is a CustomTextView_Regular from the commons package, a different class from the
     * zeus-package type the other regular text fields use, so the two are not interchangeable.
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular dateText;
    public final CustomTextView_Regular categoryText;
    public final CustomTextView_Regular countText;
    public final CustomTextView_Regular readTimeText;
    public final CustomTextView_Semibold authorName;
    public final CustomTextView_Semibold subtitleText;
    public final AdvancedWebView bodyWebView;

    /**
     * Not final and not set by this constructor, so it stays null until setArticle or a direct
     * write assigns it.
     */
    public ContentDetailViewModel article;

    public ArticleBinding(Object bindingComponent, View root, SiteListBinding5 headerBinding, RelativeLayout headerLayout, AspectRatioImageView coverImage, CircleImageView authorAvatar, View divider, CustomTextView_Regular titleText, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular dateText, CustomTextView_Regular categoryText, CustomTextView_Regular countText, CustomTextView_Regular readTimeText, CustomTextView_Semibold authorName, CustomTextView_Semibold subtitleText, AdvancedWebView bodyWebView) {
        super(root, 12, bindingComponent);
        this.headerBinding = headerBinding;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.authorAvatar = authorAvatar;
        this.divider = divider;
        this.titleText = titleText;
        this.dateText = dateText;
        this.categoryText = categoryText;
        this.countText = countText;
        this.readTimeText = readTimeText;
        this.authorName = authorName;
        this.subtitleText = subtitleText;
        this.bodyWebView = bodyWebView;
    }

    public abstract void setArticle(ContentDetailViewModel viewModel);

    /** The translate bar of the title section (id layoutTranslateView), shown for content in another language. */
    public android.widget.LinearLayout getLayoutTranslateView() {
        // Searches the root's view tree on every call instead of caching. findViewById yields null
        // if the id is absent, and the cast throws ClassCastException if the view found is not a
        // LinearLayout.
        return (android.widget.LinearLayout) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.layoutTranslateView);
    }
}
