/*
 * Holds a row layout and two regular-weight labels as final views set by the constructor, plus a
 * public SiteMembershipPresenter field named viewModel. No setter for viewModel is declared here,
 * so it is assigned directly and is null until then.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

import app.home2.SiteMembershipPresenter;

public abstract class TwoLabelRowBindingBase extends androidx.databinding.p_2 {
    public SiteMembershipPresenter viewModel;
    public final LinearLayout rowLayout;
    public final CustomTextView_Regular primaryLabel;
    public final CustomTextView_Regular secondaryLabel;

    public TwoLabelRowBindingBase(Object bindingComponent, View view, LinearLayout rowLayout, CustomTextView_Regular primaryLabel, CustomTextView_Regular secondaryLabel) {
        super(view, 5, bindingComponent);
        this.rowLayout = rowLayout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
