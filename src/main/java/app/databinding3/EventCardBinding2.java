/*
 * Abstract binding for an event or content card. It holds the card's views, which a subclass
 * constructor supplies, and three layout variables: content, selected state and click listener.
 * Subclasses implement all four setters, including setExpanded, which has no backing field here.
 * The getters expose the views under the layout-id names the screens use, so one view can be
 * reached by several names; for example, getTxtDetail and getLocationText both return
 * thirdRegularText.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;

public abstract class EventCardBinding2 extends androidx.databinding.p_2 {
    @NonNull
    public final View addToCalendar;

    @NonNull
    public final CustomTextView_Light_Event_Bottom bottomText;

    @NonNull
    public final ConstraintLayout clmainLayout;

    @NonNull
    public final CustomTextView_Bold_Event eventText;

    @NonNull
    public final FrameLayout imageCard;

    @NonNull
    public final CustomTextView_Semibold titleText;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final CustomTextView_Semibold semiboldText;

    @NonNull
    public final CustomTextView_Regular firstRegularText;

    @NonNull
    public final CustomTextView_Regular secondRegularText;

    @NonNull
    public final CustomTextView_Regular thirdRegularText;
    /**
     * Null until assigned. getSelectedState returns the Boolean as stored, so callers may receive
     * null.
     */
    public Boolean mIsSelected;
    public ContentEntity mContent;

    @NonNull
    public final ImageView targetImage;
    public IRecyclerViewClickListener mClickListener10;

    @NonNull
    public final ImageView toggleIcon;
    /**
     * The parameter order differs from the field order, and a subclass must follow the parameter
     * order. For example, imageCard is the fourth argument and clmainLayout the seventh. Swapping
     * two views of the same type, such as the three regular text views, compiles but sends each
     * one to the wrong field and getter.
     */
    public EventCardBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull View addToCalendar, @NonNull CustomTextView_Semibold titleText,
        @NonNull LinearLayout linearLayout, @NonNull FrameLayout imageCard,
        @NonNull ImageView targetImage, @NonNull ImageView toggleIcon,
        @NonNull ConstraintLayout clmainLayout,
        @NonNull CustomTextView_Light_Event_Bottom bottomText,
        @NonNull CustomTextView_Bold_Event eventText, @NonNull CustomTextView_Semibold semiboldText,
        @NonNull CustomTextView_Regular firstRegularText,
        @NonNull CustomTextView_Regular secondRegularText,
        @NonNull CustomTextView_Regular thirdRegularText) {
        super(_root, 0, _bindingComponent);
        this.addToCalendar = addToCalendar;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.imageCard = imageCard;
        this.targetImage = targetImage;
        this.toggleIcon = toggleIcon;
        this.clmainLayout = clmainLayout;
        this.bottomText = bottomText;
        this.eventText = eventText;
        this.semiboldText = semiboldText;
        this.firstRegularText = firstRegularText;
        this.secondRegularText = secondRegularText;
        this.thirdRegularText = thirdRegularText;
    }

    public abstract void setClickListener(@Nullable IRecyclerViewClickListener clickListener);

    public abstract void setContent(@Nullable ContentEntity content);

    public abstract void setSelectedState(@Nullable Boolean selectedState);

    /**
     * No field in this class holds this value, so where it goes depends on the subclass.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getButtonNorneto() {
        return titleText;
    }

    public FrameLayout getFrameimagePlaceHolder() {
        return imageCard;
    }

    public ImageView getImageTitleMain() {
        return targetImage;
    }

    public ImageView getImageviewPlaceHolder() {
        return toggleIcon;
    }

    public CustomTextView_Regular getTextViewDate() {
        return firstRegularText;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public ContentEntity getContent() {
        return mContent;
    }

    public IRecyclerViewClickListener getClickListener() {
        return mClickListener10;
    }

    /**
     * The view stored as addToCalendar is the one screens reach as the bottom border.
     */
    public View getBottomBorder() {
        return addToCalendar;
    }

    public CustomTextView_Light_Event_Bottom getMonthDate() {
        return bottomText;
    }

    public CustomTextView_Regular getTxtDetail() {
        return thirdRegularText;
    }

    /** The content type line (txtDetail) the list fills with the type, e.g. event or page. */
    public CustomTextView_Regular getLocationText() {
        // Returns the same view as getTxtDetail, so text set through either name replaces text set
        // through the other.
        return thirdRegularText;
    }

    /** The event's day and month box, shown only for events. */
    public LinearLayout getDateLayout() {
        return linearLayout;
    }

    public CustomTextView_Semibold getHeaderText() {
        return semiboldText;
    }

    /** The excerpt line shown on tablets. */
    public CustomTextView_Regular getTimeText() {
        // Returns secondRegularText. It is the only getter for that view.
        return secondRegularText;
    }

    public Boolean getSelectedState() {
        return mIsSelected;
    }
}
