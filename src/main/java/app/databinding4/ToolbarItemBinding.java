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

  /** Inflates activity_recognition_hub_tab_layout, the layout this binding belongs to. */
  public static ToolbarItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return (ToolbarItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.activity_recognition_hub_tab_layout, parent, attachToParent, null);
  }

  public static ToolbarItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** The layout's tbTitle variable (the toolbar title), stored as text. */
  public String getTbTitle() {
    return mText;
  }

  public void setTbTitle(String tbTitle) {
    setText(tbTitle);
  }

  /** The layout's count variable (the toolbar colour). */
  public Integer getCount() {
    return mCount;
  }
}
