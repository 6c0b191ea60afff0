/*
 * Abstract binding base for a carousel card layout. It holds final references to the card's
 * nineteen views, which the subclass supplies after view mapping, plus two layout variables: a
 * click listener and the HomeCarousalEntity item shown. Only setClickListener is declared
 * abstract; the item has no setter here. Subclasses pass the views in the constructor's order,
 * which the superclass call does not check.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class CarouselItemBinding extends p_2 {

    /**
     * Each view field is assigned once in the constructor from the subclass's mapped views and
     * never reassigned.
     */
    public final ImageView thumbnail;
    public final RelativeLayout cardContainer;
    public final CustomTextView_Regular subtitle;
    public final CustomTextView_Regular duration;
    public final ImageView playIcon;
    public final RelativeLayout overlay;
    public final RelativeLayout footer;
    public final ImageView bookmarkIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final LinearLayout metaRow;
    public final CustomTextView_Regular viewCount;
    public final RelativeLayout progressContainer;
    public final CustomTextView_Regular dateText;
    public final CustomTextView_Semibold categoryText;
    public final AspectRatioImageViewWithCorner image;
    public final CustomTextView_Semibold headline;
    public final RelativeLayout badgeContainer;
    public final ImageView arrowIcon;

    /**
     * These variables are public and non-final, so they can be assigned directly; only the
     * listener has an abstract setter declared here.
     */
    public IRecyclerViewClickListener clickListener;
    public HomeCarousalEntity item;
    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public CarouselItemBinding(Object _bindingComponent,  View _root, ImageView thumbnail, RelativeLayout cardContainer, CustomTextView_Regular subtitle, CustomTextView_Regular duration, ImageView  playIcon, RelativeLayout overlay, RelativeLayout footer, ImageView bookmarkIcon, ImageView shareIcon, ImageView moreIcon, LinearLayout  metaRow, CustomTextView_Regular viewCount, RelativeLayout progressContainer, CustomTextView_Regular dateText, CustomTextView_Semibold categoryText, AspectRatioImageViewWithCorner image, CustomTextView_Semibold headline, RelativeLayout  badgeContainer, ImageView arrowIcon) {
        // The superclass receives the root first and the binding component last, with 0 between
        // them, which is the reverse of this constructor's first two parameters.
        super(_root, 0, _bindingComponent);
        this.thumbnail = thumbnail;
        this.cardContainer = cardContainer;
        this.subtitle = subtitle;
        this.duration = duration;
        this.playIcon = playIcon;
        this.overlay = overlay;
        this.footer = footer;
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.metaRow = metaRow;
        this.viewCount = viewCount;
        this.progressContainer = progressContainer;
        this.dateText = dateText;
        this.categoryText = categoryText;
        this.image = image;
        this.headline = headline;
        this.badgeContainer = badgeContainer;
        this.arrowIcon = arrowIcon;
    }
}
