/*
 * Declares the views and the presenter variable of a layout holding a regular title text, a bold
 * event subtitle and an icon image; a concrete subclass implements setPresenter and the binding
 * logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class EventCardBinding3 extends p_2  {

  @NonNull
  public final CustomTextView_Regular titleText;

  @NonNull
  public final CustomTextView_Bold_Event subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the presenter layout variable, which the subclass's setPresenter implementation receives
   * as nullable.
   */
  @Bindable public ContentDetailViewModel mPresenter;

  public EventCardBinding3(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull CustomTextView_Regular titleText, @NonNull CustomTextView_Bold_Event subtitleText, @NonNull ImageView iconImage) {
    super(_root, 6, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
  public abstract void setPresenter( @Nullable ContentDetailViewModel presenter);
}
