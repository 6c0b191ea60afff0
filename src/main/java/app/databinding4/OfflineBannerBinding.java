/*
 * Abstract binding whose one exposed view is the root ConstraintLayout, kept in the final field
 * root. Its inflate passes R.layout.suggested_values_header_item, the parent and the attach flag
 * to p_2.i and casts the result to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.simpplr.cb.arcfield.R;

public abstract class OfflineBannerBinding extends androidx.databinding.p_2 {
    public final ConstraintLayout root;

  public OfflineBannerBinding(Object _bindingComponent, View _root, ConstraintLayout root) {
    super(_root, 0, _bindingComponent);
    this.root = root;
  }

  /** Inflates the suggested values header layout, which the mapper binds with this binding. */
  public static OfflineBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (OfflineBannerBinding) androidx.databinding.p_2.i(inflater, R.layout.suggested_values_header_item, parent, attachToParent, null);
  }
}
