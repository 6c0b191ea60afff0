/*
 * Declares the sentiment result row's views, root layout, progress bar, four texts and a
 * separator, and its one layout variable, mSentimentModel, which SentimentResultBinding's b reads.
 * The constructor stores each view as passed into a final field, and getView returns the separator
 * under its layout-id name.
 */
package app.databinding4;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.sentiment.SentimentModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class SentimentResultBindingBase extends p_2 {

    // views for binding
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular yourResponseText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold titleText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold percentText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular votesText;
    public final android.view.View separator;
    // variables
    public SentimentModel mSentimentModel;

    /**
     * Parameter order is root, progress bar, your-response text, title, percent, votes, separator;
     * the subclass passes its slots in this order, so reordering here changes which view each
     * field names.
     */
    public SentimentResultBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ProgressBar progressBar, CustomTextView_Regular yourResponseText, CustomTextView_Semibold titleText, CustomTextView_Semibold percentText, CustomTextView_Regular votesText, View separator) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;

        this.progressBar = progressBar;

        this.yourResponseText = yourResponseText;

        this.titleText = titleText;

        this.percentText = percentText;

        this.votesText = votesText;

        this.separator = separator;

    }

    /** Views under their layout ids, the names the screens use for them. */
    public android.view.View getView() {
        return separator;
    }
}
