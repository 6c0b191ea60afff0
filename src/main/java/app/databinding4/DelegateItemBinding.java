package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout;

/**
 * Base for a delegate list row with tags in a flex box layout.
 */
public abstract class DelegateItemBinding extends p_2 {
    public Integer position;
    public Picasso picasso;
    public DelegateItem delegateItem;
    public final ImageView imageView;
    public final LinearLayout detailsLayout;
    public final FlexBoxLayout tagsLayout;
    public final FrameLayout imageFrame;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold nameText;
    public final CustomTextView_Regular descriptionText;
    public final CustomTextView_Semibold titleText;
    /** The edit icon (id imgEdit); the concrete binding sets it from its view slot. */
    public ImageView editButton;

    public DelegateItemBinding(Object bindingComponent, View view, ImageView imageView, LinearLayout detailsLayout,
            FlexBoxLayout tagsLayout, FrameLayout imageFrame, CustomTextView_Regular subtitleText,
            CustomTextView_Semibold nameText, CustomTextView_Regular descriptionText,
            CustomTextView_Semibold titleText) {
        // Zero observable fields; position, item and loader come through setters.
        super(view, 0, bindingComponent);
        this.imageView = imageView;
        this.detailsLayout = detailsLayout;
        this.tagsLayout = tagsLayout;
        this.imageFrame = imageFrame;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * Position is boxed, so it is null until set.
     */
    public abstract void setPosition(Integer position);

    public abstract void setDelegateItem(DelegateItem delegateItem);

    public abstract void setPicasso(Picasso picasso);

    /** Views under their layout ids (recognition_hub_award_layout), the names the screens use. */
    public FrameLayout getPeopleContainer() {
        return imageFrame;
    }

    public FlexBoxLayout getFlexboxLayout() {
        return tagsLayout;
    }

    /** The same flex box under the shorter name the give-award screen uses. */
    public FlexBoxLayout getFlexLayout() {
        return tagsLayout;
    }

    public CustomTextView_Semibold getTvUsernames() {
        return nameText;
    }

    /** The awarded people's names (tvUsernames) under the name the give-award screen uses. */
    public CustomTextView_Semibold getPeopleNames() {
        return nameText;
    }

    public ImageView getImgEdit() {
        return editButton;
    }

    /** The award's description line, which the award dialog shows as its goal. */
    public CustomTextView_Regular getGoalText() {
        return descriptionText;
    }
}
