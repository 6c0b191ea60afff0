package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

import helpfeedback.viewmodel.HelpFeedbackViewModel;

/**
 * Binding for a feedback form with text input, switch, progress bar and submit button, bound to
 * HelpFeedbackViewModel.
 */
public abstract class SettingsBinding extends p_2 {

  public final EditText input;

  public final LinearLayout container;

  public final Switch toggle;

  public final ProgressBar progress;

  public final Button submitButton;

  public final View divider;

  public final CustomTextView_Regular hintText;

  public HelpFeedbackViewModel mViewModel;

  public SettingsBinding(Object bindingComponent, View root,
      EditText input, LinearLayout container, Switch toggle, ProgressBar progress,
      Button submitButton, View divider, CustomTextView_Regular hintText) {
    // Passes 5 here, where the item bindings pass 0.
    super(root, 5, bindingComponent);
    this.input = input;
    this.container = container;
    this.toggle = toggle;
    this.progress = progress;
    this.submitButton = submitButton;
    this.divider = divider;
    this.hintText = hintText;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public View getSurveyAlertInHnF() {
        return divider;
    }

    /**
     * The viewModel variable under the name the screens use. The setter stores it and
     * invalidates the whole binding, so the next pass re-reads everything it feeds.
     */
    public HelpFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(HelpFeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }
}
