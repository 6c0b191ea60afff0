/*
 * Abstract binding for a site row. It keeps the placeholder frame, icon, rounded image, title,
 * subtitle and root views, and declares setters for a Context and a SiteItem that subclasses
 * implement. Three of the views are exposed again through getters named after their layout ids.
 */
package app.databinding3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.home.model.site.SiteItem;

public abstract class SiteItemBinding4 extends androidx.databinding.p_2 {
    public static final int DEFAULT_VALUE;
    public final FrameLayout frameLayout;
    public final ImageView iconImage;
    public final RoundedImageView roundedImage;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;
    public final ConstraintLayout rootLayout;
    /**
     * These three variables are public and start as null. The Context and SiteItem have abstract
     * setters, while mItemClickListener has no setter in this class, so it changes only by direct
     * assignment or in a subclass.
     */
    public Context mContext;
    public SiteItem mSiteItem;
    public IRecyclerViewClickListener mItemClickListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setContext(Context context);

    public abstract void setSiteItem(SiteItem siteItem);

    /**
     * Parameters come in the order frame, rounded image, icon, root, title, subtitle, which is not
     * the field order, so callers must match this signature exactly.
     */
    public SiteItemBinding4(Object component, View view, FrameLayout frameLayout,
            RoundedImageView roundedImage, ImageView iconImage,
            ConstraintLayout rootLayout, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText) {
        super(view, 0, component);
        this.frameLayout = frameLayout;
        this.roundedImage = roundedImage;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getFrameimagePlaceHolder() {
        return frameLayout;
    }

    public RoundedImageView getImageTitleMain() {
        return roundedImage;
    }

    public ImageView getImageviewPlaceHolder() {
        return iconImage;
    }
}
