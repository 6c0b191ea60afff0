/*
 * Abstract base that keeps a date text, an event title and an image view as final fields, plus a
 * ContentDetailViewModel field that subclasses set through setViewModel. The constructor passes
 * the root, the number 6 and the binding component to p_2.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class EventItemBinding extends androidx.databinding.p_2 {

  public ContentDetailViewModel mViewModel;

  public final CustomTextView_Regular dateText;

  public final CustomTextView_Bold_Event eventTitle;

  public final ImageView imageView;

  public EventItemBinding(Object _bindingComponent, View _root, CustomTextView_Regular dateText,
      CustomTextView_Bold_Event eventTitle, ImageView imageView) {
    super(_root, 6, _bindingComponent);
    this.dateText = dateText;
    this.eventTitle = eventTitle;
    this.imageView = imageView;
  }

  public abstract void setViewModel(ContentDetailViewModel viewModel);
}
