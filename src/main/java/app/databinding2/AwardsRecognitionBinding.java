/*
 * Binds the awards and recognition layout. A static table maps layout view ids to slots in the
 * bindings array, and the constructor hands those slots to the superclass as typed views.
 * executeBindings then applies a fixed background and the brand text colour. Nothing here is
 * observed, so the only dirty bit is the one set by invalidateAll, and the styling runs on the
 * first rebind after construction or after any later invalidateAll.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.image.DrawableHelper;
import app.core.state.AppPreferences;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class AwardsRecognitionBinding extends PullRefreshRecyclerBinding {

  /**
   * Each entry sends a view id to its slot in the 25-slot array filled by mapBindings. Slots 0 to
   * 2 have no entry, so those views are found through their binding tags instead. Example:
   * R.id.recyclerViewAwards lands in slot 16 and is cast to RecyclerView below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clBorderAbove, 3);
    sViewsWithIds.put(R.id.aboveBorder1, 4);
    sViewsWithIds.put(R.id.aboveBorder2, 5);
    sViewsWithIds.put(R.id.aboveBorder3, 6);
    sViewsWithIds.put(R.id.clTextRecognition, 7);
    sViewsWithIds.put(R.id.txtRecognition, 8);
    sViewsWithIds.put(R.id.blankView2, 9);
    sViewsWithIds.put(R.id.border1, 10);
    sViewsWithIds.put(R.id.clFirstToRecognize, 11);
    sViewsWithIds.put(R.id.txtFirstToRecognize, 12);
    sViewsWithIds.put(R.id.txtRecognizeForSkill, 13);
    sViewsWithIds.put(R.id.clAwardList, 14);
    sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 15);
    sViewsWithIds.put(R.id.recyclerViewAwards, 16);
    sViewsWithIds.put(R.id.borderEnd, 17);
    sViewsWithIds.put(R.id.viewGroup1, 18);
    sViewsWithIds.put(R.id.blankView, 19);
    sViewsWithIds.put(R.id.clBorderBelow, 20);
    sViewsWithIds.put(R.id.border2, 21);
    sViewsWithIds.put(R.id.border3, 22);
    sViewsWithIds.put(R.id.border4, 23);
    sViewsWithIds.put(R.id.viewGroup2, 24);
  }

  public AwardsRecognitionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }
  private AwardsRecognitionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (PullRefreshLayout) bindings[15]
      , (View) bindings[19]
      , (View) bindings[17]
      , (CustomTextView_Semibold) bindings[1]
      , (ConstraintLayout) bindings[14]
      , (ConstraintLayout) bindings[3]
      , (ConstraintLayout) bindings[11]
      , (ConstraintLayout) bindings[0]
      , (RecyclerView) bindings[16]
      , (CustomTextView_Semibold) bindings[12]
      , (CustomTextView_Regular) bindings[8]
      , (CustomTextView_Regular) bindings[13]
      , (CustomTextView_Semibold) bindings[2]
      , (Group) bindings[18]
      , (Group) bindings[24]
      );
    // Clears the binding tags these three views carried in the layout, now that they are held as
    // fields.
    this.titleText.setTag(null);
    this.sectionFour.setTag(null);
    this.actionText.setTag(null);
    // Stores this binding on the root view so it can be fetched from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with just bit 0x1, the only bit executeBindings
        // tests.
        mDirtyFlags2 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags2 != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for every field id, because executeBindings registers nothing to observe.
   */
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a mark made during this pass schedules
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags2;
      mDirtyFlags2 = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      this.titleText.setBackground(DrawableHelper.createDrawable(4));
      // Color.parseColor throws IllegalArgumentException if the stored brand colour string is not
      // in a format it accepts.
      this.actionText.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
    }
  }

  public long mDirtyFlags2 = 0xffffffffffffffffL;
}
