/*
 * Binds a section header row, made of a ConstraintLayout and a title label, to a TypedValue2
 * section model and a click listener. Both values are public fields. setListener and setEntry are
 * left to a concrete subclass, and the field for the entry is named sectionModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import search.model.TypedValue2;

public abstract class SectionHeaderBinding extends androidx.databinding.p_2 {

    // views
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Semibold titleText;
    // variables
    public IRecyclerViewClickListener listener;
    public TypedValue2 sectionModel;

    public SectionHeaderBinding(Object _bindingComponent, View root, ConstraintLayout rootLayout, CustomTextView_Semibold titleText) {
        super(root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setListener(IRecyclerViewClickListener listener);

    /** Sets the section model the header shows. */
    public abstract void setEntry(TypedValue2 entry);

}
