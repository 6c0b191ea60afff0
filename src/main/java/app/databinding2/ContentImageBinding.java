/*
 * Abstract binding that holds the six views of a content image row: a FrameLayout container, an
 * AspectRatioImageViewWithCorner thumbnail, a badge ImageView, a RelativeLayout overlay and two
 * text views. It also holds a bindable ContentEntity and click listener. The constructor only
 * stores the views it is given, and subclasses implement setContent. The three getters return
 * existing views under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class ContentImageBinding extends p_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final AspectRatioImageViewWithCorner thumbnail;

  @NonNull
  public final CustomTextView_Regular subtitleView;

  @NonNull
  public final CustomTextView_Semibold titleView;

  @Bindable
  public ContentEntity mContent;

  @Bindable
  public IRecyclerViewClickListener mListener;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views are matched by position in this order: container, thumbnail, badge, overlay, title,
   * subtitle. This differs from the order in which the fields are declared.
   */
  public ContentImageBinding(Object _bindingComponent, View _root,
      FrameLayout container, AspectRatioImageViewWithCorner thumbnail, ImageView badge,
      RelativeLayout overlay, CustomTextView_Semibold titleView,
      CustomTextView_Regular subtitleView) {
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.overlay = overlay;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setContent(@Nullable ContentEntity Content);

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getFrameimagePlaceHolder() {
        return container;
    }

    public AspectRatioImageViewWithCorner getImageTitleMain() {
        return thumbnail;
    }

    public ImageView getImageviewPlaceHolder() {
        return badge;
    }
}
