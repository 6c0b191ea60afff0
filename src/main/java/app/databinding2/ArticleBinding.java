/*
 * Holds final references to the article detail layout's views and the ContentDetailViewModel the
 * layout is bound to. A concrete subclass supplies the views through the constructor and
 * implements setFeedItem; this class reads no view and runs no binding itself. The toolbar is a
 * nested CardFooterBinding rather than a plain view, so the footer's own views are reached through
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ArticleBinding extends p_2 {
  public final CircleImageView avatar;

  public final AspectRatioImageView coverImage;

  public final CustomTextView_Regular authorText;

  public final CustomTextView_Regular dateText;

  public final LinearLayout infoLayout;

  public final CustomTextView_Semibold headingText;

  public final AdvancedWebView contentWebView;

  public final RelativeLayout container;

  public final CustomTextView_Regular commentCountText;

  public final CustomTextView_Regular likeCountText;

  public final CardFooterBinding toolbar;

  public final CustomTextView_Regular readTimeText;

  public final CustomTextView_Semibold titleText;

  public final View divider;

  public ContentDetailViewModel mFeedItem;

  /**
   * The parameters come in a different order from the field declarations, and each view is stored
   * exactly as passed. Because headingText and titleText are both CustomTextView_Semibold, and
   * five arguments are CustomTextView_Regular, passing them in the wrong order would still compile
   * but swap the views.
   */
  public ArticleBinding(Object _bindingComponent, View _root,
      CardFooterBinding toolbar, RelativeLayout container, AspectRatioImageView coverImage,
      CircleImageView avatar, LinearLayout infoLayout, View divider,
      CustomTextView_Regular authorText, CustomTextView_Regular dateText,
      CustomTextView_Regular commentCountText, CustomTextView_Regular likeCountText,
      CustomTextView_Regular readTimeText, CustomTextView_Semibold headingText,
      CustomTextView_Semibold titleText, AdvancedWebView contentWebView) {
    super(_root, 12, _bindingComponent);
    this.toolbar = toolbar;
    this.container = container;
    this.coverImage = coverImage;
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.authorText = authorText;
    this.dateText = dateText;
    this.commentCountText = commentCountText;
    this.likeCountText = likeCountText;
    this.readTimeText = readTimeText;
    this.headingText = headingText;
    this.titleText = titleText;
    this.contentWebView = contentWebView;
  }

  /**
   * This has no body here, so every concrete subclass must provide it.
   */
  public abstract void setFeedItem(ContentDetailViewModel feedItem);
}
