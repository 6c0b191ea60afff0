package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Holds only a single ProgressBar, so it has no bound variables or setters.
 */
public abstract class ProgressBarBinding2 extends androidx.databinding.p_2 {
  public final ProgressBar progressBar;

  public ProgressBarBinding2(Object _bindingComponent, View _root,
      ProgressBar progressBar) {
    super(_root, 0, _bindingComponent);
    this.progressBar = progressBar;
  }
}
