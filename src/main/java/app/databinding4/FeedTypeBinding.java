package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.recognition_hub.FeedType;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for a feed type row: title, optional site name, time and a radio-style checkbox.
 */
public abstract class FeedTypeBinding extends p_2 {
    public static final int DEFAULT_VALUE;
    public FeedType feedType;
    public final CustomTextView_Semibold titleView;
    public final ImageView radioFillImage;
    public final LinearLayout checkboxLayout;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Semibold siteNameView;
    public final CustomTextView_Regular timeView;

    static {
        // Always 0; assigned in the static block.
        DEFAULT_VALUE = 0;
    }

    public FeedTypeBinding(Object bindingComponent, View view, CustomTextView_Semibold titleView,
            ImageView radioFillImage, LinearLayout checkboxLayout, ConstraintLayout rootLayout,
            CustomTextView_Semibold siteNameView, CustomTextView_Regular timeView) {
        // Zero observable fields; the feed type is set through the subclass.
        super(view, 0, bindingComponent);
        this.titleView = titleView;
        this.radioFillImage = radioFillImage;
        this.checkboxLayout = checkboxLayout;
        this.rootLayout = rootLayout;
        this.siteNameView = siteNameView;
        this.timeView = timeView;
    }

    public abstract void setFeedType(FeedType feedType);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgRadioFill() {
        return radioFillImage;
    }

    public LinearLayout getLayCheckbox() {
        return checkboxLayout;
    }

    /** The feed type's name (the text the rebind fills from feedTypeName) under the name the feed type list uses. */
    public CustomTextView_Semibold getFeedTypeText() {
        return titleView;
    }

    /** The site name of the site feed row. */
    public CustomTextView_Semibold getSiteName() {
        return siteNameView;
    }

    /** The whole row (the layout root), which takes the row's clicks. */
    public ConstraintLayout getFeedTypeLayout() {
        return rootLayout;
    }

    /** Inflates the layout this binding belongs to. */
    public static FeedTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FeedTypeBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.feed_type_list_item, parent, attachToParent, null);
    }
}
