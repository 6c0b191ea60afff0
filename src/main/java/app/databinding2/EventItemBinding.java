/*
 * Abstract binding for an event list row with a date column, event image, pin icon, title,
 * subtitle, site text and divider. Subclasses implement the setters for content entity, listener,
 * pinned and highlighted state. In contrast, setShowFooter writes showDivider straight, with no
 * subclass call. The remaining getters return existing views under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;

public abstract class EventItemBinding extends androidx.databinding.p_2 {
    public final LinearLayout dateLayout;
    public final FrameLayout imageContainer;
    public final ImageView eventImage;
    public final ImageView pinIcon;
    public final CustomTextView_Light_Event_Bottom dateBottomText;
    public final CustomTextView_Bold_Event dateBoldText;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold siteText;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public ContentEntity contentEntity;

    public IRecyclerViewClickListener listener;

    /**
     * pinned and showDivider are boxed Booleans, so null is a possible third value.
     */
    public Boolean pinned;

    public Boolean showDivider;

    /**
     * Argument order differs from field order: the fifth argument is the root ConstraintLayout,
     * followed by the two date texts, title, subtitle, site text and divider.
     */
    public EventItemBinding(Object obj, View view, LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, CustomTextView_Light_Event_Bottom customTextView_Light_Event_Bottom, CustomTextView_Bold_Event customTextView_Bold_Event, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, CustomTextView_Semibold customTextView_Semibold2, View view2) {
        super(view, 0, obj);

        this.dateLayout = linearLayout;
        this.imageContainer = frameLayout;
        this.eventImage = imageView;
        this.pinIcon = imageView2;
        this.rootLayout = constraintLayout;
        this.dateBottomText = customTextView_Light_Event_Bottom;
        this.dateBoldText = customTextView_Bold_Event;
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.siteText = customTextView_Semibold2;
        this.divider = view2;
    }

    public abstract void setContentEntity(ContentEntity contentEntity);

    public abstract void setListener(IRecyclerViewClickListener listener);

    public abstract void setPinned(Boolean bool);

    /** Whether the row is drawn highlighted (the list's header state). */
    public abstract void setHighlighted(Boolean highlighted);

    /**
     * No field here holds the highlighted state; the subclass decides what to return.
     */
    public abstract Boolean getHighlighted();

    /** The light line of the date column, under the name the feed content list uses. */
    public CustomTextView_Light_Event_Bottom getBottomText() {
        return dateBottomText;
    }

    /** The list's footer state, kept in showDivider. */
    public Boolean getShowFooter() {
        return showDivider;
    }

    /**
     * A plain field write: unlike the abstract setters, no subclass code runs on this change.
     */
    public void setShowFooter(Boolean showFooter) {
        this.showDivider = showFooter;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getFrameimagePlaceHolder() {
        return imageContainer;
    }

    public ImageView getImageTitleMain() {
        return eventImage;
    }

    public ImageView getImageviewPlaceHolder() {
        return pinIcon;
    }

    /**
     * Despite its name it returns subtitleText, not either of the date-column texts.
     */
    public CustomTextView_Regular getTextViewDate() {
        return subtitleText;
    }

    /**
     * Returns the divider view, not the row's root.
     */
    public View getView() {
        return divider;
    }
}
