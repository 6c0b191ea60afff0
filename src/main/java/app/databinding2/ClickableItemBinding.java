/*
 * Abstract binding base for a clickable list row with a ConstraintLayout, a regular and a semibold
 * text view, and layout variables for a click listener, a TopData item and a checked flag.
 * Subclasses implement the two setters, and the getters here only return what was stored.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import app.events3.TopData;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class ClickableItemBinding extends p_2 {

    public final ConstraintLayout root;
    public final CustomTextView_Regular primaryText;
    public final CustomTextView_Semibold secondaryText;
    /**
     * Public, and unlike the other two variables it has no setter declared.
     */
    public Boolean checked;
    protected IRecyclerViewClickListener clickListener;
    protected TopData itemData;
    public abstract void setClickListener(IRecyclerViewClickListener clickListener);
    public abstract void setItemData(TopData itemData);

    /**
     * Unlike the sibling bindings, this constructor takes the root view first and the binding
     * component last.
     */
    public ClickableItemBinding(View _root, ConstraintLayout root, CustomTextView_Regular primaryText, CustomTextView_Semibold secondaryText, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    public TopData getItemData() {
        return itemData;
    }
}
