package app.databinding4;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.p_2;

/**
 * Base for the single-progress-bar layout; no variables are bound.
 */
public abstract class ProgressBindingBase extends p_2 {

    // views for binding
    public final android.widget.ProgressBar progressBar;

    public ProgressBindingBase(Object _bindingComponent, View _root, ProgressBar progressBar) {
        super(_root, 0, _bindingComponent);
        this.progressBar = progressBar;

    }

    /** Views under their layout ids, the names the screens use for them. */
    public android.widget.ProgressBar getProgress() {
        return progressBar;
    }
}
