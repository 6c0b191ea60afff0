package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.p_2;

/**
 * Layout of a single progress bar, with no bound expressions.
 */
public abstract class ProgressBaseBinding extends p_2 {
    public final ProgressBar progressBar;

    public ProgressBaseBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
        this.progressBar = progressBar;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ProgressBar getProgress() {
        return progressBar;
    }
}
