package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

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
}
