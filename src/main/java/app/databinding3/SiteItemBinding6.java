/*
 * Holds the views of one site grid item together with the variables a subclass binds into them: a
 * click listener, a Picasso instance, a Context and a SiteItem. The view fields are assigned once
 * in the constructor. The click listener, Picasso instance and context are set through abstract
 * setters the subclass implements, while picasso and siteItem are public fields without getters.
 * inflate produces an instance from the site grid item layout.
 */
package app.databinding3;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.home.model.site.SiteItem;
import com.oblalin.aurora.zeus.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class SiteItemBinding6 extends androidx.databinding.p_2 {
    public static final int NONE;

    public final Simpplr_Round_Corner_ImageView_2dp siteImage;

    /**
     * Text views come from two classes named CustomTextView_Regular in different packages: the
     * fully qualified ones are from the commons package, while the imported one, used by
     * subtitleText, is from the zeus package.
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular followersText;

    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular memberCountText;

    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular postCountText;

    public final CustomTextView_Regular subtitleText;

    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular siteNameText;

    public final CustomTextView_Semibold titleText;

    public final CustomTextView_Semibold footerText;

    public final RelativeLayout container;

    public final RelativeLayout infoContainer;

    protected IRecyclerViewClickListener clickListener;

    public com.squareup.picasso.Picasso picasso;

    protected Context context;

    public SiteItem siteItem;

    static {
        NONE = 0;
    }

    /**
     * Order differs from field order: the first argument after obj and view is titleText (a
     * semibold view), the fourth is siteImage and the fifth, a commons text view, is siteNameText.
     * Each parameter's type must match the package of its field, so swapping the two
     * CustomTextView_Regular classes does not compile.
     */
    public SiteItemBinding6(Object obj, View view, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, Simpplr_Round_Corner_ImageView_2dp simpplr_Round_Corner_ImageView_2dp, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular customTextView_Regular2, RelativeLayout relativeLayout2, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular customTextView_Regular3, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular customTextView_Regular4, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular customTextView_Regular5, CustomTextView_Semibold customTextView_Semibold2) {
        super(view, 0, obj);
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.container = relativeLayout;
        this.siteImage = simpplr_Round_Corner_ImageView_2dp;
        this.siteNameText = customTextView_Regular2;
        this.infoContainer = relativeLayout2;
        this.memberCountText = customTextView_Regular3;
        this.followersText = customTextView_Regular4;
        this.postCountText = customTextView_Regular5;
        this.footerText = customTextView_Semibold2;
    }

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    public abstract void setContext(Context context);

    public abstract void setPicasso(com.squareup.picasso.Picasso picasso);

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getBtnFollow() {
        // Returns titleText, the first view the constructor receives.
        return titleText;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getMembershipRequested() {
        return siteNameText;
    }

    /** Inflates the layout this binding belongs to. */
    public static SiteItemBinding6 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast to SiteItemBinding6 throws ClassCastException if the inflated layout is bound
        // to another class.
        return (SiteItemBinding6) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_show_all_site_grid, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    public Context getContext() {
        return context;
    }
}
