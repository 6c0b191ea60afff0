/*
 * Describes a site row: six final views fixed by the constructor (badge frame, rounded image,
 * icon, layout, name and description), plus Context, click listener and SiteItem variables.
 * Context and SiteItem have abstract setters, and Context also has a getter. clickListener is a
 * plain public field with no setter here, so it is assigned directly. bindingVersion is fixed at 0
 * in a static block, and three getters return the frame and two images under other names.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class SiteItemBindingBase2 extends androidx.databinding.p_2 {
    public static final int bindingVersion;
    public Context context;
    public IRecyclerViewClickListener clickListener;
    public final FrameLayout badgeFrame;
    public final ConstraintLayout rowLayout;
    public SiteItem siteItem;
    public final CustomTextView_Regular siteDescription;
    public final ImageView siteIcon;
    public final RoundedImageView siteImage;
    public final CustomTextView_Semibold siteName;

    static {
        bindingVersion = 0;
    }

    public abstract void setContext(Context context);

    public abstract void setSiteItem(SiteItem siteItem);

    public SiteItemBindingBase2(Object bindingComponent, View view, FrameLayout badgeFrame, RoundedImageView siteImage, ImageView siteIcon, ConstraintLayout rowLayout, CustomTextView_Semibold siteName, CustomTextView_Regular siteDescription) {
        super(view, 0, bindingComponent);
        this.badgeFrame = badgeFrame;
        this.siteImage = siteImage;
        this.siteIcon = siteIcon;
        this.rowLayout = rowLayout;
        this.siteName = siteName;
        this.siteDescription = siteDescription;
    }

    public Context getContext() {
        // Returns whatever the field holds, which is null if no Context was ever stored.
        return context;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getFrameimagePlaceHolder() {
        return badgeFrame;
    }

    public RoundedImageView getImageTitleMain() {
        // Returns siteImage, the RoundedImageView, while getImageviewPlaceHolder returns siteIcon,
        // the plain ImageView.
        return siteImage;
    }

    public ImageView getImageviewPlaceHolder() {
        return siteIcon;
    }
}
