/*
 * Abstract binding for a layout with one semibold title view and no bindable variables; its getter
 * returns that view under another name.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class TitleBinding extends p_2 {
  @NonNull
  public final CustomTextView_Semibold titleView;

  public TitleBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleView) {
    super(_root, 0, _bindingComponent);
    this.titleView = titleView;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getTvShowResultForTitle() {
        return titleView;
    }
}
