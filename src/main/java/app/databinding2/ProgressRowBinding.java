/*
 * Binds a progress row: a title, a subtitle, an icon and a ProgressBar inside a RelativeLayout.
 * Its single layout variable is an AwarenessCheckViewModel, set through the abstract setState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.awareness.AwarenessCheckViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ProgressRowBinding extends androidx.databinding.p_2 {
  public final CustomTextView_Semibold titleView;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final RelativeLayout rootLayout;

  public final CustomTextView_Regular subtitleView;

  /**
   * This is the only field not fixed by the constructor, since every view field here is final.
   */
  public AwarenessCheckViewModel mState;

  public ProgressRowBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleView, ImageView iconView, ProgressBar progressBar,
      RelativeLayout rootLayout, CustomTextView_Regular subtitleView) {
    super(_root, 1, _bindingComponent);
    this.titleView = titleView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
  }

  public abstract void setState(AwarenessCheckViewModel state);
}
