/*
 * Holds the single progress bar of a list's progress row and offers an inflate method that builds
 * the layout and returns a ProgressBarBinding3 in its place.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBarBinding2 extends androidx.databinding.p_2 {
  public final ProgressBar progressBar;

  public ProgressBarBinding2(Object _bindingComponent, View _root,
      ProgressBar progressBar) {
    super(_root, 0, _bindingComponent);
    this.progressBar = progressBar;
  }

  /** Inflates the list's progress row (sf_item_progress_bar) and binds its progress bar. */
  public static ProgressBarBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. The view is added by
    // hand only when asked, and in that case parent must not be null.
    View root = inflater.inflate(com.simpplr.cb.arcfield.R.layout.sf_item_progress_bar, parent, false);
    if (attachToParent) parent.addView(root);
    // Built with a null binding component. The caller sees the result typed as this class.
    return new ProgressBarBinding3(null, root);
  }
}
