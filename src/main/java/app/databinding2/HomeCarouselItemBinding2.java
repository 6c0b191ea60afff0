/*
 * Holds the views of one home carousel card, the HomeCarousalEntity it shows, and a click
 * listener. The constructor stores twenty-four views in final fields in parameter order. The two
 * layout variables have abstract setters, so a subclass decides what setting them does, while
 * getItem reads carouselEntity directly. Six getters return fields under other names; a caller
 * gets the field named in the return statement, not one matching the getter's name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import androidx.databinding.p_2;

public abstract class HomeCarouselItemBinding2 extends p_2 {

    public static final int layoutVersion = 0;

    public final ImageView carouselImage;
    public final RelativeLayout titleLayout;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Regular subtitleText;
    public final ImageView overlayImage;
    public final RelativeLayout imageLayout;
    public final CustomTextView_Semibold headerText;
    public final CustomTextView_Semibold footerText;
    public final RelativeLayout contentLayout;
    public final RelativeLayout bottomLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView shareIcon;
    public final LinearLayout actionsLayout;
    public final RelativeLayout badgeLayout;
    public final LinearLayout infoLayout;
    public final CustomTextView_Regular dateText;
    public final RelativeLayout footerLayout;
    public final CustomTextView_Semibold authorText;
    public final CustomTextView_Semibold countText;
    public final RoundedImageView avatarImage;
    public final CustomTextView_Semibold categoryText;
    public final RelativeLayout clickLayout;
    public final ImageView clickIcon;

    /**
     * The card's entry. It is public, so any code can replace it without going through setItem.
     */
    public HomeCarousalEntity carouselEntity;

    /**
     * Public with an abstract setter; assigning it directly skips any work a subclass does in
     * setClickListener.
     */
    public IRecyclerViewClickListener clickListener;

    /**
     * Many parameters share a type: six ImageViews, seven RelativeLayouts, five Semibold and three
     * Regular text views. A call that swaps two of the same type compiles and stores the wrong
     * view, because position alone decides the field.
     */
    public HomeCarouselItemBinding2(
            Object _bindingComponent,
            View _root,
            ImageView carouselImage,
            RelativeLayout titleLayout,
            CustomTextView_Regular titleText,
            CustomTextView_Regular subtitleText,
            ImageView overlayImage,
            RelativeLayout imageLayout,
            CustomTextView_Semibold headerText,
            CustomTextView_Semibold footerText,
            RelativeLayout contentLayout,
            RelativeLayout bottomLayout,
            ImageView leftIcon,
            ImageView rightIcon,
            ImageView shareIcon,
            LinearLayout actionsLayout,
            RelativeLayout badgeLayout,
            LinearLayout infoLayout,
            CustomTextView_Regular dateText,
            RelativeLayout footerLayout,
            CustomTextView_Semibold authorText,
            CustomTextView_Semibold countText,
            RoundedImageView avatarImage,
            CustomTextView_Semibold categoryText,
            RelativeLayout clickLayout,
            ImageView clickIcon
    ) {
        super(_root, 0, _bindingComponent);
        this.carouselImage = carouselImage;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayImage = overlayImage;
        this.imageLayout = imageLayout;
        this.headerText = headerText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.shareIcon = shareIcon;
        this.actionsLayout = actionsLayout;
        this.badgeLayout = badgeLayout;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
        this.authorText = authorText;
        this.countText = countText;
        this.avatarImage = avatarImage;
        this.categoryText = categoryText;
        this.clickLayout = clickLayout;
        this.clickIcon = clickIcon;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    /** The card's carousel entry (the layout's item variable). */
    public abstract void setItem(HomeCarousalEntity item);

    public HomeCarousalEntity getItem() {
        // Returns whatever setItem or a direct write stored last, and null before either happens.
        return carouselEntity;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // Returns carouselImage, the first view argument.
        return carouselImage;
    }

    public ImageView getCarousalPlacehoder() {
        // Returns overlayImage, not carouselImage; carouselImage is what getCampaignPlacehoder
        // returns.
        return overlayImage;
    }

    public RelativeLayout getLayoutFirstChild() {
        // Returns badgeLayout, the fifth RelativeLayout argument.
        return badgeLayout;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        // Returns countText, a Semibold text view.
        return countText;
    }

    public RoundedImageView getSliderImage() {
        // Returns avatarImage, the only RoundedImageView here.
        return avatarImage;
    }

    public ImageView getVideoplayButton() {
        // Returns clickIcon, the last view argument.
        return clickIcon;
    }
}
