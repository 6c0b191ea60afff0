package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

/**
 * Base for a colour-tinted list with empty and error text views.
 */
public abstract class ColorListBindingBase extends p_2 {

    // views for binding
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular emptyText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular errorText;
    // variables
    public Integer mPrimaryColor;
    /**
     * Only the primary colour has an abstract setter here; the secondary colour has none.
     */
    public Integer mSecondaryColor;

    public ColorListBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView, ConstraintLayout rootLayout, CustomTextView_Regular emptyText, CustomTextView_Regular errorText) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;

        this.rootLayout = rootLayout;

        this.emptyText = emptyText;

        this.errorText = errorText;

    }

    /**
     * A null Integer is accepted by the signature; how the concrete binding handles it is not
     * defined here.
     */
    public abstract void setPrimaryColor(Integer primaryColor);

    /** Text colour of the two texts (the secondary colour variable). */
    public abstract void setColor(Integer color);

    /** The brand-coloured view-all text and its icon, shown only with more than three awards. */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getViewAllText() {
        return emptyText;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getViewAllIcon() {
        return errorText;
    }

    public Integer getColor() {
        return mSecondaryColor;
    }

    /** Number of items: the rebind reads the primary colour variable as this count. */
    public void setCount(Integer count) {
        setPrimaryColor(count);
    }

    public Integer getCount() {
        return mPrimaryColor;
    }
}
