/*
 * Holds one LinearLayout container and a ContentDetailViewModel, with setModel left abstract for
 * the concrete binding. Unlike the row bindings, it passes 1 rather than 0 as the second
 * superclass argument.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import app.album2.ContentDetailViewModel;

public abstract class LinearContentBinding extends androidx.databinding.p_2 {
  // variables
  public final android.widget.LinearLayout container;
  public ContentDetailViewModel model;
  
  public LinearContentBinding(Object _bindingComponent, View _root, LinearLayout container) {
    super(_root,1,_bindingComponent);
    this.container = container;
  }
  
  public abstract void setModel( ContentDetailViewModel model);
}
