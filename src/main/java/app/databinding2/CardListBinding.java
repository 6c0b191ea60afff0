package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * color and count are plain fields here. How a change reaches the views is left to each
 * subclass through setColor and setCount.
 */
public abstract class CardListBinding extends androidx.databinding.p_2 {

    public final ConstraintLayout container;
    public final ConstraintLayout layout;

    /** Number of items: shows the card when above 0 and the view-all text when above the limit. */
    public Integer count;
    /** Text colour of the view-all text (the brand colour). */
    protected Integer color;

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

    public abstract void setColor(Integer value);

    public abstract void setCount(Integer value);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Integer getCount() {
        return count;
    }

    public Integer getColor() {
        return color;
    }

    /** The view-all text (binding_1): brand-coloured, shown only when count exceeds the limit. */
    public CustomTextView_Regular getViewAll() {
        return titleText;
    }

    /** The card title (txtTitle). */
    public CustomTextView_Semibold getTvTitle() {
        return subtitleText;
    }

    /** The border above the card (clBorderAbove). */
    public ConstraintLayout getClBorderAbove() {
        return layout;
    }
}
