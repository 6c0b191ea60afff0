/*
 * Holds the single title view of a clickable item, along with public click-listener and view-model
 * fields. Subclasses supply setClickListener, and the getter exposes the title under a second
 * name.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;

import app.content.model.ContentFilter2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;

public abstract class ClickableItemBinding extends p_2 {
    public ClickableItemBinding(Object _bindingComponent, View _root, CustomTextView_Semibold title) {
        super(_root, 0, _bindingComponent);
        this.titleText = title;
    }
    public final CustomTextView_Semibold titleText;
    public IRecyclerViewClickListener mClickListener;
    public ContentFilter2 mViewModel;
    /**
     * Abstract: each concrete binding defines what storing the listener triggers.
     */
    public abstract void setClickListener(IRecyclerViewClickListener ClickListener);

    /** The item's only view, the filter button text, under the name the adapters use. */
    public CustomTextView_Semibold getTvFilterButton() {
        return titleText;
    }
}
