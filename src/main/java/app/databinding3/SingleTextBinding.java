/*
 * Abstract binding that holds a single regular text view, fixed at construction, and a
 * ContentDetailViewModel item variable whose setter, setItem, is left to a subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;

import app.album2.ContentDetailViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class SingleTextBinding extends p_2 {

  public final CustomTextView_Regular textView;

  public ContentDetailViewModel mItem;

  public SingleTextBinding(Object _bindingComponent, View _root,
      CustomTextView_Regular textView) {
    super(_root, 1, _bindingComponent);
    this.textView = textView;
  }

  public abstract void setItem(ContentDetailViewModel item);
}
