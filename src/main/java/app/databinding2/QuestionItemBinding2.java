package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for a question row with icon, badge and texts, bound to a ListOfItemsItem and a Context.
 */
public abstract class QuestionItemBinding2 extends p_2 {

  /**
   * DEFAULT_TYPE is 0; nothing shown here reads it.
   */
  public static final int DEFAULT_TYPE = 0;

  public final ImageView icon;

  public final LinearLayout container;

  public final ConstraintLayout root;

  public final CustomTextView_Regular titleText;

  public final ImageView badge;

  public final CustomTextView_Semibold subtitleText;

  public Context mContext;

  /** The site this row shows (sf_list_item_ques_site_search). */
  public SiteItem mQuestion;

  public Picasso mImageTarget;

  public QuestionItemBinding2(Object bindingComponent, View rootView,
      ImageView icon, LinearLayout container, ConstraintLayout root, CustomTextView_Regular titleText,
      ImageView badge, CustomTextView_Semibold subtitleText) {
    // Passes 0, like the other item bindings.
    super(rootView, 0, bindingComponent);
    this.icon = icon;
    this.container = container;
    this.root = root;
    this.titleText = titleText;
    this.badge = badge;
    this.subtitleText = subtitleText;
  }

  public abstract void setContext(Context context);

  public abstract void setImageTarget(Picasso imageTarget);

  /** The site of the row; setting it rebinds the title, the member line and the badge. */
  public abstract void setItem(SiteItem item);

  public SiteItem getItem() {
    return mQuestion;
  }

  /** The row's root layout, which takes the row's clicks. */
  public ConstraintLayout getItemLayout() {
    return root;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgRadioFill() {
        return icon;
    }

    public LinearLayout getLayCheckbox() {
        return container;
    }
}
