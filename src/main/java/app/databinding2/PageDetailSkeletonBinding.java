/*
 * Shows or hides a page detail skeleton's shimmer layout based on a LiveData held by the
 * ContentDetailViewModel. setFeedItem stores the view model and sets bit 0x2, a change in the
 * observed LiveData sets 0x1 through m(), and j() sets 0x4 for a full rebind. b() takes and clears
 * the flags. If any of the three bits is set, it reads isExceptAlbumVisibleLD from the current
 * view model, passes it to s() as local field 0, passes its Integer value through p(), and applies
 * the result as the shimmer's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.awareness.ContentDetailViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class PageDetailSkeletonBinding extends ShimmerBinding7 {
  /**
   * These ids take slots 1 to 4 and the root shimmer layout takes slot 0, giving the array size 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.lmainLayout, 1);
    sViewsWithIds.put(R.id.layoutSkeletonPageDetail, 2);
    sViewsWithIds.put(R.id.viewMobilePageDetail, 3);
    sViewsWithIds.put(R.id.view_for_page_blog, 4);
  }

  public PageDetailSkeletonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PageDetailSkeletonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
    final LinearLayout layoutSkeletonPageDetail = (LinearLayout) bindings[2];
    final LinearLayout lmainLayout = (LinearLayout) bindings[1];
    final View viewForPageBlog = (View) bindings[4];
    final View viewMobilePageDetail = (View) bindings[3];
    this.shimmerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.j();
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setFeedItem(ContentDetailViewModel FeedItem) {
    this.mFeedItem = FeedItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    a(175);
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeFeedItemFeedLoadingStatus((androidx.lifecycle.LiveData<?>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFeedItemFeedLoadingStatus(androidx.lifecycle.LiveData<?> FeedItemFeedLoadingStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int feedItemFeedLoadingStatusViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<?> feedItemFeedLoadingStatus = null;
    ContentDetailViewModel feedItem = this.mFeedItem;
    Integer feedItemFeedLoadingStatusViewGONE = null;

    // The mask 0x7 covers all three bits, so a new view model, a LiveData change and a full rebind
    // all rerun this block.
    if ((dirtyFlags & 0x7L) != 0) {
        // With no view model the LiveData local stays null, and null is what s() and then p()
        // receive.
        if (feedItem != null) {
          feedItemFeedLoadingStatus = feedItem.isExceptAlbumVisibleLD;
        }
        s(0, feedItemFeedLoadingStatus);

        if (feedItemFeedLoadingStatus != null) {
          // The value is cast to Integer, so the LiveData must hold an Integer or null; any other
          // type throws ClassCastException here.
          feedItemFeedLoadingStatusViewGONE = (Integer) feedItemFeedLoadingStatus.getValue();
        }

        feedItemFeedLoadingStatusViewVISIBLEViewGONE = androidx.databinding.p_2.p(feedItemFeedLoadingStatusViewGONE);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.shimmerLayout.setVisibility(feedItemFeedLoadingStatusViewVISIBLEViewGONE);
    }
  }
}
