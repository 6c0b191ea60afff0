/*
 * Abstract binding that holds four views of a row (icon, label, container, title), set once in the
 * constructor. It declares no variables or setters, and getDescription returns the same label view
 * under another name.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ListItemBinding extends androidx.databinding.p_2 {
    public final ImageView icon;
    public final CustomTextView_Regular label;
    public final LinearLayout container;
    public final CustomTextView_Semibold title;
  /**
   * Parameters come as component, then root, but super receives the root, then 0, then the
   * component.
   */
  public ListItemBinding(Object _bindingComponent, View _root, ImageView icon, CustomTextView_Regular label, LinearLayout container, CustomTextView_Semibold title) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
    this.label = label;
    this.container = container;
    this.title = title;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getDescription() {
        return label;
    }
}
