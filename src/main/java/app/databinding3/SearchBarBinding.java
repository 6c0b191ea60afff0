package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import help.feedback.HelpFeedbackViewModel;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

/**
 * Holder for search views with a view model field but no setter declared here.
 */
public abstract class SearchBarBinding extends androidx.databinding.p_2 {

    protected HelpFeedbackViewModel mViewModel;
    public final EditText searchInput;
    public final LinearLayout searchContainer;
    public final ProgressBar searchProgress;
    public final Button searchButton;
    public final View searchDivider;
    public final CustomTextView_Regular searchHint;

    public SearchBarBinding(Object bindingComponent, View root
        , EditText searchInput, LinearLayout searchContainer, ProgressBar searchProgress
        , Button searchButton, View searchDivider, CustomTextView_Regular searchHint) {
        // The 4 passed up is the observer slot count, not the number of views held.
        super(root, 4, bindingComponent);
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.searchProgress = searchProgress;
        this.searchButton = searchButton;
        this.searchDivider = searchDivider;
        this.searchHint = searchHint;
    }

    public HelpFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(HelpFeedbackViewModel viewModel);

}
