/*
 * Keeps a header's title, subtitle and container views together with an ErrorViewModel variable.
 * It exposes the same three views a second time through getters named after the error layout's
 * ids.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import error.ErrorViewModel;

public abstract class DetailHeaderBinding extends p_2 {
  public final RelativeLayout container;

  public final CustomTextView_Regular subtitleText;

  public final CustomTextView_Semibold titleText;

  public ErrorViewModel mAlbum;

  public DetailHeaderBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText,
      RelativeLayout container) {
    super(_root, 3, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /**
   * This has no body here; a concrete subclass must implement it.
   */
  public abstract void setAlbum(ErrorViewModel album);

  /** Views under the ids the screens use for the error layout's views. */
  public RelativeLayout getRLayoutNodataAvailable() {
    return container;
  }

  /**
   * Each getter returns the stored field itself, so both names refer to the same view object.
   */
  public CustomTextView_Semibold getNoresultstextview() {
    return titleText;
  }

  public CustomTextView_Regular getNoresultstextviewText() {
    return subtitleText;
  }
}
