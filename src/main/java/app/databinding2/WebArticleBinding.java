/*
 * Holds an article layout's views, including its title, cover image, author avatar and the
 * AdvancedWebView for the body. It also holds the ContentDetailViewModel the layout is bound to.
 * The constructor stores each view as passed, and setFeedItem is implemented by a concrete
 * subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class WebArticleBinding extends p_2 {
  public final CustomTextView_Regular authorText;

  public final AdvancedWebView contentWebView;

  public final CustomTextView_Regular dateText;

  public final CustomTextView_Regular countText;

  public final CircleImageView avatar;

  public final CustomTextView_Semibold headingText;

  public final AspectRatioImageView coverImage;

  public final CustomTextView_Semibold summaryText;

  public final CustomTextView_Semibold titleText;

  public ContentDetailViewModel mFeedItem;

  /**
   * The parameter order differs from the field order, with titleText first. Three arguments are
   * CustomTextView_Semibold and three are CustomTextView_Regular, so passing them in a different
   * order would compile but swap, for example, the heading and summary views.
   */
  public WebArticleBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleText, AspectRatioImageView coverImage, CircleImageView avatar,
      CustomTextView_Regular dateText, CustomTextView_Regular authorText,
      CustomTextView_Semibold headingText, CustomTextView_Regular countText,
      CustomTextView_Semibold summaryText, AdvancedWebView contentWebView) {
    super(_root, 9, _bindingComponent);
    this.authorText = authorText;
    this.contentWebView = contentWebView;
    this.dateText = dateText;
    this.countText = countText;
    this.avatar = avatar;
    this.headingText = headingText;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  public abstract void setFeedItem(ContentDetailViewModel feedItem);
}
