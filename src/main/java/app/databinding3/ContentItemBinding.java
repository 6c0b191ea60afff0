/*
 * Holds the views of a content card (a frame, a corner-rounded aspect-ratio thumbnail, a
 * placeholder image, an info layout and two text views) together with the bound ContentEntity and
 * a click listener. Subclasses decide through setItem how an entity reaches the views. Screens
 * reach three of the views through the get methods, which return the final fields assigned once in
 * the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ContentItemBinding extends p_2 {
    public static final int NO_ID;
    /**
     * Public and mutable; the constructor does not assign it, so it starts as null.
     */
    public ContentEntity contentItem;
    public IRecyclerViewClickListener clickListener;
    public final FrameLayout contentFrame;
    public final AspectRatioImageViewWithCorner thumbnailImage;
    public final ImageView placeholderImage;
    public final RelativeLayout infoLayout;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;

    public ContentItemBinding(Object object, View view, FrameLayout frameLayout, AspectRatioImageViewWithCorner aspectRatioImageViewWithCorner, ImageView imageView, RelativeLayout relativeLayout, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular) {
        // The 0 is forwarded with the root view and the object unchanged; ProgressItemBinding
        // passes 1 in the same position.
        super(view, 0, object);
        this.contentFrame = frameLayout;
        this.thumbnailImage = aspectRatioImageViewWithCorner;
        this.placeholderImage = imageView;
        this.infoLayout = relativeLayout;
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
    }

    /**
     * Each subclass decides which parts of the entity reach the title, subtitle and image views.
     */
    public abstract void setItem(ContentEntity content);

    /** The layout's callback variable; the click handler reads it when a card is tapped. */
    public void setCallback(IRecyclerViewClickListener callback) {
        this.clickListener = callback;
    }

    static {
        // Assigned in the static block rather than at the declaration; the value is 0.
        NO_ID = 0;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getFrameimagePlaceHolder() {
        return contentFrame;
    }

    /**
     * Returns the thumbnail field under the name of its layout id, not the field name.
     */
    public AspectRatioImageViewWithCorner getImageTitleMain() {
        return thumbnailImage;
    }

    public ImageView getImageviewPlaceHolder() {
        return placeholderImage;
    }
}
