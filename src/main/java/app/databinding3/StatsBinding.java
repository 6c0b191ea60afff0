/*
 * Holds four text labels and a ContentDetailViewModel for a stats layout; subclasses implement
 * setViewModel and the binding.
 */
package app.databinding3;

import android.view.View;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class StatsBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Regular fourdLabel;
    public final CustomTextView_Regular firstLabel;
    public final CustomTextView_Regular secondLabel;
    public final CustomTextView_Regular thirdLabel;
    public ContentDetailViewModel mViewModel;

    public StatsBinding(Object _bindingComponent, View _root, CustomTextView_Regular firstLabel, CustomTextView_Regular secondLabel,
                 CustomTextView_Regular thirdLabel, CustomTextView_Regular fourdLabel) {
        // Labels are stored in parameter order, first to fourth; fourdLabel is the fourth
        // parameter, though it is declared first.
        super(_root, 5, _bindingComponent);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourdLabel = fourdLabel;
    }

    public abstract void setViewModel(ContentDetailViewModel viewModel);
}
