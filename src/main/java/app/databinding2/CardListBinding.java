package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * selection and count are plain fields here. How a change reaches the views is left to each
 * subclass through setCount and setSelection.
 */
public abstract class CardListBinding extends androidx.databinding.p_2 {

    public final ConstraintLayout container;
    public final ConstraintLayout layout;

    public Integer selection;
    protected Integer count;

    public final RecyclerView recyclerView;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Semibold subtitleText;

    /**
     * The parameter order (layout, then container) differs from the field order. Swapping the
     * arguments silently exchanges the two ConstraintLayouts.
     */
    public CardListBinding(View view,
                           ConstraintLayout layout, ConstraintLayout container,
                           RecyclerView recyclerView, CustomTextView_Regular titleText,
                           CustomTextView_Semibold subtitleText, Object obj) {
        super(view, 0, obj);
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setCount(Integer value);

    public abstract void setSelection(Integer value);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Integer getCount() {
        return count;
    }
}
