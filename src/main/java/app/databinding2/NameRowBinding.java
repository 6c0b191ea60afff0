/*
 * Abstract binding for one row that shows a sentiment option in a single semibold text view, with
 * a click listener and an option variable for a subclass to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import app.sentiment.SentimentOptions2;

public abstract class NameRowBinding extends p_2 {

    public IRecyclerViewClickListener clickListener;

    public SentimentOptions2 dataHolder;

    public final CustomTextView_Semibold titleView;

    public NameRowBinding(Object bindingComponent, View root,
                          CustomTextView_Semibold titleView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    /** The sentiment option the row shows (the layout's option variable). */
    public abstract void setOption(SentimentOptions2 option);

    public SentimentOptions2 getOption() {
        // Reads dataHolder directly, so it returns whatever that field holds, including null
        // before any option is stored.
        return dataHolder;
    }
}
