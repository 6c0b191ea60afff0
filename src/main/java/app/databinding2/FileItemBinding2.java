/*
 * Holds a file list row's views together with the row's item and its click listener. The
 * constructor stores each view it is given, setItem only records the item, and setClickListener is
 * left to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class FileItemBinding2 extends p_2 {
  public final CustomTextView_Regular authorText;

  public final ImageView avatar;

  public final LinearLayout container;

  public final ImageView moreIcon;

  public final ImageView shareIcon;

  public final CustomTextView_Regular subtitleText;

  public final ImageView thumbnail;

  public final CustomTextView_Semibold titleText;

  /**
   * This field is public and not final, so it can be read directly as well as set through setItem.
   */
  public ListOfItems mItem;

  public IRecyclerViewClickListener mClickListener;

  /**
   * The parameters are ordered differently from the fields, and four of them are ImageView.
   * Passing those out of order would compile but mix up the avatar, more, share and thumbnail
   * icons.
   */
  public FileItemBinding2(Object _bindingComponent, View _root,
      CustomTextView_Regular authorText, ImageView avatar, ImageView moreIcon, ImageView shareIcon,
      ImageView thumbnail, LinearLayout container, CustomTextView_Regular subtitleText,
      CustomTextView_Semibold titleText) {
    super(_root, 0, _bindingComponent);
    this.authorText = authorText;
    this.avatar = avatar;
    this.moreIcon = moreIcon;
    this.shareIcon = shareIcon;
    this.thumbnail = thumbnail;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * This has no body here, so what it does with the listener is defined by the subclass.
   */
  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

  /** The row's file, handed to the click listener; no view reads it, so no rebind is needed. */
  public void setItem(ListOfItems item) {
    this.mItem = item;
  }

  /** Views under their layout ids, the names the screens use for them. */
  public ImageView getImageFilePreview() {
    // Returns the avatar field, so this name and avatar refer to the same ImageView.
    return avatar;
  }
}
