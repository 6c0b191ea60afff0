/*
 * Declares a sentiment option row's binding: a semibold title and a separator view, plus a click
 * listener and a SentimentOptions value as layout variables. The listener's setter is abstract and
 * left to a subclass, while getClickListener returns mItemClickListener as stored.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.sentiment.SentimentOptions;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class SentimentOptionBindingBase extends p_2 {

    // views for binding
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold titleText;
    public final android.view.View separator;
    // variables
    public IRecyclerViewClickListener mItemClickListener;
    public SentimentOptions mSentimentOptions;

    public SentimentOptionBindingBase(Object _bindingComponent, View _root, CustomTextView_Semibold titleText, View separator) {
        super(_root, 0, _bindingComponent);
        this.titleText = titleText;

        this.separator = separator;

    }

    /**
     * The name differs from the field it fills, mItemClickListener, which getClickListener reads.
     */
    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public IRecyclerViewClickListener getClickListener() {
        return mItemClickListener;
    }
}
