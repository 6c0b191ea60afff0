package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.home.model.site.SiteItem;

/**
 * Abstract binding for a single site entry, with no observable local fields.
 */
public abstract class SiteItemBinding extends androidx.databinding.p_2 {
    public static final int DEFAULT_VALUE = 0;
    public final View background;
    public final RelativeLayout container;
    public final CustomTextView_Regular nameText;
    public SiteItem site;
    protected IRecyclerViewClickListener clickListener;

    public SiteItemBinding(Object dataBindingComponent, View view, View background, RelativeLayout container, CustomTextView_Regular nameText) {
        // 0 means no observable local fields are registered for this layout.
        super(view, 0, dataBindingComponent);
        this.background = background;
        this.container = container;
        this.nameText = nameText;
    }

    /**
     * Subclasses store the listener and schedule a rebind.
     */
    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    /** Views under their layout ids, the names the screens use for them. */
    public View getBottomBorder() {
        return background;
    }

    /** Inflates the layout this binding belongs to. */
    public static SiteItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SiteItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.site_category_item, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }
}
