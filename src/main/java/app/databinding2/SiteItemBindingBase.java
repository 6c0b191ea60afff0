package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

/**
 * Shared base for site item bindings holding the bound site, listener and common views.
 */
public abstract class SiteItemBindingBase extends p_2 {

    public static final int FLAG_NONE = 0;

   // variables
    public SiteItem site;
    public IRecyclerViewClickListener listener;
   // views
    public final View itemView;
    public final RelativeLayout container;
    public final CustomTextView_Regular nameText;

    public SiteItemBindingBase(Object component, View root, View itemView,
            RelativeLayout container, CustomTextView_Regular nameText
            ) {
        // FLAG_NONE passes zero observable local fields to the runtime.
        super(root, FLAG_NONE, component);
        this.itemView = itemView;
        this.container = container;
        this.nameText = nameText;
    }

        public abstract void setItemClickListener(IRecyclerViewClickListener Listener);

    /** Views under their layout ids, the names the screens use for them. */
    public View getBottomBorder() {
        return itemView;
    }

    /** The row's category name and count line. */
    public CustomTextView_Regular getTitleView() {
        return nameText;
    }

    /** The bound site, which a click hands to the listener. */
    public SiteItem getSiteItem() {
        return site;
    }

    public void setSiteItem(SiteItem siteItem) {
        this.site = siteItem;
    }
}
