/*
 * An abstract base holding a ContentDetailViewModel that subclasses bind through setViewModel; it
 * passes 1 to the base constructor.
 */
package app.databinding3;

import android.view.View;

import app.album2.ContentDetailViewModel;

public abstract class ViewModelBinding extends androidx.databinding.p_2 {
  public ContentDetailViewModel mViewModel;

  public ViewModelBinding(Object _bindingComponent, View _root) {
    super(_root, 1, _bindingComponent);
  }

  public abstract void setViewModel(ContentDetailViewModel viewModel);
}
