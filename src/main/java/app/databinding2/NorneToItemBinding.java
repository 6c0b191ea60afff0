/*
 * Binds one content row: title and author texts, an action area shown only for content of type
 * "event", a root background chosen between systemgrey6 and white from isNorneTo(), getHasRead()
 * and the badge flag, and a root click that passes the content to a listener. Each setter stores
 * its value and ORs a bit into dirtyFlags. b() takes and clears those bits under the object lock
 * and updates only the views whose mask they hit. j() sets bit 0x10, which every mask includes, so
 * the constructor's call to it makes the next pass fill every view.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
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
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class NorneToItemBinding extends ContentItemBinding implements OnClickListener$Listener {

  /**
   * Maps each view id to its slot in the array the private constructor reads; slots 4 to 16 come
   * from here, and slots 0 to 3 are not listed.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * Built once in the constructor and attached to rootLayout when b() sees bit 0x10.
   */
  public final a0_2 mCallback1;

  /**
   * Bits of pending work: 0x1 content, 0x4 badge flag, 0x8 click listener, 0x10 full rebind. It
   * starts at -1, but the constructor's j() call replaces that with 0x10.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.frameimageTitleMain, 4);
    VIEW_IDS.put(R.id.frameimagePlaceHolder, 5);
    VIEW_IDS.put(R.id.imageviewPlaceHolder, 6);
    VIEW_IDS.put(R.id.imageTitleMain, 7);
    VIEW_IDS.put(R.id.monthMonth, 8);
    VIEW_IDS.put(R.id.monthDate, 9);
    VIEW_IDS.put(R.id.txtRead, 10);
    VIEW_IDS.put(R.id.infoLayout, 11);
    VIEW_IDS.put(R.id.txtDetail, 12);
    VIEW_IDS.put(R.id.buttonNorneto, 13);
    VIEW_IDS.put(R.id.textViewDate, 14);
    VIEW_IDS.put(sdk.pendo.io.R.id.barrier, 15);
    VIEW_IDS.put(R.id.bottomBorder, 16);
  }

  public NorneToItemBinding(DataBindingComponent bindingComponent, View root) {
    // Passes 17 so the array covers slots 0 to 16, the highest index the private constructor
    // casts.
    this(bindingComponent, root, p_2.l(bindingComponent, root, 17, null, VIEW_IDS));
  }

  private NorneToItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[16], (CustomTextView_Semibold) bindings[13],
        (LinearLayout) bindings[1], (FrameLayout) bindings[5], (ImageView) bindings[7],
        (ImageView) bindings[6], (ConstraintLayout) bindings[0],
        (CustomTextView_Light_Event_Bottom) bindings[9], (CustomTextView_Bold_Event) bindings[8],
        (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2],
        (CustomTextView_Regular) bindings[14],
        (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3],
        (CustomTextView_Regular) bindings[12]);
    this.actionLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.detailView.setTag(this.detailView.getResources().getString(R.string.accessibility));
    this.ownerName.setTag(this.ownerName.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
    this.mCallback1 = new a0_2(this, 1, 2);
    // Marks everything dirty, so the next b() fills every view and attaches mCallback1.
    this.j();
  }

  @Override
  public final void j() {
    synchronized(this) {
        // Assigns rather than ORs. Earlier pending bits are replaced, which drops no work because
        // 0x10 passes every mask b() tests.
        dirtyFlags = 0x10L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
        // Any pending bit counts, including 0x8 from setClickListener, which b() itself never acts
        // on.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Returns false for every field id, so only the setters and j() ever mark work for b().
    return false;
  }

  @Override
  public final void setContent(ContentEntity Content) {
    this.content = Content;
    synchronized(this) {
      // Bit 0x1 lies in masks 0x11 and 0x15, so the next b() refreshes the title, author, event
      // area and background.
      dirtyFlags |= 0x1L;
    }
    a(111);
    o();
  }

  @Override
  public final void setShowBadge(Boolean ShowBadge) {
    this.highlighted = ShowBadge;
    synchronized(this) {
      // Bit 0x4 lies only in mask 0x15, so only the background is recomputed and the texts stay as
      // they are.
      dirtyFlags |= 0x4L;
    }
    a(156);
    o();
  }

  @Override
  public final void setClickListener(IRecyclerViewClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Bit 0x8 is in none of the masks b() tests, so no view changes; the listener is read from
      // the field when a click arrives.
      dirtyFlags |= 0x8L;
    }
    a(23);
    o();
  }

  @Override
  public final void setShowFooter(Boolean ShowFooter) {
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a setter running during this pass leaves its
      // bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContentEntity content = this.content;
    Boolean showBadge = this.highlighted;
    String contentTitle;
    String contentAuthorName;
    int eventVisibility;
    boolean requiresAck;
    // Locals keep placeholder values (0, null, false) when a mask misses, and the apply steps at
    // the end test the same masks, so those placeholders never reach a view.
    if ((dirtyFlags & 0x15L) != 0) {
      long contentDirty = dirtyFlags & 0x11L;
      if (contentDirty != 0) {
        String contentType;
        if (content != null) {
          contentTitle = content.getTitle();
          contentType = content.getType();
          contentAuthorName = content.getAuthorName();
        } else {
          contentAuthorName = null;
          contentTitle = null;
          contentType = null;
        }
        // Matched case-insensitively, so "Event" or "EVENT" counts; a null content or null type
        // passes false.
        boolean isEvent = p_2.q(contentType != null ? contentType.equalsIgnoreCase("event") : false);
        if (contentDirty != 0) {
          dirtyFlags |= isEvent ? 0x400L : 0x200L;
        }
        eventVisibility = isEvent ? View.VISIBLE : View.GONE;
      } else {
        eventVisibility = 0;
        contentAuthorName = null;
        contentTitle = null;
      }
      // isNorneTo() is read whenever content or the badge flag changed, and its outcome is
      // recorded as bit 0x1000 (true) or 0x800 in the local copy.
      requiresAck = p_2.q(content != null ? content.isNorneTo() : null);
      if ((dirtyFlags & 0x15L) != 0) {
        if (requiresAck) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    } else {
      eventVisibility = 0;
      contentAuthorName = null;
      requiresAck = false;
      contentTitle = null;
    }
    // true only when the content requires acknowledgement and has been read
    boolean acknowledgedRead;
    // getHasRead() is consulted only when the step above set 0x1000, that is when requiresAck was
    // true.
    if ((dirtyFlags & 0x1000L) != 0) {
      acknowledgedRead = p_2.q(content != null ? content.getHasRead() : null);
    } else {
      acknowledgedRead = false;
    }
    long ackDirty = dirtyFlags & 0x15L;
    if (ackDirty != 0) {
      // Clears the read state whenever requiresAck is false, so a read item without that flag
      // always takes the non-grey branch.
      if (!requiresAck) {
        acknowledgedRead = false;
      }
      if (ackDirty != 0) {
        if (acknowledgedRead) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    } else {
      acknowledgedRead = false;
    }
    // The badge value is read only when bit 0x100 marked the item as acknowledged and read;
    // otherwise false is used.
    boolean showBadgeValue = (dirtyFlags & 0x100L) != 0 ? p_2.q(showBadge) : false;
    long backgroundDirty = dirtyFlags & 0x15L;
    int backgroundColor;
    if (backgroundDirty != 0) {
      // grey background for read, acknowledged items while the badge is shown
      boolean highlighted = p_2.q(acknowledgedRead ? showBadgeValue : false);
      if (backgroundDirty != 0) {
        dirtyFlags |= highlighted ? 0x40L : 0x20L;
      }
      ConstraintLayout layout;
      int colorRes;
      if (highlighted) {
        layout = this.rootLayout;
        colorRes = R.color.systemgrey6;
      } else {
        layout = this.rootLayout;
        colorRes = R.color.white;
      }
      backgroundColor = p_2.e(colorRes, layout);
    } else {
      backgroundColor = 0;
    }

    if ((dirtyFlags & 0x11L) != 0) {
        this.actionLayout.setVisibility(eventVisibility);
        b0_2.T(this.detailView, contentTitle);
        b0_2.T(this.ownerName, contentAuthorName);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // A new ColorDrawable is created on every pass that hits mask 0x15, replacing the current
        // background.
        this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only on a full rebind (0x10); the callback object never changes, so later
        // passes do not need to reattach it.
        this.rootLayout.setOnClickListener(this.mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // content
    ContentEntity content = this.content;
    // clickListener
    IRecyclerViewClickListener clickListener = this.clickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    // Reads content and clickListener when the click arrives, so the latest setter values apply. A
    // null content is passed on as is, and the source id and view are not used.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {

        clickListener.onItemClick(content);
    }
  }
}
