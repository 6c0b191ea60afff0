/*
 * Abstract binding for a content card: it holds the card's six views, fixed at construction, and
 * two variables, a content entity and a click listener. setItem hands the item to the subclass's
 * setContent, while setCallback only stores the listener. The three getters expose views under
 * their layout-id names.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ContentItemBinding6 extends p_2 {

  public static final int DEFAULT_FLAGS = 0;

  public final FrameLayout container;

  public final ImageView thumbnail;

  public final ImageView overlayImage;

  public final ConstraintLayout cardLayout;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular descriptionText;

  public ContentEntity mContent;

  public IRecyclerViewClickListener mClickListener;

  /**
   * Stores each view in a final field in parameter order. The two ImageView parameters share a
   * type, so swapping thumbnail and overlayImage would still compile but make the getters return
   * the wrong views.
   */
  public ContentItemBinding6(Object _bindingComponent, View _root,
      FrameLayout container, ImageView thumbnail, ImageView overlayImage,
      ConstraintLayout cardLayout, CustomTextView_Semibold titleText,
      CustomTextView_Regular descriptionText) {
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.thumbnail = thumbnail;
    this.overlayImage = overlayImage;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setContent(ContentEntity content);

  /** The layout's item variable: the content this card shows, bound through setContent. */
  public void setItem(ContentEntity item) {
    setContent(item);
  }

  /** The layout's callback variable: receives the card's content when the card is clicked. */
  public void setCallback(IRecyclerViewClickListener callback) {
    // A plain assignment with no further call, so anything that reads mClickListener sees the new
    // listener from then on.
    this.mClickListener = callback;
  }

  /** Views under their layout ids, the names the screens use for them. */
  public FrameLayout getFrameimagePlaceHolder() {
    return container;
  }

  public ImageView getImageTitleMain() {
    return thumbnail;
  }

  public ImageView getImageviewPlaceHolder() {
    return overlayImage;
  }
}
