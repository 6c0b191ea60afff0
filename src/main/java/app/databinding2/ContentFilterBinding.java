/*
 * Abstract data-binding base for a layout with one semibold title view, holding a click listener
 * and a ContentFilter for subclasses to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ContentFilterBinding extends p_2 {

  // variables
  public IRecyclerViewClickListener clickListener;
  public ContentFilter contentFilter;
  // views
  public final CustomTextView_Semibold titleView;

  /**
   * Keeps the title view handed in by the subclass; the superclass receives root and the binding
   * component.
   */
  public ContentFilterBinding(Object bindingComponent, View root, CustomTextView_Semibold titleView) {
    super(root, 0, bindingComponent);
    this.titleView = titleView;
  }

  public abstract void setClickListener(IRecyclerViewClickListener clickListener);
}
