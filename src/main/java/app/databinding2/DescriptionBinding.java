/*
 * Abstract binding for a two-sided description row. It has a semibold title view, a regular value
 * view, and left and right RelativeLayout containers. It also has two bindable values, a
 * description string and a NotificationViewModel, whose setters subclasses implement. The getters
 * return whatever was last stored, null before that.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import notifications.NotificationViewModel;

public abstract class DescriptionBinding extends p_2 {
  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final CustomTextView_Semibold titleView;

  @NonNull
  public final CustomTextView_Regular valueView;

  @Bindable
  public String mDescription;

  @Bindable
  public NotificationViewModel mInputState;

  /**
   * Views are stored in argument order: title, value, left, right. The two containers share a
   * type, so swapping them compiles but binds the wrong view.
   */
  public DescriptionBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleView, CustomTextView_Regular valueView,
      RelativeLayout leftContainer, RelativeLayout rightContainer) {
    super(_root, 4, _bindingComponent);
    this.titleView = titleView;
    this.valueView = valueView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  public abstract void setDescription(@Nullable String Description);

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public String getDescription() {
        return mDescription;
    }

    public NotificationViewModel getInputState() {
        return mInputState;
    }

    /** Sets the notifications view model the header and empty views read, and rebinds. */
    public abstract void setInputState(@Nullable NotificationViewModel inputState);
}
