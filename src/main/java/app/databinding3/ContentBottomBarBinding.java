/*
 * Declares the bottom bar's views (a LinearLayout, a RelativeLayout and a divider View) and a
 * ContentDetailViewModel variable. The setter for that variable is abstract, so a subclass binds
 * it.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class ContentBottomBarBinding extends androidx.databinding.p_2 {

  public app.album2.ContentDetailViewModel mModel;
  public final LinearLayout containerView;
  public final RelativeLayout rootLayout;
  public final View divider;

  public ContentBottomBarBinding(Object _bindingComponent, View _root
      , LinearLayout containerView
      , RelativeLayout rootLayout
      , View divider
  ) {
    super(_root, 1, _bindingComponent);
    this.containerView = containerView;
    this.rootLayout = rootLayout;
    this.divider = divider;
  }

  public abstract void setModel(app.album2.ContentDetailViewModel model);

  /** Views under their layout ids, the names the screens use for them. */
  public View getSurveyAlertInDetails() {
    // Hands out the divider field, the only view with a getter in this class.
    return divider;
  }
}
