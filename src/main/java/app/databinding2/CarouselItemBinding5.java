/*
 * Abstract view binding for a carousel card: the constructor receives each view already found in
 * the layout and keeps it in a final public field, and a concrete subclass implements
 * setClickListener. Two mutable variables, clickListener and carouselItem, hold the listener and
 * the HomeCarousalEntity the card is bound to. A set of getters returns some of the same views
 * under their layout-id names, so a screen using either the field or the getter always reaches one
 * object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class CarouselItemBinding5 extends p_2 {

    public static final int DEFAULT_VALUE;

    /**
     * Public and not final, so any code can replace the listener directly; assigning it here
     * bypasses setClickListener and whatever the subclass does in that setter.
     */
    public IRecyclerViewClickListener clickListener;

    /**
     * Public and mutable; this class declares no setter for it.
     */
    public HomeCarousalEntity carouselItem;

    public final ImageView actionContainer;

    public final RelativeLayout commentIcon;

    public final CustomTextView_Regular menuIcon;

    public final CustomTextView_Regular captionText;

    public final ImageView iconImage;

    public final RelativeLayout contentLayout;

    public final CustomTextView_Semibold titleText;

    public final CustomTextView_Semibold subtitleText;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ImageView overlayIcon;

    public final LinearLayout infoRow;

    public final RelativeLayout mediaLayout;

    public final LinearLayout detailsColumn;

    public final CustomTextView_Regular descriptionText;

    public final RelativeLayout badgeLayout;

    public final CustomTextView_Semibold badgeText;

    public final CustomTextView_Semibold labelText;

    public final RoundedImageView thumbnailImage;

    public final CustomTextView_Semibold dateText;

    public final RelativeLayout cardLayout;

    public final ImageView playIcon;

    static {
        // Assigned once in the static initialiser, so DEFAULT_VALUE is 0 for every reader and
        // cannot change.
        DEFAULT_VALUE = 0;
    }

    public CarouselItemBinding5(Object bindingComponent, View root, ImageView actionContainer, RelativeLayout commentIcon,
            CustomTextView_Regular menuIcon, CustomTextView_Regular captionText, ImageView iconImage,
            RelativeLayout contentLayout, CustomTextView_Semibold titleText, CustomTextView_Semibold subtitleText,
            RelativeLayout headerLayout, RelativeLayout footerLayout, ImageView leftIcon, ImageView rightIcon,
            ImageView overlayIcon, LinearLayout infoRow, RelativeLayout mediaLayout, LinearLayout detailsColumn,
            CustomTextView_Regular descriptionText, RelativeLayout badgeLayout, CustomTextView_Semibold badgeText,
            CustomTextView_Semibold labelText, RoundedImageView thumbnailImage, CustomTextView_Semibold dateText,
            RelativeLayout cardLayout, ImageView playIcon) {

        // The superclass is constructed first and the view references are stored only afterwards;
        // every field is final, so this is the one place each can be assigned.
        super(root, 0, bindingComponent);
        this.actionContainer = actionContainer;
        this.commentIcon = commentIcon;
        this.menuIcon = menuIcon;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.overlayIcon = overlayIcon;
        this.infoRow = infoRow;
        this.mediaLayout = mediaLayout;
        this.detailsColumn = detailsColumn;
        this.descriptionText = descriptionText;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.labelText = labelText;
        this.thumbnailImage = thumbnailImage;
        this.dateText = dateText;
        this.cardLayout = cardLayout;
        this.playIcon = playIcon;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // actionContainer and getCampaignPlacehoder are one view, so a visibility or image change
        // made through either shows through both.
        return actionContainer;
    }

    public ImageView getCarousalPlacehoder() {
        // Same ImageView as the iconImage field.
        return iconImage;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        // Same view as labelText.
        return labelText;
    }

    public RoundedImageView getSliderImage() {
        // thumbnailImage is the only RoundedImageView in this binding.
        return thumbnailImage;
    }

    public ImageView getVideoplayButton() {
        // Same view as playIcon.
        return playIcon;
    }

    public RelativeLayout getLayoutFirstChild() {
        // Returns mediaLayout, not contentLayout or cardLayout.
        return mediaLayout;
    }
}
