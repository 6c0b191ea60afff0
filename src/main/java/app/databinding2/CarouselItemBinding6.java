/*
 * Holds the views of one carousel item layout as final fields, plus the layout variables
 * clickListener and carouselItem. A concrete subclass passes every view in one fixed order and
 * supplies the body of setClickListener. The getters at the end hand out some of those views under
 * the names the screens use.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class CarouselItemBinding6 extends p_2 {

    /**
     * Public and mutable; setClickListener is declared here but has no body in this class.
     */
    public IRecyclerViewClickListener clickListener;
    /**
     * Public like clickListener; this class declares no setter for it.
     */
    public HomeCarousalEntity carouselItem;

    public final ImageView imageView;
    public final RelativeLayout titleLayout;
    public final CustomTextView_Regular title;
    public final CustomTextView_Regular subtitle;
    public final ImageView badgeView;
    public final CustomTextView_Regular caption;
    public final RelativeLayout overlayLayout;
    public final CustomTextView_Semibold headline;
    public final CustomTextView_Semibold subheadline;
    public final RelativeLayout footerLayout;
    public final RelativeLayout buttonLayout;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ConstraintLayout contentLayout;
    public final LinearLayout tagRow;
    public final CustomTextView_Regular note;
    public final RelativeLayout actionRow;
    public final CustomTextView_Semibold label1;
    public final CustomTextView_Semibold label2;
    public final AspectRatioImageViewWithCorner coverImage;
    public final CustomTextView_Semibold label3;
    public final RelativeLayout bottomRow;
    public final ImageView iconFourth;

    /**
     * Parameters match by position, and several share a type (six ImageViews, six
     * RelativeLayouts), so swapping two of the same type still compiles but wires the wrong view.
     */
    public CarouselItemBinding6(Object bindingComponent, View root, ImageView imageView, RelativeLayout titleLayout, CustomTextView_Regular title, CustomTextView_Regular subtitle, ImageView badgeView, CustomTextView_Regular caption, RelativeLayout overlayLayout, CustomTextView_Semibold headline, CustomTextView_Semibold subheadline, RelativeLayout footerLayout, RelativeLayout buttonLayout, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ConstraintLayout contentLayout, LinearLayout tagRow, CustomTextView_Regular note, RelativeLayout actionRow, CustomTextView_Semibold label1, CustomTextView_Semibold label2, AspectRatioImageViewWithCorner coverImage, CustomTextView_Semibold label3, RelativeLayout bottomRow, ImageView iconFourth) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
        this.titleLayout = titleLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.badgeView = badgeView;
        this.caption = caption;
        this.overlayLayout = overlayLayout;
        this.headline = headline;
        this.subheadline = subheadline;
        this.footerLayout = footerLayout;
        this.buttonLayout = buttonLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.contentLayout = contentLayout;
        this.tagRow = tagRow;
        this.note = note;
        this.actionRow = actionRow;
        this.label1 = label1;
        this.label2 = label2;
        this.coverImage = coverImage;
        this.label3 = label3;
        this.bottomRow = bottomRow;
        this.iconFourth = iconFourth;
    }

    /**
     * Abstract, so callers can set the listener through this type whatever the concrete subclass
     * is.
     */
    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // Returns the same object as the public imageView field, so both names reach one view.
        return imageView;
    }

    public ImageView getCarousalPlacehoder() {
        // Backed by badgeView, not imageView.
        return badgeView;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        // Backed by label2, the second of the three label fields.
        return label2;
    }

    public AspectRatioImageViewWithCorner getSliderImage() {
        return coverImage;
    }

    public ImageView getVideoplayButton() {
        // Backed by iconFourth, the last constructor argument.
        return iconFourth;
    }
}
