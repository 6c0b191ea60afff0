package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import app.events3.TopData;

/**
 * Base binding for a profile row with an avatar, text fields and palette, image request and
 * placeholder variables.
 */
public abstract class ProfileImageBinding extends p_2 {

    protected IRecyclerViewClickListener clickListener;
    protected TopData palette;
    /**
     * Picasso request used by the subclass to load the avatar.
     */
    public c0_2 picassoRequest;
    protected Drawable placeholder;
    /**
     * Boxed Boolean with no setter declared here, so null is allowed.
     */
    public Boolean selected;

    public final CustomTextView_Regular titleView;
    public final ShapeableImageView avatarView;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular subtitleView;
    public final CustomTextView_Semibold nameView;
    public final CustomTextView_Regular detailView;

    /**
     * The three CustomTextView_Regular parameters are passed by position; swapping them compiles
     * but binds the wrong view.
     */
    public ProfileImageBinding(Object bindingComponent, View root, CustomTextView_Regular titleView, ShapeableImageView avatarView, ConstraintLayout rootLayout, CustomTextView_Regular subtitleView, CustomTextView_Semibold nameView, CustomTextView_Regular detailView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.detailView = detailView;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public abstract void setPalette(TopData palette);

    /**
     * Sets the picassoRequest field despite the different parameter name.
     */
    public abstract void setImageRequest(c0_2 imageRequest);

    public abstract void setPlaceholder(Drawable placeholder);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public TopData getPalette() {
        return palette;
    }

    public c0_2 getImageRequest() {
        return picassoRequest;
    }
}
