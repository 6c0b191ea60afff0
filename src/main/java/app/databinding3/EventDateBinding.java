/*
 * Binds one content row: setters store a ContentEntity, two Boolean flags and a click listener,
 * then each ORs its own bit into mDirtyFlags under the object lock and calls o(). b() takes and
 * clears those bits and updates only the views whose inputs changed. It derives the background
 * colour of itemLayout, the visibility of two indicator views and the subtitle text from the
 * entity together with the favorite and highlighted flags. itemLayout receives clickListener11,
 * which is built with this binding. The binding implements the Listener callback that hands the
 * current entity to the click listener.
 */
package app.databinding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;

public final class EventDateBinding extends ContentItemBinding5 implements OnClickListener.Listener {

  /**
   * Maps each layout view id to its slot in the fourteen-slot bindings array; slots 0 to 3 have no
   * id entry here.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  // Dirty bits: 0x01 content, 0x02 favorite, 0x04 highlighted, 0x08 click listener, 0x10 full rebind.
  public long mDirtyFlags = -1L;

  /**
   * Taken from slot 1; it is shown or hidden together with authorText by the indicator visibility
   * worked out in b().
   */
  public final View mboundView1;

  /**
   * Built once in the constructor with this binding, and attached to itemLayout only when b() sees
   * the full-rebind bit 0x10.
   */
  public final com.google.android.material.datepicker.a0_2 clickListener11;

  static {
    viewIds.put(R.id.frameimageTitleMain, 4);
    viewIds.put(R.id.frameimagePlaceHolder, 5);
    viewIds.put(R.id.imageviewPlaceHolder, 6);
    viewIds.put(R.id.imageTitleMain, 7);
    viewIds.put(R.id.dateLayout, 8);
    viewIds.put(R.id.monthMonth, 9);
    viewIds.put(R.id.monthDate, 10);
    viewIds.put(R.id.rLayoutOthers, 11);
    viewIds.put(R.id.textViewDate, 12);
    viewIds.put(R.id.view, 13);
  }

  /**
   * Passes the array returned by l, sized 14 and keyed by viewIds, on to the private constructor.
   */
  public EventDateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 14, null, viewIds));
  }

  /**
   * Hands the slots to the superclass, clears the tags on the views this class writes to, and
   * stores this binding on root under R.id.dataBinding.
   */
  private EventDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[8], (FrameLayout) bindings[5],
        (ImageView) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[0],
        (CustomTextView_Light_Event_Bottom) bindings[10], (CustomTextView_Bold_Event) bindings[9],
        (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[12],
        (CustomTextView_Semibold) bindings[2], (View) bindings[13]);
    this.itemLayout.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.subtitleText.setTag(null);
    this.authorText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener11 = new com.google.android.material.datepicker.a0_2(this, 1, 5);
    // j() replaces the initial -1 with 0x10; every mask tested in b() includes 0x10, so the first
    // b() still updates every view.
    j();
  }

  /**
   * Ignores sourceId and the view, and reads content and clickListener at click time, so values
   * set after the last b() are still used; with no listener the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    ContentEntity entity = this.content;
    IRecyclerViewClickListener listener = this.clickListener;
    if (listener != null) {
      listener.onItemClick(entity);
    }
  }

  /**
   * Copies and clears mDirtyFlags under the lock, so a bit marked while this runs is kept for the
   * next pass; masks 0x11, 0x13 and 0x15 join each input's bit with 0x10 so a full rebind
   * refreshes every view.
   */
  @Override
  public final void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ContentEntity entity = this.content;
    Boolean favorite = this.favorite;
    Boolean highlighted = this.highlighted;
    Boolean noValue = null;
    String contentTitle = (dirtyFlags & 0x11L) != 0L && entity != null ? entity.getTitle() : null;
    // Extra bits go into the local copy only: 0x400 (1024) marks a favorite and 0x40 (64) a
    // highlighted item, and the 0x440 test below reads isNorneTo from the entity only when one of
    // them is set.
    long favoriteFlags = dirtyFlags & 0x13L;
    int color = 0;
    boolean isFavorite;
    if (favoriteFlags != 0L) {
      isFavorite = androidx.databinding.p_2.q(favorite);
      if (favoriteFlags != 0L) {
        dirtyFlags |= isFavorite ? 1024L : 512L;
      }
    } else {
      isFavorite = false;
    }
    long highlightedFlags = dirtyFlags & 0x15L;
    boolean isHighlighted;
    if (highlightedFlags != 0L) {
      isHighlighted = androidx.databinding.p_2.q(highlighted);
      if (highlightedFlags != 0L) {
        dirtyFlags |= isHighlighted ? 64L : 32L;
      }
    } else {
      isHighlighted = false;
    }
    boolean norneTo;
    // Example: with content set, favorite true and highlighted false, bits 0x400 and 0x20 are
    // added, so 0x440 matches and isNorneTo is read; with neither flag true the entity is not
    // asked and norneTo stays false.
    if ((dirtyFlags & 0x440L) != 0L) {
      norneTo = androidx.databinding.p_2.q(entity != null ? entity.isNorneTo() : null);
    } else {
      norneTo = false;
    }
    long backgroundFlags = dirtyFlags & 0x15L;
    boolean highlightedNorneTo;
    // highlightedNorneTo equals norneTo only for highlighted items; when true it adds 0x1000
    // (4096), one of the two bits that allow getHasRead to be read below.
    if (backgroundFlags != 0L) {
      if (isHighlighted) {
        highlightedNorneTo = norneTo;
      } else {
        highlightedNorneTo = false;
      }
      if (backgroundFlags != 0L) {
        dirtyFlags |= highlightedNorneTo ? 4096L : 2048L;
      }
    } else {
      highlightedNorneTo = false;
    }
    long indicatorFlags = dirtyFlags & 0x13L;
    // From here on norneTo only holds for favorite content.
    if (indicatorFlags != 0L) {
      if (!isFavorite) {
        norneTo = false;
      }
      if (indicatorFlags != 0L) {
        dirtyFlags |= norneTo ? 256L : 128L;
      }
    } else {
      norneTo = false;
    }
    int hasRead;
    // hasRead is read only when 0x100 (favorite and norneTo) or 0x1000 (highlighted and norneTo)
    // was set above; otherwise it stays 0.
    if ((dirtyFlags & 0x1100L) != 0L) {
      hasRead = androidx.databinding.p_2.q(entity != null ? entity.getHasRead() : noValue) ? 1 : 0;
    } else {
      hasRead = 0;
    }
    long visibilityFlags = dirtyFlags & 0x13L;
    int indicatorVisibility;
    // showIndicator comes from norneTo combined with hasRead; when it is false both indicator
    // views get 8 (View.GONE), otherwise 0 (View.VISIBLE).
    if (visibilityFlags != 0L) {
      boolean showIndicator = androidx.databinding.p_2.q(norneTo ? hasRead != 0 : false);
      if (visibilityFlags != 0L) {
        dirtyFlags |= showIndicator ? 65536L : 32768L;
      }
      if (!showIndicator) {
        indicatorVisibility = 8;
      } else {
        indicatorVisibility = 0;
      }
    } else {
      indicatorVisibility = 0;
    }
    long colorFlags = dirtyFlags & 0x15L;
    // color first holds hasRead only for highlighted norneTo items, so a highlighted, norneTo,
    // read item picks R.color.systemgrey6 and every other item picks R.color.white; the result of
    // e then replaces color before it reaches ColorDrawable.
    if (colorFlags != 0L) {
      if (highlightedNorneTo) {
        color = hasRead;
      }
      boolean greyBackground = androidx.databinding.p_2.q(color != 0);
      if (colorFlags != 0L) {
        dirtyFlags |= greyBackground ? 16384L : 8192L;
      }
      ConstraintLayout colorView;
      int colorRes;
      if (greyBackground) {
        colorView = this.itemLayout;
        colorRes = R.color.systemgrey6;
      } else {
        colorView = this.itemLayout;
        colorRes = R.color.white;
      }
      color = androidx.databinding.p_2.e(colorRes, colorView);
    }
    if ((dirtyFlags & 0x15L) != 0L) {
      this.itemLayout.setBackground(new ColorDrawable(color));
    }
    // The listener object is attached only on a full rebind; a later setClickListener does not
    // attach it again.
    if ((0x10L & dirtyFlags) != 0L) {
      this.itemLayout.setOnClickListener(clickListener11);
    }
    if ((dirtyFlags & 0x13L) != 0L) {
      this.mboundView1.setVisibility(indicatorVisibility);
      this.authorText.setVisibility(indicatorVisibility);
    }
    // The subtitle is the entity title, or null when no entity is set.
    if ((dirtyFlags & 0x11L) != 0L) {
      kotlinx.coroutines.b0_2.T(this.subtitleText, contentTitle);
    }
  }

  /**
   * True while any bit is pending, including the initial -1 or a bit marked by a setter.
   */
  @Override
  public final boolean h() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Assigns rather than ORs, dropping pending bits, because 0x10 alone already reaches every view
   * update in b().
   */
  @Override
  public final void j() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    o();
  }

  /**
   * The new listener is used on the next click, because _internalCallbackOnClick reads this field
   * each time.
   */
  @Override
  public final void setClickListener(IRecyclerViewClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    a(23);
    o();
  }

  @Override
  public final void setContent(ContentEntity content) {
    // Each setter stores its value before marking its bit, so a b() that sees the bit also finds
    // the value in place.
    this.content = content;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(111);
    o();
  }

  @Override
  public final void setHighlighted(Boolean highlighted) {
    this.highlighted = highlighted;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    a(158);
    o();
  }

  @Override
  public final void setFavorite(Boolean favorite) {
    this.favorite = favorite;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
