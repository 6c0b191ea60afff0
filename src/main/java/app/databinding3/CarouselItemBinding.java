/*
 * Holds the views of one carousel item as final fields, together with two layout variables, a
 * HomeCarousalEntity and a click listener, which a concrete subclass binds through the abstract
 * setters. The constructor stores the nineteen views it is given, each in its own field. A few
 * getters return some of those views under other names; for example, getSliderImage returns
 * thumbnailImage and getVideoplayButton returns avatarImage.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class CarouselItemBinding extends androidx.databinding.p_2 {
  public final ImageView backgroundImage;

  public final RelativeLayout containerLayout;

  public final CustomTextView_Regular titleView;

  public final CustomTextView_Regular subtitleView;

  public final ImageView iconImage;

  public final RelativeLayout overlayLayout;

  public final RelativeLayout badgeLayout;

  public final ImageView playImage;

  public final ImageView shareImage;

  public final ImageView menuImage;

  public final LinearLayout footerLayout;

  public final CustomTextView_Regular captionView;

  public final RelativeLayout ribbonLayout;

  public final CustomTextView_Regular dateView;

  public final CustomTextView_Semibold authorView;

  public final AspectRatioImageViewWithCorner thumbnailImage;

  public final CustomTextView_Semibold nameView;

  public final RelativeLayout bottomLayout;

  public final ImageView avatarImage;

  /**
   * Public and not final, so it stays null until something assigns it, and getEntity reads it
   * directly.
   */
  public HomeCarousalEntity mEntity;

  /**
   * This class has no getter for the listener, so callers read this field directly.
   */
  public IRecyclerViewClickListener mClickListener;

  public CarouselItemBinding(Object _bindingComponent, View _root,
      ImageView backgroundImage, RelativeLayout containerLayout, CustomTextView_Regular titleView,
      CustomTextView_Regular subtitleView, ImageView iconImage, RelativeLayout overlayLayout,
      RelativeLayout badgeLayout, ImageView playImage, ImageView shareImage, ImageView menuImage,
      LinearLayout footerLayout, CustomTextView_Regular captionView, RelativeLayout ribbonLayout,
      CustomTextView_Regular dateView, CustomTextView_Semibold authorView,
      AspectRatioImageViewWithCorner thumbnailImage, CustomTextView_Semibold nameView,
      RelativeLayout bottomLayout, ImageView avatarImage) {
    // The base constructor runs before any field below is assigned, so every view field is still
    // null while it runs.
    super(_root, 0, _bindingComponent);
    this.backgroundImage = backgroundImage;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconImage = iconImage;
    this.overlayLayout = overlayLayout;
    this.badgeLayout = badgeLayout;
    this.playImage = playImage;
    this.shareImage = shareImage;
    this.menuImage = menuImage;
    this.footerLayout = footerLayout;
    this.captionView = captionView;
    this.ribbonLayout = ribbonLayout;
    this.dateView = dateView;
    this.authorView = authorView;
    this.thumbnailImage = thumbnailImage;
    this.nameView = nameView;
    this.bottomLayout = bottomLayout;
    this.avatarImage = avatarImage;
  }

  /**
   * This class only holds mClickListener; the subclass decides how the listener reaches the views.
   */
  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

  /** Binds the carousel entity; implementations store it, mark it dirty and request a rebind. */
  public abstract void setEntity(HomeCarousalEntity entity);

  /**
   * Returns the field unchanged and triggers no rebind, so it returns null when no entity has been
   * assigned.
   */
  public HomeCarousalEntity getEntity() {
      return mEntity;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        return backgroundImage;
    }

    /**
     * Returns the iconImage field itself, so changes made to the returned view show on the item.
     */
    public ImageView getCarousalPlacehoder() {
        return iconImage;
    }

    public AspectRatioImageViewWithCorner getSliderImage() {
        return thumbnailImage;
    }

    /**
     * Returns avatarImage, so the play button and avatarImage are the same view.
     */
    public ImageView getVideoplayButton() {
        return avatarImage;
    }
}
