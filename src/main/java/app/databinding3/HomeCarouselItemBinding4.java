/*
 * Abstract binding for a home carousel card: it keeps 24 of the card's views in final fields, plus
 * two variables, the carousel entity and a click listener, and it declares abstract setters for
 * both. The getters return five of those views under their layout-id names, the names the screens
 * use.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class HomeCarouselItemBinding4 extends p_2 {

  public final ImageView coverImage;

  public final RelativeLayout coverContainer;

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Regular subtitleText;

  public final ImageView badgeImage;

  public final CustomTextView_Regular badgeText;

  public final RelativeLayout overlayContainer;

  public final CustomTextView_Semibold headlineText;

  public final CustomTextView_Semibold captionText;

  public final RelativeLayout footerContainer;

  public final RelativeLayout shareContainer;

  public final ImageView shareIcon;

  public final ImageView likeIcon;

  public final ImageView commentIcon;

  public final ConstraintLayout cardLayout;

  public final LinearLayout actionsLayout;

  public final CustomTextView_Regular timeText;

  public final RelativeLayout bannerContainer;

  public final CustomTextView_Semibold authorText;

  public final CustomTextView_Semibold dateText;

  public final AspectRatioImageViewWithCorner ratioImage;

  public final CustomTextView_Semibold countText;

  public final RelativeLayout menuContainer;

  public final ImageView menuIcon;

  public HomeCarousalEntity mItem;

  public IRecyclerViewClickListener mClickListener;

  public HomeCarouselItemBinding4(Object _bindingComponent, View _root,
      ImageView coverImage, RelativeLayout coverContainer, CustomTextView_Regular titleText,
      CustomTextView_Regular subtitleText, ImageView badgeImage, CustomTextView_Regular badgeText,
      RelativeLayout overlayContainer, CustomTextView_Semibold headlineText,
      CustomTextView_Semibold captionText, RelativeLayout footerContainer,
      RelativeLayout shareContainer, ImageView shareIcon, ImageView likeIcon, ImageView commentIcon,
      ConstraintLayout cardLayout, LinearLayout actionsLayout, CustomTextView_Regular timeText,
      RelativeLayout bannerContainer, CustomTextView_Semibold authorText,
      CustomTextView_Semibold dateText, AspectRatioImageViewWithCorner ratioImage,
      CustomTextView_Semibold countText, RelativeLayout menuContainer, ImageView menuIcon) {
    // Copies each view into its final field in parameter order. Six ImageViews, six
    // RelativeLayouts, four regular and five semibold text views share types, so swapping two
    // arguments of one type would compile, quietly bind the wrong view, and make the getters below
    // return it.
    super(_root, 0, _bindingComponent);
    this.coverImage = coverImage;
    this.coverContainer = coverContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.overlayContainer = overlayContainer;
    this.headlineText = headlineText;
    this.captionText = captionText;
    this.footerContainer = footerContainer;
    this.shareContainer = shareContainer;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.cardLayout = cardLayout;
    this.actionsLayout = actionsLayout;
    this.timeText = timeText;
    this.bannerContainer = bannerContainer;
    this.authorText = authorText;
    this.dateText = dateText;
    this.ratioImage = ratioImage;
    this.countText = countText;
    this.menuContainer = menuContainer;
    this.menuIcon = menuIcon;
  }

  /**
   * Abstract, so the binding can be used only through a subclass that implements this method and
   * setEntity.
   */
  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

  /** The carousel item the card shows; setting it rebinds the item-driven views. */
  public abstract void setEntity(HomeCarousalEntity entity);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // The layout id campaignPlacehoder is the coverImage field. Because the field is final,
        // the getter returns the same view object for the binding's whole life.
        return coverImage;
    }

    public ImageView getCarousalPlacehoder() {
        // carousalPlacehoder is badgeImage, not coverImage, so the two placeholder getters return
        // different views.
        return badgeImage;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        // siteLinkContent is the semibold dateText view, so code that writes a site link through
        // this getter changes the text the dateText field shows.
        return dateText;
    }

    public AspectRatioImageViewWithCorner getSliderImage() {
        // The only AspectRatioImageViewWithCorner on the card.
        return ratioImage;
    }

    public ImageView getVideoplayButton() {
        // videoplayButton is menuIcon, the last view the constructor receives.
        return menuIcon;
    }
}
