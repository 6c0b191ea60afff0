/*
 * Abstract binding that keeps the views of an event or content row in final fields set by the
 * constructor and exposes them again through many getters. Several getters are aliases for one
 * field: startIcon answers to getImageTitleMain and getCoverIcon, endIcon to
 * getImageviewPlaceHolder and getAlertIcon, and descriptionView and endView to three getters each.
 * Because aliases return the same object, a change made through one name, such as hiding a view,
 * is seen through all of them, and repointing a single getter would split callers that expect the
 * shared view. The class declares no variables or setters, only view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class EventDetailBinding extends p_2 {

    public final CustomTextView_Regular titleView;

    public final CustomTextView_Semibold dateView;

    public final LinearLayout headerLayout;

    public final CustomTextView_Regular headlineView;

    public final CustomTextView_Regular locationView;

    public final RelativeLayout descriptionLayout;

    public final FrameLayout descriptionFrame;

    public final ImageView startIcon;

    public final ImageView locationIcon;

    public final ImageView endIcon;

    public final LinearLayout periodLayout;

    public final CustomTextView_Light_Event_Bottom monthView;

    public final CustomTextView_Bold_Event dayView;

    public final LinearLayout footerLayout;

    public final CustomTextView_Semibold organizerView;

    public final CustomTextView_Regular descriptionView;

    public final CustomTextView_Regular endView;

    public EventDetailBinding(Object bindingComponent, View root, CustomTextView_Regular titleView,
            CustomTextView_Semibold dateView, LinearLayout headerLayout, CustomTextView_Regular headlineView,
            CustomTextView_Regular locationView, RelativeLayout descriptionLayout, FrameLayout descriptionFrame,
            ImageView startIcon, ImageView locationIcon, ImageView endIcon, LinearLayout periodLayout,
            CustomTextView_Light_Event_Bottom monthView, CustomTextView_Bold_Event dayView, LinearLayout footerLayout,
            CustomTextView_Semibold organizerView, CustomTextView_Regular descriptionView,
            CustomTextView_Regular endView) {
        // The views are assigned after the superclass constructor; since each field is final, this
        // is the only place they can be set.
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.dateView = dateView;
        this.headerLayout = headerLayout;
        this.headlineView = headlineView;
        this.locationView = locationView;
        this.descriptionLayout = descriptionLayout;
        this.descriptionFrame = descriptionFrame;
        this.startIcon = startIcon;
        this.locationIcon = locationIcon;
        this.endIcon = endIcon;
        this.periodLayout = periodLayout;
        this.monthView = monthView;
        this.dayView = dayView;
        this.footerLayout = footerLayout;
        this.organizerView = organizerView;
        this.descriptionView = descriptionView;
        this.endView = endView;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getButtonNorneto() {
        // Returns dateView, not organizerView, although both are CustomTextView_Semibold.
        return dateView;
    }

    public LinearLayout getDateLayout() {
        // headerLayout is also returned by getDetailsRow, so both names reach one LinearLayout.
        return headerLayout;
    }

    public CustomTextView_Regular getEventFromToTime() {
        // Same view that getTimeView returns.
        return locationView;
    }

    public RelativeLayout getEventTimeDateUI() {
        // Shared with getBannerContainer.
        return descriptionLayout;
    }

    public FrameLayout getFrameimagePlaceHolder() {
        return descriptionFrame;
    }

    public ImageView getImageTitleMain() {
        return startIcon;
    }

    public ImageView getImageviewPlaceHolder() {
        // endIcon, also returned by getAlertIcon; the third ImageView, locationIcon, is exposed
        // only through getCalendarIcon.
        return endIcon;
    }

    public CustomTextView_Light_Event_Bottom getMonthDate() {
        return monthView;
    }

    public CustomTextView_Regular getTextViewDate() {
        // descriptionView; getOtherDetailsTextView and getPublishedView return it too, so three
        // names share one view.
        return descriptionView;
    }

    public CustomTextView_Regular getTextViewDescription() {
        // endView; getAttendeesView and getBoldNote return it too.
        return endView;
    }

    /** Roles the content list adapters use (image frame, cover image, placeholder, favourite row). */
    public ImageView getCoverIcon() {
        return startIcon;
    }

    public ImageView getAlertIcon() {
        return endIcon;
    }

    public FrameLayout getImageFrame() {
        return descriptionFrame;
    }

    public ImageView getCalendarIcon() {
        return locationIcon;
    }

    public LinearLayout getActionsRow() {
        // footerLayout has no other getter; getFooterRow is backed by periodLayout, not by
        // footerLayout.
        return footerLayout;
    }

    /** The whole row (the root): it opens the item and is briefly disabled after a click. */
    public LinearLayout getFooterRow() {
        // Returns periodLayout, the same object as getContentContainer, so a disable or tint
        // applied through one is visible through the other.
        return periodLayout;
    }

    /** The root again: ContentListAdapter makes it the click target and tints it by seen state. */
    public LinearLayout getContentContainer() {
        return periodLayout;
    }

    /** The day/month block, shown only for events. */
    public LinearLayout getDetailsRow() {
        return headerLayout;
    }

    /** Event time line (null in the phone layout). */
    public CustomTextView_Regular getTimeView() {
        return locationView;
    }

    /** The published/edited timestamp line. */
    public CustomTextView_Regular getOtherDetailsTextView() {
        return descriptionView;
    }

    /** The excerpt shown on tablets (null in the phone layout). */
    public CustomTextView_Regular getAttendeesView() {
        return endView;
    }

    /** The names holders.ContentListAdapter reads them by: published line, excerpt, date banner, day and month. */
    public CustomTextView_Regular getPublishedView() {
        return descriptionView;
    }

    public CustomTextView_Regular getBoldNote() {
        return endView;
    }

    public RelativeLayout getBannerContainer() {
        return descriptionLayout;
    }

    public CustomTextView_Bold_Event getBottomNote() {
        // dayView is the only CustomTextView_Bold_Event here.
        return dayView;
    }

    public CustomTextView_Light_Event_Bottom getTimeNote() {
        // monthView, also returned by getMonthDate.
        return monthView;
    }
}
