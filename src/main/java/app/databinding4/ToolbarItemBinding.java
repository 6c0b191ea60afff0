package app.databinding4;

import android.view.View;

/**
 * Base for a layout with an included toolbar, and text and count variables.
 */
public abstract class ToolbarItemBinding extends androidx.databinding.p_2 {
    public static final int NONE = 0;
    public final BaseToolbarBinding toolbar;
  public ToolbarItemBinding(Object _bindingComponent, View _root, BaseToolbarBinding toolbar) {
    // One observed field for the included toolbar binding.
    super(_root, 1, _bindingComponent);
    this.toolbar = toolbar;
  }
  public abstract void setText(String text);
  public String mText;
  public abstract void setCount(Integer count);
  public Integer mCount;
}
