package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the offline banner, whose root layout is its only bound view.
 */
public abstract class OfflineBannerBinding extends androidx.databinding.p_2 {
    public final ConstraintLayout root;

  public OfflineBannerBinding(Object _bindingComponent, View _root, ConstraintLayout root) {
    super(_root, 0, _bindingComponent);
    this.root = root;
  }
}
