package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

/**
 * Base for the home links row without an image; it holds the content entity and click listener
 * variables.
 */
public abstract class HomeLinksItemBinding extends androidx.databinding.p_2 {
    public final View divider;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular descriptionText;
    public final ConstraintLayout rootLayout;
    public ContentEntity contentEntity;

    public IRecyclerViewClickListener listener;

    /**
     * The constraint layout argument comes after the divider even though the fields are declared
     * in another order; callers must follow this argument order.
     */
    public HomeLinksItemBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular) {
        super(view, 0, obj);
        this.divider = view2;
        this.rootLayout = constraintLayout;
        this.titleText = customTextView_Semibold;
        this.descriptionText = customTextView_Regular;
    }

    /**
     * The row is inflated without being attached, because the RecyclerView adds it itself. Any
     * parent view group is accepted, since adapters hand in their ViewGroup parent.
     */
    public static HomeLinksItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup recyclerView) {
        DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
        return (HomeLinksItemBinding) androidx.databinding.p_2.i(inflater, R.layout.sf_list_item_home_links_without_image, recyclerView, false, null);
    }

    public abstract void setContentEntity(ContentEntity contentEntity);

    public abstract void setListener(IRecyclerViewClickListener listener);

    /** Views under their layout ids, the names the screens use for them. */
    public View getBottomBorder() {
        return divider;
    }

    public IRecyclerViewClickListener getListener() {
        return listener;
    }

    /** Inflates the row under [parent], attaching it only when asked (adapters pass false). */
    public static HomeLinksItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (HomeLinksItemBinding) androidx.databinding.p_2.i(inflater, R.layout.sf_list_item_home_links_without_image, parent, attachToParent, null);
    }
}
