/*
 * Abstract data-binding holder for the list_item_home_carousal_tablet_showcase_25 card layout. The
 * constructor receives eighteen already-resolved views and stores each in a final field, next to a
 * mutable HomeCarousalEntity and click listener. Screens reach several views through getters whose
 * names differ from the field they return, for example getSliderImage returns avatarImage. The
 * static inflate method creates an instance from that layout.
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

public abstract class CarouselItemBinding2 extends androidx.databinding.p_2 {
    public static final int DEFAULT_INDEX = 0;

    public final ImageView coverImage;
    public final RelativeLayout cardContainer;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Regular subtitleText;
    public final ImageView playIcon;
    public final RelativeLayout overlayContainer;
    public final CustomTextView_Semibold durationText;
    public final CustomTextView_Semibold countText;
    public final RelativeLayout infoContainer;
    public final LinearLayout tagContainer;
    public final RelativeLayout badgeContainer;
    public final LinearLayout actionContainer;
    public final CustomTextView_Regular authorText;
    public final CustomTextView_Semibold dateText;
    public final CustomTextView_Semibold categoryText;
    public final RoundedImageView avatarImage;
    public final CustomTextView_Semibold nameText;
    public final ImageView menuIcon;
    public HomeCarousalEntity item;
    /**
     * Public, so it can be assigned directly as well as through a subclass's setClickListener;
     * getClickListener returns whatever was stored last, or null before any assignment.
     */
    public IRecyclerViewClickListener listener;

    /**
     * Arguments are taken by position; swapping two views of the same type still compiles but
     * leaves each field pointing at the other view.
     */
    public CarouselItemBinding2(Object bindingComponent, View root
        , ImageView coverImage, RelativeLayout cardContainer
        , CustomTextView_Regular titleText, CustomTextView_Regular subtitleText, ImageView playIcon
        , RelativeLayout overlayContainer, CustomTextView_Semibold durationText
        , CustomTextView_Semibold countText, RelativeLayout infoContainer
        , LinearLayout tagContainer, RelativeLayout badgeContainer, LinearLayout actionContainer
        , CustomTextView_Regular authorText, CustomTextView_Semibold dateText
        , CustomTextView_Semibold categoryText, RoundedImageView avatarImage
        , CustomTextView_Semibold nameText, ImageView menuIcon) {
        super(root, 0, bindingComponent);
        this.coverImage = coverImage;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.playIcon = playIcon;
        this.overlayContainer = overlayContainer;
        this.durationText = durationText;
        this.countText = countText;
        this.infoContainer = infoContainer;
        this.tagContainer = tagContainer;
        this.badgeContainer = badgeContainer;
        this.actionContainer = actionContainer;
        this.authorText = authorText;
        this.dateText = dateText;
        this.categoryText = categoryText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.menuIcon = menuIcon;
    }

    public abstract void setClickListener(IRecyclerViewClickListener listener);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // Returns coverImage, the first view passed to the constructor.
        return coverImage;
    }

    public ImageView getCarousalPlacehoder() {
        // Returns playIcon, not coverImage, although both getters are named after a placeholder.
        return playIcon;
    }

    /** The card's root row (slot 0), which the holders size as the carousel's first layout. */
    public LinearLayout getLayoutFirst() {
        // Returns tagContainer, the LinearLayout passed tenth to the constructor.
        return tagContainer;
    }

    public IRecyclerViewClickListener getClickListener() {
        return listener;
    }

    public RelativeLayout getLayoutFirstChild() {
        // Returns badgeContainer, the RelativeLayout passed eleventh.
        return badgeContainer;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        // Returns categoryText rather than a field named for a link.
        return categoryText;
    }

    public RoundedImageView getSliderImage() {
        return avatarImage;
    }

    public ImageView getVideoplayButton() {
        // Returns menuIcon, the last constructor view, not playIcon.
        return menuIcon;
    }

    /** Inflates the layout this binding belongs to. */
    public static CarouselItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes the layout id, parent, attach flag and a null final argument to p_2.i; the cast
        // throws ClassCastException if the returned object is not a CarouselItemBinding2.
        return (CarouselItemBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_home_carousal_tablet_showcase_25, parent, attachToParent, null);
    }
}
