/*
 * Holds one content row's thirteen views as final fields and declares four abstract setters for
 * clickListener, content, showBadge and showFooter, which a concrete subclass implements. The
 * getters read back clickListener, content and showBadge. The view getters use layout-id names
 * that often differ from the field names; for example, getTxtDetail returns timeView.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ContentItemBinding extends p_2 {

    protected IRecyclerViewClickListener clickListener;
    protected ContentEntity content;
    /**
     * Public, unlike clickListener and content, so it can be read without getShowBadge.
     */
    public Boolean highlighted;

    public final View divider;
    public final CustomTextView_Semibold titleView;
    public final LinearLayout actionLayout;
    public final FrameLayout thumbnailFrame;
    public final ImageView thumbnail;
    public final ImageView badgeImage;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Light_Event_Bottom bottomLabel;
    public final CustomTextView_Bold_Event eventTitle;
    /**
     * Fully qualified because both the commons and the sfcore packages have a
     * CustomTextView_Semibold; ownerName uses the commons one, titleView the imported sfcore one.
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold ownerName;
    public final CustomTextView_Regular dateView;
    /**
     * detailView uses the sfcore CustomTextView_Regular, while dateView and timeView use the
     * imported commons class of the same simple name.
     */
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular detailView;
    public final CustomTextView_Regular timeView;

    /**
     * Views arrive by position, and a mix-up between the two CustomTextView_Regular classes shows
     * up only where the parameter types are fully qualified.
     */
    public ContentItemBinding(Object bindingComponent, View root, View divider, CustomTextView_Semibold titleView, LinearLayout actionLayout, FrameLayout thumbnailFrame,
                              ImageView thumbnail, ImageView badgeImage, ConstraintLayout rootLayout, CustomTextView_Light_Event_Bottom bottomLabel, CustomTextView_Bold_Event eventTitle, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold ownerName, CustomTextView_Regular dateView, com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular detailView, CustomTextView_Regular timeView) {
        super(root, 0, bindingComponent);
        this.divider = divider;
        this.titleView = titleView;
        this.actionLayout = actionLayout;
        this.thumbnailFrame = thumbnailFrame;
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.bottomLabel = bottomLabel;
        this.eventTitle = eventTitle;
        this.ownerName = ownerName;
        this.dateView = dateView;
        this.detailView = detailView;
        this.timeView = timeView;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public abstract void setContent(ContentEntity content);

    public abstract void setShowBadge(Boolean showBadge);

    public abstract void setShowFooter(Boolean showFooter);

    /** Views under their layout ids, the names the screens use for them. */
    /** The event's day and month box (the tagged LinearLayout), shown only for events. */
    public LinearLayout getDateLayout() {
        return actionLayout;
    }

    public View getBottomBorder() {
        return divider;
    }

    public CustomTextView_Semibold getButtonNorneto() {
        // Backed by titleView.
        return titleView;
    }

    public FrameLayout getFrameimagePlaceHolder() {
        return thumbnailFrame;
    }

    public ImageView getImageTitleMain() {
        return thumbnail;
    }

    public ImageView getImageviewPlaceHolder() {
        return badgeImage;
    }

    public CustomTextView_Regular getTextViewDate() {
        // Backed by dateView.
        return dateView;
    }

    public CustomTextView_Regular getTxtDetail() {
        // Backed by timeView.
        return timeView;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    public ContentEntity getContent() {
        return content;
    }

    /** The showBadge variable, stored in highlighted. */
    public Boolean getShowBadge() {
        return highlighted;
    }

    public CustomTextView_Light_Event_Bottom getMonthDate() {
        // Backed by bottomLabel.
        return bottomLabel;
    }
}
