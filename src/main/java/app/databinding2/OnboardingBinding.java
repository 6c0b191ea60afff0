/*
 * Holds the six child views of an onboarding step in final fields set once by the constructor: a
 * container, a progress bar and four labels. The sentiment model bound to it is a public field
 * with no setter here, so a concrete subclass or a caller assigns it directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.sentiment.SentimentModel2;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class OnboardingBinding extends androidx.databinding.p_2 {

    // views
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Semibold subtitleText;
    public final CustomTextView_Semibold actionText;
    public final CustomTextView_Regular detailText;
    // variables
    public SentimentModel2 viewModel;

    public OnboardingBinding(Object _bindingComponent, View root, LinearLayout container, ProgressBar progressBar, CustomTextView_Regular titleText, CustomTextView_Semibold subtitleText, CustomTextView_Semibold actionText, CustomTextView_Regular detailText) {
        super(root, 0, _bindingComponent);
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.detailText = detailText;
    }

}
