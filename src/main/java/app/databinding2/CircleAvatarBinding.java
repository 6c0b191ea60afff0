/*
 * Declares the views and the presenter variable of a layout holding a header text, a content row
 * and two circular avatars inside a RelativeLayout; a concrete subclass implements setPresenter
 * and the binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class CircleAvatarBinding extends p_2  {

  @NonNull
  public final CustomTextView_Semibold headerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircleImageView avatarOne;

  @NonNull
  public final CircleImageView avatarTwo;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the presenter layout variable, which the subclass's setPresenter implementation receives
   * as nullable.
   */
  @Bindable public ContentDetailViewModel mPresenter;

  public CircleAvatarBinding(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull CustomTextView_Semibold nameText, @NonNull LinearLayout contentLayout, @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo, @NonNull RelativeLayout rootLayout) {
    super(_root, 4, _bindingComponent);
    // The constructor's nameText parameter is stored under the name headerText.
    this.headerText = nameText;
    this.contentLayout = contentLayout;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.rootLayout = rootLayout;
  }
  public abstract void setPresenter( @Nullable ContentDetailViewModel presenter);
}
