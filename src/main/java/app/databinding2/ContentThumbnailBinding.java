/*
 * Abstract binding for a content thumbnail row. It keeps a FrameLayout container, thumbnail and
 * badge ImageViews, a ConstraintLayout overlay and two text views, plus a bindable ContentEntity
 * and click listener. The constructor only stores the views, and subclasses implement setContent.
 * setListener and the getters work on the fields directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class ContentThumbnailBinding extends p_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final ImageView thumbnail;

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
   * Arguments are matched by position: container, thumbnail, badge, overlay, title, subtitle.
   * Thumbnail and badge share the ImageView type, so swapping them still compiles.
   */
  public ContentThumbnailBinding(Object _bindingComponent, View _root,
      FrameLayout container, ImageView thumbnail, ImageView badge, ConstraintLayout overlay,
      CustomTextView_Semibold titleView, CustomTextView_Regular subtitleView) {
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

    public ImageView getImageTitleMain() {
        return thumbnail;
    }

    public ImageView getImageviewPlaceHolder() {
        return badge;
    }

    /** Sets the row's click listener and schedules a full rebind, which attaches it to the row. */
    public void setListener(IRecyclerViewClickListener listener) {
        // Calls no notifyPropertyChanged, only invalidateAll. A null listener is stored like any
        // other value.
        this.mListener = listener;
        invalidateAll();
    }

    public IRecyclerViewClickListener getListener() {
        return mListener;
    }

    /**
     * Returns whatever mContent last held, null until a value is stored.
     */
    public ContentEntity getContent() {
        return mContent;
    }
}
