/*
 * Abstract binding whose only bindable state is a ContentDetailViewModel kept in mContent, which
 * subclasses supply through setContent.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

public abstract class ContentBinding extends p_2 {
  @Bindable
  public ContentDetailViewModel mContent;

  public ContentBinding(Object _bindingComponent, View _root) {
    super(_root, 1, _bindingComponent);
  }

  public abstract void setContent(@Nullable ContentDetailViewModel Content);
}
