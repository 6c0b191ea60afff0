/*
 * Holds the layout's single ProgressBar in a public final field, set once when the constructor
 * passes the root view up.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBarBinding extends androidx.databinding.p_2 {
    public final ProgressBar progressBar;

    public ProgressBarBinding(Object component, View view, ProgressBar progressBar) {
        super(view, 0, component);
        this.progressBar = progressBar;
    }
}
