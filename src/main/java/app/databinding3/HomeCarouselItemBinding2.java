/*
 * Holds direct references to every view of one home carousel card, together with the card's
 * carousel entity and click listener, for a concrete subclass that implements the abstract
 * setters. Callers get an instance from inflate, which inflates the tablet showcase carousel
 * layout and casts the result. Views are reached either through the public final fields or through
 * getters that return the same objects under other names. The view fields are assigned once in the
 * constructor and never change, while carouselEntity and clickListener are written by the
 * subclass's setters and read back through getItem and getClickListener.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class HomeCarouselItemBinding2 extends androidx.databinding.p_2 {
    /**
     * Set to zero by the static initializer below rather than at its declaration.
     */
    public static final int NONE;

    public final ImageView carouselImage;
    public final RelativeLayout cardContainer;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;

    public final CustomTextView_Regular titleText;

    public final CustomTextView_Regular subtitleText;

    public final CustomTextView_Semibold titleSemibold;

    public final CustomTextView_Semibold subtitleSemibold;

    public final CustomTextView_Regular tagText;

    public final CustomTextView_Semibold countTextPrimary;

    public final CustomTextView_Semibold countTextSecondary;

    public final CustomTextView_Semibold nameText;

    public final RoundedImageView avatarImage;

    public final RelativeLayout overlayContainer;

    public final LinearLayout tagsLayout;

    public final RelativeLayout countContainer;

    public final RelativeLayout footerContainer;

    public final ImageView statusIcon;

    public final RelativeLayout thumbnailContainer;

    public final ImageView thumbnailImage;

    public final RelativeLayout titleContainer;

    public final LinearLayout actionsLayout;

    public final RelativeLayout badgeContainer;

    /**
     * Public and non-final, so it can be written directly as well as through setItem; getItem
     * returns whatever it holds, which is null until something assigns it.
     */
    public HomeCarousalEntity carouselEntity;

    /**
     * Protected, so only this class, its subclasses and the package can assign it;
     * getClickListener returns it unchanged.
     */
    protected IRecyclerViewClickListener clickListener;

    static {
        NONE = 0;
    }

    /**
     * Arguments arrive in a different order from the field declarations, so match them by
     * position: after obj and view, the first ImageView becomes carouselImage, the next
     * RelativeLayout titleContainer, the second ImageView thumbnailImage and the sixth ImageView
     * statusIcon. Reordering parameters without changing every caller would silently swap views of
     * the same type, because the compiler cannot tell two ImageViews or two RelativeLayouts apart.
     */
    public HomeCarouselItemBinding2(Object obj, View view, ImageView imageView, RelativeLayout relativeLayout, CustomTextView_Regular customTextView_Regular, CustomTextView_Regular customTextView_Regular2, ImageView imageView2, RelativeLayout relativeLayout2, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Semibold customTextView_Semibold2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, RelativeLayout relativeLayout5, LinearLayout linearLayout2, CustomTextView_Regular customTextView_Regular3, RelativeLayout relativeLayout6, CustomTextView_Semibold customTextView_Semibold3, CustomTextView_Semibold customTextView_Semibold4, RoundedImageView roundedImageView, CustomTextView_Semibold customTextView_Semibold5, RelativeLayout relativeLayout7, ImageView imageView6) {
        super(view, 0, obj);
        this.carouselImage = imageView;
        this.titleContainer = relativeLayout;
        this.titleText = customTextView_Regular;
        this.subtitleText = customTextView_Regular2;
        this.thumbnailImage = imageView2;
        this.thumbnailContainer = relativeLayout2;
        this.titleSemibold = customTextView_Semibold;
        this.subtitleSemibold = customTextView_Semibold2;
        this.overlayContainer = relativeLayout3;
        this.footerContainer = relativeLayout4;
        this.iconFirst = imageView3;
        this.iconSecond = imageView4;
        this.iconThird = imageView5;
        this.actionsLayout = linearLayout;
        this.badgeContainer = relativeLayout5;
        this.tagsLayout = linearLayout2;
        this.tagText = customTextView_Regular3;
        this.countContainer = relativeLayout6;
        this.countTextPrimary = customTextView_Semibold3;
        this.countTextSecondary = customTextView_Semibold4;
        this.avatarImage = roundedImageView;
        this.nameText = customTextView_Semibold5;
        this.cardContainer = relativeLayout7;
        this.statusIcon = imageView6;
    }

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    /** The card's carousel entry (the layout's item variable). */
    public abstract void setItem(HomeCarousalEntity item);

    public HomeCarousalEntity getItem() {
        return carouselEntity;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // Returns the same object as the carouselImage field, the first ImageView passed to the
        // constructor.
        return carouselImage;
    }

    public ImageView getCarousalPlacehoder() {
        return thumbnailImage;
    }

    /** The card's outer layout (layoutFirst, the root), sized with layoutFirstChild. */
    public LinearLayout getLayoutFirst() {
        // Returns actionsLayout, the first LinearLayout constructor argument; getLayoutFirstChild
        // returns badgeContainer, the RelativeLayout passed right after it.
        return actionsLayout;
    }

    public RelativeLayout getLayoutFirstChild() {
        return badgeContainer;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        return countTextSecondary;
    }

    public RoundedImageView getSliderImage() {
        return avatarImage;
    }

    public ImageView getVideoplayButton() {
        return statusIcon;
    }

    /** Inflates the layout this binding belongs to. */
    public static HomeCarouselItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result of i is cast to this type, so the layout named here must produce a binding of
        // this class or a subclass, or the cast throws ClassCastException.
        return (HomeCarouselItemBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_home_carousal_tablet_showcase_50_2, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }
}
