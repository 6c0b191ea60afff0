/*
 * Holds the views of a home carousel card as final fields, plus an item and a click listener that
 * this class leaves unset, with abstract setters for subclasses. A subclass passes every view
 * once, in constructor order, and the getters then return some of those views under other names.
 * The getters do no lookup; each returns a stored field, so two names can refer to one view, as
 * getSliderImage and avatarImage do.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class HomeCarouselItemBinding3 extends androidx.databinding.p_2 {
    public final ImageView badgeImage;
    public final RelativeLayout badgeContainer;
    public final RoundedImageView avatarImage;
    public final LinearLayout actionsLayout;
    public final ImageView coverImage;
    public final CustomTextView_Semibold countText;
    public final RelativeLayout coverContainer;
    public final RelativeLayout footerLayout;
    public final RelativeLayout infoLayout;
    public final ImageView moreIcon;
    public final RelativeLayout overlayLayout;
    public final LinearLayout tagsLayout;
    public final RelativeLayout mediaLayout;
    public final CustomTextView_Regular subtitleText;
    public final ImageView starIcon;
    public final CustomTextView_Semibold authorText;
    public final CustomTextView_Semibold labelText;
    public final ImageView statusImage;
    /**
     * Same simple type name as titleText's type but from the commons package, so the two text
     * views are different classes.
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular dateText;
    public final CustomTextView_Semibold locationText;
    public final CustomTextView_Semibold nameText;
    public final ImageView playIcon;
    public final RelativeLayout statusLayout;
    public final CustomTextView_Regular titleText;
    public static final int defaultFlag = 0;
    /**
     * Not assigned in this class and starts null.
     */
    public HomeCarousalEntity item;
    public IRecyclerViewClickListener clickListener;

    /**
     * Parameter order differs from field order, so a caller must follow this signature, not the
     * declarations above. Each view is stored unchanged under the field of the same name.
     */
    public HomeCarouselItemBinding3(Object _bindingComponent, View _root, ImageView coverImage, RelativeLayout coverContainer, CustomTextView_Regular titleText, CustomTextView_Regular subtitleText, ImageView badgeImage, RelativeLayout badgeContainer, CustomTextView_Semibold nameText, CustomTextView_Semibold countText, RelativeLayout footerLayout, RelativeLayout overlayLayout, ImageView playIcon, ImageView starIcon, ImageView moreIcon, LinearLayout actionsLayout, RelativeLayout infoLayout, LinearLayout tagsLayout, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular dateText, RelativeLayout mediaLayout, CustomTextView_Semibold locationText, CustomTextView_Semibold authorText, RoundedImageView avatarImage, CustomTextView_Semibold labelText, RelativeLayout statusLayout, ImageView statusImage) {
        super(_root, 0, _bindingComponent);
        this.coverImage = coverImage;
        this.coverContainer = coverContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.badgeContainer = badgeContainer;
        this.nameText = nameText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.playIcon = playIcon;
        this.starIcon = starIcon;
        this.moreIcon = moreIcon;
        this.actionsLayout = actionsLayout;
        this.infoLayout = infoLayout;
        this.tagsLayout = tagsLayout;
        this.dateText = dateText;
        this.mediaLayout = mediaLayout;
        this.locationText = locationText;
        this.authorText = authorText;
        this.avatarImage = avatarImage;
        this.labelText = labelText;
        this.statusLayout = statusLayout;
        this.statusImage = statusImage;
    }

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    /** The carousel item the card shows; setting it rebinds the item-driven views. */
    public abstract void setEntity(HomeCarousalEntity entity);

    /** Views under their layout ids, the names the screens use for them. */
    /** The card's outer layout (layoutFirst, the root), sized with layoutFirstChild. */
    public LinearLayout getLayoutFirst() {
        // Returns actionsLayout, the LinearLayout passed fourteenth; no view is looked up by id.
        return actionsLayout;
    }

    public RelativeLayout getLayoutFirstChild() {
        // Returns infoLayout, the parameter right after actionsLayout.
        return infoLayout;
    }

    public RoundedImageView getSliderImage() {
        // Returns avatarImage, the RoundedImageView passed twenty-first.
        return avatarImage;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // Returns coverImage, the first view parameter.
        return coverImage;
    }

    public ImageView getCarousalPlacehoder() {
        // Returns badgeImage, a different view from the one getCampaignPlacehoder returns.
        return badgeImage;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        // Returns authorText, the twentieth view parameter.
        return authorText;
    }

    public ImageView getVideoplayButton() {
        // Returns statusImage, the last constructor parameter.
        return statusImage;
    }
}
