/*
 * Abstract binding for an image card with a RelativeLayout container, a thumbnail ImageView and
 * two text views. It has no bindable variables, and the constructor just stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ImageCardBinding extends p_2 {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CustomTextView_Regular subtitleView;

  @NonNull
  public final CustomTextView_Semibold titleView;

  /**
   * Arguments arrive as title, thumbnail, subtitle, container, which is not the field order.
   */
  public ImageCardBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleView, ImageView thumbnail,
      CustomTextView_Regular subtitleView, RelativeLayout container) {
    super(_root, 0, _bindingComponent);
    this.titleView = titleView;
    this.thumbnail = thumbnail;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  /** Views under their layout ids, the names the screens use for them. */
  public CustomTextView_Semibold getBtnFollow() {
    return titleView;
  }

  public CustomTextView_Regular getMembershipRequested() {
    return subtitleView;
  }
}
