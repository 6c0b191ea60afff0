/*
 * Abstract base keeping one text view and a SiteAbout field, with a static inflate that returns
 * this binding type for the fragment_site_about_info layout.
 */
package app.databinding3;

import android.view.View;

import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class SiteAboutBinding extends androidx.databinding.p_2 {

  public static final int DEFAULT_FLAG;

  public SiteAbout siteAbout;

  public final CustomTextView_Regular titleText;

  static {
    DEFAULT_FLAG = 0;
  }

  public SiteAboutBinding(Object _bindingComponent, View _root, CustomTextView_Regular titleText) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
  }

    /** Inflates the layout this binding belongs to. */
    public static SiteAboutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Casts the result of i: an object of another binding type raises ClassCastException,
        // while null passes through unchanged.
        return (SiteAboutBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_site_about_info, parent, attachToParent, null);
    }
}
