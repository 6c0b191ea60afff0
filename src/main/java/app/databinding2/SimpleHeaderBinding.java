/*
 * Stores a header's container, title and subtitle views as final fields. It declares no variables
 * or setters, only these three view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SimpleHeaderBinding extends p_2 {
  public final RelativeLayout container;

  public final CustomTextView_Regular subtitleText;

  public final CustomTextView_Semibold titleText;

  public SimpleHeaderBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText,
      RelativeLayout container) {
    // The parameters run title, subtitle, container, and each view is kept exactly as passed.
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }
}
