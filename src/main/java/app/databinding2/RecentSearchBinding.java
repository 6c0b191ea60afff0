/*
 * Binds one recent search row: a rounded image, a title and an icon inside a RelativeLayout. Its
 * layout variables are a placeholder Drawable, a Picasso loader, the Recent_search record and a
 * click listener, all set through abstract setters.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class RecentSearchBinding extends androidx.databinding.p_2 {
  public Drawable mPlaceholder;

  public Recent_search mRecentSearch;

  public com.squareup.picasso.Picasso mImageLoader;

  public IRecyclerViewClickListener mItemClickListener;

  public final Simpplr_Round_Corner_ImageView_2dp imageView;

  public final CustomTextView_Semibold titleView;

  /**
   * Holds a RelativeLayout, as its declared type shows, whatever its name suggests.
   */
  public final RelativeLayout recyclerView;

  public final ImageView iconView;

  /**
   * The parameter order (image, layout, icon, title) differs from the field order above, so
   * callers must follow this signature rather than the declarations.
   */
  public RecentSearchBinding(Object _bindingComponent, View _root,
      Simpplr_Round_Corner_ImageView_2dp imageView, RelativeLayout recyclerView,
      ImageView iconView, CustomTextView_Semibold titleView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setPlaceholder(Drawable placeholder);

  public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

  public abstract void setRecentSearch(Recent_search recentSearch);

  /**
   * Only recentSearch has a getter here; the other variables are read through their public fields.
   */
  public Recent_search getRecentSearch() {
    return mRecentSearch;
  }

  public abstract void setItemClickListener(IRecyclerViewClickListener itemClickListener);
}
