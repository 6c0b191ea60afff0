package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.p_2;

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

    /** The no-content container (id rLayoutNodataAvailable), shown when loading ends in an error. */
    protected View progressBarNoContent;

    public View getProgressBarNoContent() {
        return progressBarNoContent;
    }

    /** The no-content message text (id noresultstextview). */
    protected TextView textMessage;

    public TextView getTextMessage() {
        return textMessage;
    }

    /** The screen state object the layout is bound to (the screen's view model). */
    private Object inputState;

    public Object getInputState() {
        return inputState;
    }

    public void setInputState(Object inputState) {
        this.inputState = inputState;
    }
}
