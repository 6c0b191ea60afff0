/*
 * Holds a home section row: its root ConstraintLayout, its title text, and the HomeSectionModel
 * and click listener bound to it. The variables are protected, so subclasses write them and other
 * code reads them through the getters.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import app.home.model.HomeSectionModel;

public abstract class ListItemBinding2 extends p_2 {

    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular titleText;

    /**
     * Both are null until a subclass assigns them, so the getters return null before the first
     * set.
     */
    protected HomeSectionModel item;
    protected IRecyclerViewClickListener clickListener;

    public ListItemBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout, CustomTextView_Regular titleText) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public abstract void setItem(HomeSectionModel item);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    public HomeSectionModel getItem() {
        return item;
    }
}
