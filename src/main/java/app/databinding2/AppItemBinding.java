package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

/**
 * Binding for an app list item; views are fixed at construction and only mApp is reassigned.
 */
public abstract class AppItemBinding extends p_2 {

  public ListOfApp mApp;

  public final RelativeLayout container;

  public final SimpplrImageView image;

  public final RelativeLayout infoContainer;

  public final CustomTextView_Regular title;

  public AppItemBinding(Object bindingComponent, View root,
      RelativeLayout container, SimpplrImageView image, RelativeLayout infoContainer,
      CustomTextView_Regular title) {
    // Passes 0 as the second argument, the same value the other bindings here pass alongside the
    // view root and component.
    super(root, 0, bindingComponent);
    this.container = container;
    this.image = image;
    this.infoContainer = infoContainer;
    this.title = title;
  }


  /** Views under their layout ids (sf_fragment_apps_adapter). */
  public RelativeLayout getPlaceholderLayout() {
    return infoContainer;
  }

  public CustomTextView_Regular getTextApp() {
    return title;
  }

  /** The same views under the names the apps adapter uses. */
  public SimpplrImageView getAppImage() {
    return image;
  }

  public RelativeLayout getAppContainer() {
    return container;
  }

  public RelativeLayout getPlaceholder() {
    return infoContainer;
  }

  public CustomTextView_Regular getAppName() {
    return title;
  }

  /** The app variable; the setter stores it and invalidates the binding so it is rebound. */
  public ListOfApp getApp() {
    return mApp;
  }

  public void setApp(ListOfApp app) {
    this.mApp = app;
    invalidateAll();
  }
}
