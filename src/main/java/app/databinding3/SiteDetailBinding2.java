/*
 * Abstract data-binding holder for a content detail layout: twelve already-resolved views, from
 * title, cover and avatar images to status and link texts and an AdvancedWebView, are stored as
 * final fields. A public ContentDetailViewModel sits beside them, set through an abstract setter
 * implemented by concrete subclasses.
 */
package app.databinding3;

import android.view.View;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class SiteDetailBinding2 extends androidx.databinding.p_2 {

    public final CustomTextView_Semibold titleText;
    public final AspectRatioImageView coverImage;
    public final CircleImageView avatarImage;
    public final View divider;
    public final CustomTextView_Regular descriptionText;
    /**
     * Fully qualified because this CustomTextView_Regular comes from the commons package, while
     * the imported one used by the other regular texts comes from zeus; the two are different
     * classes.
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular subtitleText;
    public final CustomTextView_Regular dateText;
    public final CustomTextView_Regular authorText;
    public final CustomTextView_Semibold statusText;
    public final CustomTextView_Regular countText;
    public final CustomTextView_Semibold linkText;
    public final AdvancedWebView contentWebView;
    /**
     * Public and mutable, so it can be assigned without the setter.
     */
    public ContentDetailViewModel viewModel;

    /**
     * Views are matched by position; mixing up two arguments of the same type compiles but swaps
     * the fields.
     */
    public SiteDetailBinding2(Object bindingComponent, View root
        , CustomTextView_Semibold titleText, AspectRatioImageView coverImage, CircleImageView avatarImage
        , View divider, CustomTextView_Regular descriptionText
        , com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular subtitleText
        , CustomTextView_Regular dateText, CustomTextView_Regular authorText
        , CustomTextView_Semibold statusText, CustomTextView_Regular countText
        , CustomTextView_Semibold linkText, AdvancedWebView contentWebView) {
        super(root, 12, bindingComponent);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.statusText = statusText;
        this.countText = countText;
        this.linkText = linkText;
        this.contentWebView = contentWebView;
    }

    public abstract void setViewModel(ContentDetailViewModel viewModel);

}
