package app.databinding4;

import android.view.View;

/**
 * Base for layouts that include a toolbar; the 1 passed to super reserves one observed field for
 * it.
 */
public abstract class ToolbarContainerBinding extends androidx.databinding.p_2 {
    public Integer mPosition;
    public String mTitle;
    public final View view;
    public final BaseToolbarBinding toolbar;
  public ToolbarContainerBinding(Object _bindingComponent, View _root, View view, BaseToolbarBinding toolbar) {
    super(_root, 1, _bindingComponent);
    this.view = view;
    this.toolbar = toolbar;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public View getSurveyAlert() {
        return view;
    }
}
