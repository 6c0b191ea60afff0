/*
 * Holds the views of one carousel item layout and the two values it binds, the carousel entity and
 * a click listener. The constructor hands the root and the binding component to the base class and
 * stores each child view once in a final field, so the views stay fixed for the binding's life
 * while item and listener can still change. A concrete subclass implements setListener. The
 * getters hand back the same view objects under other names, so code using a getter and code using
 * the field act on one view.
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

public abstract class CarouselItemBinding3 extends androidx.databinding.p_2 {

    public static final int DEFAULT_FLAGS = 0;
    // views
    public final ImageView thumbnail;
    public final RelativeLayout container;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Regular subtitleText;
    public final ImageView icon;
    public final RelativeLayout badgeLayout;
    public final CustomTextView_Semibold badgeText;
    public final CustomTextView_Semibold countText;
    public final RelativeLayout footerLayout;
    public final LinearLayout footerContent;
    public final RelativeLayout cardLayout;
    public final LinearLayout infoLayout;
    public final CustomTextView_Regular dateText;
    public final CustomTextView_Semibold authorText;
    public final CustomTextView_Semibold timeText;
    public final RoundedImageView cover;
    public final CustomTextView_Semibold labelText;
    public final ImageView arrow;
    // variables
    public HomeCarousalEntity item;
    /**
     * Public and mutable, unlike the view fields; only listener has a declared setter here, item
     * has none.
     */
    public IRecyclerViewClickListener listener;

    public CarouselItemBinding3(Object _bindingComponent, View root, ImageView thumbnail, RelativeLayout container, CustomTextView_Regular titleText, CustomTextView_Regular subtitleText, ImageView icon, RelativeLayout badgeLayout, CustomTextView_Semibold badgeText, CustomTextView_Semibold countText, RelativeLayout footerLayout, LinearLayout footerContent, RelativeLayout cardLayout, LinearLayout infoLayout, CustomTextView_Regular dateText, CustomTextView_Semibold authorText, CustomTextView_Semibold timeText, RoundedImageView cover, CustomTextView_Semibold labelText, ImageView arrow) {
        // The root and the binding component go to the base before any view field is set, as Java
        // requires the super call first; the fields are final, so a view can't be swapped after
        // construction.
        super(root, 0, _bindingComponent);
        this.thumbnail = thumbnail;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.footerContent = footerContent;
        this.cardLayout = cardLayout;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.authorText = authorText;
        this.timeText = timeText;
        this.cover = cover;
        this.labelText = labelText;
        this.arrow = arrow;
    }

    public abstract void setListener(IRecyclerViewClickListener listener);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCampaignPlacehoder() {
        // Same object as thumbnail; getCarousalPlacehoder below returns icon, a different
        // ImageView, so the two placeholder getters are not interchangeable.
        return thumbnail;
    }

    public ImageView getCarousalPlacehoder() {
        return icon;
    }

    public CustomTextView_Semibold getSiteLinkContent() {
        return timeText;
    }

    public RoundedImageView getSliderImage() {
        return cover;
    }

    public ImageView getVideoplayButton() {
        // Returns arrow, the last view the constructor takes.
        return arrow;
    }

    public RelativeLayout getLayoutFirstChild() {
        return cardLayout;
    }
}
