/*
 * Holds a label and two LinearLayout panels in final fields set by a subclass constructor. The
 * row's ContentDetailViewModel reaches mItem through the abstract setItem that a subclass
 * implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class ListItemBinding3 extends p_2 {

  public ContentDetailViewModel mItem;

  public final CustomTextView_Regular label;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  /**
   * leftPanel and rightPanel share a type, so swapped arguments compile and land in the wrong
   * fields.
   */
  public ListItemBinding3(Object bindingComponent, View root,
      CustomTextView_Regular label, LinearLayout leftPanel, LinearLayout rightPanel) {
    super(root, 3, bindingComponent);
    this.label = label;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  public abstract void setItem(ContentDetailViewModel item);

}
