/*
 * Abstract binding that only exposes the layout's ProgressBar as the final field progressBar, set
 * in the constructor.
 */
package app.databinding4;

import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBarBinding extends androidx.databinding.p_2 {
    public final ProgressBar progressBar;

  public ProgressBarBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
    super(_root, 0, _bindingComponent);
    this.progressBar = progressBar;
  }
}
