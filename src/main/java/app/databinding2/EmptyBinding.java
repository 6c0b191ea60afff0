package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.p_2;
import androidx.lifecycle.ViewModel;

/**
 * Binding for a layout with no bound views or variables.
 */
public abstract class EmptyBinding extends p_2 {

    public EmptyBinding(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }

    /** The top progress bar (id progress_bar_top_detail); the subclass sets it from its slots. */
    protected ProgressBar progressBarTopDetail;

    public ProgressBar getProgressBarTopDetail() {
        return progressBarTopDetail;
    }

    /** The no-content panel (id rLayoutNodataAvailable), shown when loading ends in an error. */
    protected View progressBarNoContent;

    public View getProgressBarNoContent() {
        return progressBarNoContent;
    }

    /** The message text of the no-content panel (id noresultstextviewText). */
    protected TextView textMessage;

    public TextView getTextMessage() {
        return textMessage;
    }

    /** The layout's inputState variable: the screen's view model; no expression reads it. */
    protected ViewModel inputState;

    public ViewModel getInputState() {
        return inputState;
    }

    public void setInputState(ViewModel inputState) {
        this.inputState = inputState;
    }
}
