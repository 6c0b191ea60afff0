/*
 * Abstract holder for a row with an icon on each side of a text label; it keeps the three views
 * and declares no layout variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class IconTextBinding extends p_2 {

  public static final int DEFAULT_VALUE;

  public final ImageView iconLeft;

  public final CustomTextView_Regular labelText;

  public final ImageView iconRight;

  static {
    // DEFAULT_VALUE is fixed at 0 when the class loads.
    DEFAULT_VALUE = 0;
  }

  public IconTextBinding(Object bindingComponent, View root,
      ImageView iconLeft, CustomTextView_Regular labelText, ImageView iconRight) {
    super(root, 0, bindingComponent);
    this.iconLeft = iconLeft;
    this.labelText = labelText;
    this.iconRight = iconRight;
  }
}
