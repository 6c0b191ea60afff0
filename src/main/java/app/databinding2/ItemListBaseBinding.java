package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

/**
 * Content bottom bar (likes, comments, favourite, share) whose visibility follows the item's
 * visibility LiveData.
 */
public abstract class ItemListBaseBinding extends p_2 {
  public final LinearLayout root;

  public final RelativeLayout rootView;

  public final View surveyAlertInDetails;

  public ContentDetailViewModel mItem;

  public ItemListBaseBinding(Object _bindingComponent, View _root, LinearLayout root,
      RelativeLayout rootView, View surveyAlertInDetails) {
    // One observable local field: the item's visibility LiveData.
    super(_root, 1, _bindingComponent);
    this.root = root;
    this.rootView = rootView;
    this.surveyAlertInDetails = surveyAlertInDetails;
  }

  public abstract void setItem(ContentDetailViewModel item);
}
