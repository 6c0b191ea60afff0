/*
 * Binds one list item, its title and type, plus a click listener onto an event card. Each setter
 * records its own bit in dirtyFlags. b() takes and clears those bits under the lock, then writes
 * only what the bits call for: the container's visibility and the title when the item changed, and
 * the root's click handler on a full refresh. A click reads the current listener and item and
 * forwards the item to the listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class EventCardBinding2 extends EventCardBinding implements OnClickListener$Listener {

  /**
   * Maps view ids to slots 3 to 14 of the 15-slot array that the public constructor passes to
   * p_2.l. Slots 0 to 2 are the views the private constructor reads and untags.
   */
  public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

  /**
   * Bit 0x1 means the item changed, 0x2 the listener and 0x4 a full refresh, which j() sets. b()
   * tests the masks 0x5 and 0x4, so 0x2 alone writes nothing there.
   */
  public long dirtyFlags = -1L;

  /**
   * Handed to rootLayout.setOnClickListener in b(), so it must be a View.OnClickListener; it is
   * built with this binding as its first argument.
   */
  public final a0_2 mCallback1;

  static {
    VIEW_INDICES.put(R.id.frameimageTitleMain, 3);
    VIEW_INDICES.put(R.id.frameimagePlaceHolder, 4);
    VIEW_INDICES.put(R.id.imageviewPlaceHolder, 5);
    VIEW_INDICES.put(R.id.imageTitleMain, 6);
    VIEW_INDICES.put(R.id.monthMonth, 7);
    VIEW_INDICES.put(R.id.monthDate, 8);
    VIEW_INDICES.put(R.id.infoLayout, 9);
    VIEW_INDICES.put(R.id.txtDetail, 10);
    VIEW_INDICES.put(R.id.btnNorneTo, 11);
    VIEW_INDICES.put(R.id.textViewDate, 12);
    VIEW_INDICES.put(sdk.pendo.io.R.id.barrier, 13);
    VIEW_INDICES.put(R.id.bottomBorder, 14);
  }

  public EventCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, p_2.l(bindingComponent, root, 15, null, VIEW_INDICES));
  }

  // views are looked up once and handed to the superclass
  private EventCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (CustomTextView_Semibold) bindings[11], (LinearLayout) bindings[1],
        (FrameLayout) bindings[4],
        (ImageView) bindings[6],
        (ImageView) bindings[5],
        (CustomTextView_Light_Event_Bottom) bindings[8],
        (CustomTextView_Bold_Event) bindings[7],
        (ConstraintLayout) bindings[0],
        (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2],
        (CustomTextView_Regular) bindings[12],
        (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[10]);
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Unlike the other two views, this one is tagged with a string resource instead of
        // cleared.
        this.semiboldTextView.setTag(this.semiboldTextView.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new a0_2(this, 1, 2);
    j();
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void j() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    o();
  }

  // whether bindings are still pending
  @Override
  public final boolean h() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setListener(IRecyclerViewClickListener Listener) {
    // No view needs rewriting for a new listener, because the click method reads mListener at
    // click time.
    this.mListener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    a(23);
    o();
  }

  @Override
  public final void setItem(ListOfItems item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 1 is the item bit that the 0x5 masks of the rebind read.
      dirtyFlags |= 0x1L;
    }
    o();
  }

    // applies pending changes to the views
  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
      // sets fresh bits for the next pass instead of having them cleared.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    ListOfItems item = mItem;
    java.lang.String eventItemItemType = null;

    int bindingCollectionItemViewVisibility = 0;

    // Both 0x1 (new item) and 0x4 (full refresh) match here, so the first pass after construction
    // reads the item even if none was set.
    if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          // read event.item.title and event.item.type
          itemTitle = item.getTitle();
          eventItemItemType = item.getType();
        }

        // read event.item.type.equalsIgnoreCase("event")
        boolean itemTypeIsEvent = p_2.q(eventItemItemType != null ? eventItemItemType.equalsIgnoreCase(eventConstant) : false);
        if((dirtyFlags & 0x5L) != 0) {
            if(itemTypeIsEvent) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read event.item.type.equalsIgnoreCase("event") ? View.VISIBLE : View.GONE
        bindingCollectionItemViewVisibility = ((itemTypeIsEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.containerLayout.setVisibility(bindingCollectionItemViewVisibility);
      kotlinx.coroutines.b0_2.T(this.semiboldTextView, itemTitle);
    }
    // The click handler is attached only on a full refresh, because mCallback1 never changes after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // listener
    IRecyclerViewClickListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // event.item
    ListOfItems item = mItem;

    // Neither sourceId nor the clicked view is used. With no listener the click does nothing, and
    // a null item is forwarded as it is.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.onItemClick(item);
    }
  }

  // reacts to changes of observed fields; nothing is observed here
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Always returns false, since this binding registers no observed fields.
    return false;
  }

  /**
   * Compared with equalsIgnoreCase, so the stored lower case does not limit the matches.
   */
  private static final String eventConstant = "event";
}
