package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.p_2;

/**
 * Base for layouts with a single content view and no observed fields.
 */
public abstract class BaseSingleViewBinding extends p_2  {

  @NonNull
  public final View contentView;

  public BaseSingleViewBinding(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull View contentView) {
    super(_root, 0, _bindingComponent);
    this.contentView = contentView;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public View getEmptyView() {
        return contentView;
    }
}
