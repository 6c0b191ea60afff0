/*
 * Binds one recent-search row: an image, a view whose visibility depends on the search type, an
 * icon for private sites, and the name as title. A click hands the row's Recent_search to the item
 * click listener. Setters store their variable and set a bit; b() takes the bits and reloads the
 * image when the loader, the placeholder or the search changes. It recomputes visibilities and
 * title only when the search itself changes or on a full rebind.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.images.ImageBindingAdapters;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class RecentSearchItemBinding5 extends RecentSearchBinding implements OnClickListener$Listener {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only contentLayout is found by id, in slot 5; slots 0 to 4 are matched by tag and have their
    // tags cleared in the constructor.
    sViewsWithIds.put(R.id.contentLayout, 5);
  }

  /**
   * Slot 0, the layout root; it is held here because b() attaches clickListener to it on a full
   * rebind.
   */
  public final ConstraintLayout rootLayout;
  public final com.google.android.material.datepicker.a0_2 clickListener;

  /**
   * Bits: 0x1 image loader, 0x2 placeholder, 0x4 item click listener, 0x8 recent search, 0x20 full
   * rebind; bits 0x40 to 0x800 are set only inside b().
   */
  public long mDirtyFlags = -1L;

  @SuppressWarnings("all")
  public RecentSearchItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, RecentSearchItemBinding5.sViewsWithIds));
  }
  private RecentSearchItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Simpplr_Round_Corner_ImageView_2dp) bindings[2]
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[3]
        , (CustomTextView_Semibold) bindings[4]
        );
    this.imageView.setTag(null);
    this.recyclerView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    j();
  }

  @Override
  public void j() {
    synchronized(this) {
        // Bit 0x20 is in every mask of b(), so the next pass redoes the image, visibilities, title
        // and click wiring.
        mDirtyFlags = 0x20L;
    }
    o();
  }

  @Override
  public boolean h() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void setItemClickListener(@Nullable IRecyclerViewClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
        // Bit 0x4 is in no mask of b(); the listener is read when a click arrives.
        mDirtyFlags |= 0x4L;
    }
    a(24);
    super.o();
  }
  @Override
  public void setRecentSearch(@Nullable Recent_search recentSearch) {
    this.mRecentSearch = recentSearch;
    synchronized (this) {
      // Bit 0x8 is in both 0x2b and 0x28, so a new search reloads the image and refreshes
      // visibilities and title.
      mDirtyFlags |= 0x8L;
    }
    // The variable's field id is not known, so all fields are notified.
    a(0);
    o();
  }

  @Override
  public void setImageLoader(@Nullable com.squareup.picasso.Picasso imageLoader) {
    this.mImageLoader = imageLoader;
    synchronized(this) {
        // Bits 0x1 and 0x2 reach only the image load, through mask 0x2b.
        mDirtyFlags |= 0x1L;
    }
    a(141);
    super.o();
  }
  @Override
  public void setPlaceholder(@Nullable Drawable placeholder) {
    this.mPlaceholder = placeholder;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    a(142);
    super.o();
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    // The bits are taken and cleared under the lock, so changes made during the pass set bits for
    // the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String recentSearchUrl = null;
    com.squareup.picasso.Picasso imageLoader = this.mImageLoader;
    android.graphics.drawable.Drawable placeholder = this.mPlaceholder;
    boolean recentSearchTypeEqualsStringIntFalseIntTrue = false;
    boolean recentSearchTypeEqualsString = false;
    Recent_search recentSearch = this.mRecentSearch;
    boolean recentSearchIsPrivateSite = false;
    java.lang.String recentSearchSearchId23 = null;
    java.lang.String recentSearchSearchId = null;
    boolean iconVisibilityUtilsRWithRecentSearchIsPrivateSite = false;
    int containerVisibilityGONEIntViewVISIBLEIntViewGONE = 0;
    int iconViewIntViewVISIBLEIntViewGONE = 0;

    if ((dirtyFlags & 0x2bL) != 0) {
      // img is read under the wider 0x2b mask because the image load needs it even when only the
      // loader or placeholder changed.
      recentSearchUrl = (recentSearch != null) ? recentSearch.img : null;

      if ((dirtyFlags & 0x28L) != 0) {
        // With a null search the three values stay false, false and null before they reach p_2.q
        // and the branches below.
        if (recentSearch != null) {
          recentSearchTypeEqualsString = recentSearch.type.equals("string");
          recentSearchSearchId = recentSearch.name;
          recentSearchIsPrivateSite = recentSearch.isPrivateSite();
        }
        recentSearchTypeEqualsStringIntFalseIntTrue = androidx.databinding.p_2.q(recentSearchTypeEqualsString);
        iconVisibilityUtilsRWithRecentSearchIsPrivateSite = androidx.databinding.p_2.q(recentSearchIsPrivateSite);
        if ((dirtyFlags & 0x28L) != 0) {
          dirtyFlags |= recentSearchTypeEqualsStringIntFalseIntTrue ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x28L) != 0) {
          dirtyFlags |= recentSearchSearchId == null ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x28L) != 0) {
          dirtyFlags |= iconVisibilityUtilsRWithRecentSearchIsPrivateSite ? 0x800L : 0x400L;
        }
        // When the p_2.q result for the "string" type check is true, the view in recyclerView is
        // GONE, otherwise VISIBLE; the private-site result shows or hides iconView the same way.
        containerVisibilityGONEIntViewVISIBLEIntViewGONE = recentSearchTypeEqualsStringIntFalseIntTrue ? View.GONE : View.VISIBLE;
        iconViewIntViewVISIBLEIntViewGONE = iconVisibilityUtilsRWithRecentSearchIsPrivateSite ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // A null name becomes an empty title rather than null.
      recentSearchSearchId23 = (recentSearchSearchId) == (null) ? "" : recentSearchSearchId;
    }
    if ((dirtyFlags & 0x2bL) != 0) {
      // The url, the loader, a color from R.color.systemgrey2 looked up through p_2.e with
      // imageView, and the placeholder all go to ImageBindingAdapters.loadImage; a null url is
      // still passed on.
      ImageBindingAdapters.loadImage(this.imageView, recentSearchUrl, imageLoader, androidx.databinding.p_2.e(R.color.systemgrey2, this.imageView), placeholder);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.recyclerView.setVisibility(containerVisibilityGONEIntViewVISIBLEIntViewGONE);
      this.iconView.setVisibility(iconViewIntViewVISIBLEIntViewGONE);
      kotlinx.coroutines.b0_2.T(this.titleView, recentSearchSearchId23);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    IRecyclerViewClickListener itemClickListener = this.mItemClickListener;
    Recent_search recentSearch = this.mRecentSearch;
    boolean itemClickListenerJavaLangObjectNull = false;

    // Listener and search are read at click time; with no listener the click does nothing.
    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
    if (itemClickListenerJavaLangObjectNull) {
      itemClickListener.onItemClick(recentSearch);
    }
  }
}
