/*
 * Declares the views of an event row and two variables: the ContentItem in mEventModel and the
 * click listener in mClickListener. setItem and setListener are abstract, so a subclass binds
 * them. The constructor stores the views as given, and the getters expose eight of them under
 * layout-id names that differ from the field names.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;

public abstract class ItemEventBinding extends androidx.databinding.p_2 {
    /**
     * Neither variable is set anywhere in this class; only the views below are fixed at
     * construction.
     */
    public app.content3.ContentItem mEventModel;
    public IRecyclerViewClickListener mClickListener;
    public final CustomTextView_Semibold boldTextView;
    public final LinearLayout container;
    public final FrameLayout countView;
    public final ImageView dateView;
    public final ImageView iconLeft;
    public final CustomTextView_Light_Event_Bottom iconRight;
    public final CustomTextView_Bold_Event nameView;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Semibold subtitleView;
    public final CustomTextView_Regular thumbView;
    public final CustomTextView_Regular titleView;

    public ItemEventBinding(Object _bindingComponent, View _root
        , CustomTextView_Semibold boldTextView
        , LinearLayout container
        , FrameLayout countView
        , ImageView dateView
        , ImageView iconLeft
        , CustomTextView_Light_Event_Bottom iconRight
        , CustomTextView_Bold_Event nameView
        , ConstraintLayout rootLayout
        , CustomTextView_Semibold subtitleView
        , CustomTextView_Regular thumbView
        , CustomTextView_Regular titleView
    ) {
        // Passes 0 where ContentBottomBarBinding passes 1, then stores each view exactly as
        // received.
        super(_root, 0, _bindingComponent);
        this.boldTextView = boldTextView;
        this.container = container;
        this.countView = countView;
        this.dateView = dateView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.thumbView = thumbView;
        this.titleView = titleView;
    }

    public abstract void setListener(IRecyclerViewClickListener listener);

    /** Binds the row's content item (the event model). */
    public abstract void setItem(app.content3.ContentItem item);

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getBtnNorneTo() {
        // container, rootLayout and subtitleView are the only views without a getter.
        return boldTextView;
    }

    /**
     * getFrameimagePlaceHolder returns the FrameLayout countView. getImageTitleMain and
     * getImageviewPlaceHolder return the ImageViews dateView and iconLeft.
     */
    public FrameLayout getFrameimagePlaceHolder() {
        return countView;
    }

    public ImageView getImageTitleMain() {
        return dateView;
    }

    public ImageView getImageviewPlaceHolder() {
        return iconLeft;
    }

    public CustomTextView_Regular getTextViewDate() {
        return thumbView;
    }

    /**
     * getMonthDate and getMonthMonth return the event-styled texts iconRight and nameView.
     * getTextViewDate and getTxtDetail return thumbView and titleView.
     */
    public CustomTextView_Light_Event_Bottom getMonthDate() {
        return iconRight;
    }

    public CustomTextView_Bold_Event getMonthMonth() {
        return nameView;
    }

    public CustomTextView_Regular getTxtDetail() {
        return titleView;
    }
}
