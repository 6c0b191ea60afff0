/*
 * Abstract binding for a list row built around one TalteVan. It holds the row's five views and two
 * variables, mAward and mColor. setAward is abstract, and getAward returns mAward.
 * getAwardDescription and getItemContainer return the name and container views under other names.
 * inflate passes R.layout.recognition_hub_show_all_list_item to p_2.i and casts the result.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

public abstract class TalteVanBinding extends androidx.databinding.p_2 {
    public static final int NONE = 0;

    public final CustomTextView_Regular name;

    public final CustomTextView_Semibold title;

    public final CustomTextView_Semibold subtitle;

    public final ImageView image;

    public final ConstraintLayout container;

  /**
   * The implementation reads the icon, default-icon flag and name from this object for image and
   * title.
   */
  public TalteVan mAward;

  /**
   * No setter for mColor is declared here. The implementation reads it to build the subtitle's
   * background and tint.
   */
  public Integer mColor;

  public TalteVanBinding(Object _bindingComponent, View _root,
      CustomTextView_Regular name, CustomTextView_Semibold title,
      CustomTextView_Semibold subtitle, ImageView image, ConstraintLayout container) {
    super(_root, 0, _bindingComponent);
    this.name = name;
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.container = container;
  }

    public static TalteVanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TalteVanBinding) androidx.databinding.p_2.i(inflater, R.layout.recognition_hub_show_all_list_item, parent, attachToParent, null);
    }

    public TalteVan getAward() {
        return mAward;
    }

    /** The unbound text row under the award name: the award's description. */
    public CustomTextView_Regular getAwardDescription() {
        return name;
    }

    /** The row's root container, the tap target. */
    public ConstraintLayout getItemContainer() {
        return container;
    }

  public abstract void setAward(TalteVan award);
}
