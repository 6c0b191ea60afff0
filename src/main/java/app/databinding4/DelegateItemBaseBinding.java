/*
 * Abstract base for the recognition_hub_manage_award_item layout. It holds fourteen view
 * references and four variables, position, pageId, imageLoader and delegateItem, which a concrete
 * binding renders. The abstract setters leave dirty-bit handling to that subclass. The accessors
 * expose the same fields under other names, and setMColor and setTimeZone write through to
 * position and pageId.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

public abstract  class DelegateItemBaseBinding extends p_2 {

    public static final int ZERO;

    public Integer position;

    public Long pageId;

    public Picasso imageLoader;

    public DelegateItem delegateItem;

    @NonNull
    public final CustomTextView_Semibold actionText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CustomTextView_Regular messageText;

    @NonNull
    public final CustomTextView_Semibold titleText;

    @NonNull
    public final CustomTextView_Semibold subtitleText;

    @NonNull
    public final CustomTextView_Regular nameText;

    @NonNull
    public final CustomTextView_Regular countText;

    @NonNull
    public final CustomTextView_Regular descriptionText;

    @NonNull
    public final CustomTextView_Regular dateText;

    @NonNull
    public final Group awardGroup;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        ZERO = 0;
    }

    /**
     * The parameter order, which starts with titleText, subtitleText and messageText, differs from
     * the field order. A subclass must pass its views in parameter order, or they land in the
     * wrong fields without a type error wherever two parameters share a type.
     */
    public DelegateItemBaseBinding(
            Object _bindingComponent,
            View _root,
            CustomTextView_Semibold titleText,
            CustomTextView_Semibold subtitleText,
            CustomTextView_Regular messageText,
            ImageView imageView,
            CustomTextView_Regular descriptionText,
            ConstraintLayout rootLayout,
            CustomTextView_Regular nameText,
            ImageView iconImage,
            CustomTextView_Regular dateText,
            AppCompatImageView badgeImage,
            CustomTextView_Semibold actionText,
            CustomTextView_Regular countText,
            Group awardGroup,
            Group detailsGroup
    ) {
        super(_root, 0, _bindingComponent);
        this.actionText = actionText;
        this.badgeImage = badgeImage;
        this.imageView = imageView;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.awardGroup = awardGroup;
        this.detailsGroup = detailsGroup;
        this.rootLayout = rootLayout;
    }

    public static DelegateItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the base type; the concrete binding behind it is the one produced for
        // recognition_hub_manage_award_item.
        return (DelegateItemBaseBinding) androidx.databinding.p_2.i(inflater, R.layout.recognition_hub_manage_award_item, parent, attachToParent, null);
    }

    public abstract void setDelegateItem(@Nullable DelegateItem DelegateItem);

    public abstract void setImageLoader(@Nullable Picasso ImageLoader);

    public abstract void setPageId(@Nullable Long PageId);

    /** The brand colour the award row is tinted with: the position variable the rebind reads as tint. */
    public Integer getMColor() {
        return position;
    }

    /**
     * Writes position directly and then calls invalidateAll, so the whole binding is invalidated
     * instead of a single variable bit.
     */
    public void setMColor(@Nullable Integer color) {
        position = color;
        invalidateAll();
    }

    /** The user's time zone the remaining-time texts use: the pageId variable. */
    public Long getTimeZone() {
        return pageId;
    }

    public void setTimeZone(@Nullable Long timeZone) {
        // Goes through the abstract setPageId, so the subclass's dirty-bit and notification
        // handling applies. setMColor, by contrast, writes its field and calls invalidateAll.
        setPageId(timeZone);
    }


    /** The award's description line, which the award dialog shows as its goal. */
    public CustomTextView_Regular getGoalText() {
        return descriptionText;
    }
}
