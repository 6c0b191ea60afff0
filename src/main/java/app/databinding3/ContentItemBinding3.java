/*
 * Binds one content card row to a ContentEntity, an expanded flag and a click listener. Each
 * setter stores its value and sets one bit in dirtyFlags. b() later reads and clears those bits
 * and updates only the views tied to them. The info LinearLayout is shown only when the content's
 * type is "event", and the title goes into semiboldText. clmainLayout is painted grey only when
 * isNorneTo, getOnOff and the expanded flag are all true, and white otherwise.
 * _internalCallbackOnClick hands whatever content is current to the listener.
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

/**
 * Dirty bits are 0x1 for content, 0x4 for expanded, 0x8 for the click listener and 0x10 for a full
 * rebind. Bits from 0x20 upward are set only on b()'s local copy, to record which branch each
 * derived value took.
 */
public final class ContentItemBinding3 extends EventCardBinding2 implements OnClickListener.Listener {

  // Maps layout view ids to their index in the bindings array.
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  static {
    viewIdIndex.put(R.id.frameimageTitleMain, 3);
    viewIdIndex.put(R.id.frameimagePlaceHolder, 4);
    viewIdIndex.put(R.id.imageviewPlaceHolder, 5);
    viewIdIndex.put(R.id.imageTitleMain, 6);
    viewIdIndex.put(R.id.monthMonth, 7);
    viewIdIndex.put(R.id.monthDate, 8);
    viewIdIndex.put(R.id.txtRead, 9);
    viewIdIndex.put(R.id.infoLayout, 10);
    viewIdIndex.put(R.id.txtDetail, 11);
    viewIdIndex.put(R.id.buttonNorneto, 12);
    viewIdIndex.put(R.id.textViewDate, 13);
    viewIdIndex.put(sdk.pendo.io.R.id.barrier, 14);
    viewIdIndex.put(R.id.bottomBorder, 15);
  }
  // variables
  public long dirtyFlags = -1L;
  /**
   * Built from this binding and the numbers 1 and 5. b() attaches it to clmainLayout only when the
   * full-rebind bit 0x10 is dirty.
   */
  public final com.google.android.material.datepicker.a0_2 callback;
  /**
   * Passes root, a slot count of 16 and viewIdIndex to p_2.l, then hands the returned Object[] to
   * the private constructor.
   */
  public ContentItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 16, null, viewIdIndex));
  }
  /**
   * Slots 3 to 15 follow viewIdIndex, so bindings[15] is the bottomBorder entry. Slots 0 to 2 have
   * no id entry and are tagged here instead. j() is called after callback is assigned, so the 0x10
   * bit it sets can attach a non-null callback in b().
   */
  private ContentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[15]
        , (CustomTextView_Semibold) bindings[12]
        , (LinearLayout) bindings[1]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (CustomTextView_Light_Event_Bottom) bindings[8]
        , (CustomTextView_Bold_Event) bindings[7]
        , (CustomTextView_Semibold) bindings[2]
        , (CustomTextView_Regular) bindings[13]
        , null
        , (CustomTextView_Regular) bindings[11]
        );
    this.linearLayout.setTag(null);
    this.clmainLayout.setTag(null);
    // semiboldText carries the accessibility string as its tag, unlike the other views, whose tags
    // are cleared.
    this.semiboldText.setTag(semiboldText.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
    // listeners
    callback = new com.google.android.material.datepicker.a0_2(this, 1, 5);
    j();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    ContentEntity content = this.mContent;
    IRecyclerViewClickListener clickListener = this.mClickListener10;
    if (clickListener != null) {
      clickListener.onItemClick(content);
    }
  }

  @Override
  public final void j() {
    synchronized(this) {
        dirtyFlags = 16L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void setClickListener(IRecyclerViewClickListener clickListener) {
    this.mClickListener10 = clickListener;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    a(23);
    o();
  }

  @Override
  public final void setContent(ContentEntity content) {
    // Bit 0x1 refreshes the event row's visibility, the title and the background.
    this.mContent = content;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    a(111);
    o();
  }

  @Override
  public final void setExpanded(Boolean expanded) {
    // The value is stored in mIsSelected. Its bit 0x4 is tested only in the background-colour
    // groups, so expanding never touches the title or the row visibility.
    this.mIsSelected = expanded;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    a(156);
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void setSelectedState(Boolean selectedState) {}

  @Override
  public final void b() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ContentEntity content = this.mContent;
    Boolean isExpanded = this.mIsSelected;
    String contentTitle;
    int textViewVisibility;
    boolean isNorneTo;

    // 0x15 covers content, expanded and full rebind. Title and type are read only when content or
    // a full rebind is dirty (0x11).
    if ((dirtyFlags & 0x15L) != 0L) {
        long typeDirty = dirtyFlags & 0x11L;
        if (typeDirty != 0L) {
            String contentGetType;
            if (content != null) {
                contentTitle = content.getTitle();
                contentGetType = content.getType();
            } else {
                contentTitle = null;
                contentGetType = null;
            }
            // The comparison ignores case, so "Event" also shows the info row. A null content or
            // type passes false here.
            boolean isEvent = androidx.databinding.p_2.q(contentGetType != null ? contentGetType.equalsIgnoreCase("event") : false);
            if (typeDirty != 0L) {
                dirtyFlags |= isEvent ? 0x400L : 0x200L;
            }
            textViewVisibility = isEvent ? View.VISIBLE : View.GONE;
        } else {
            textViewVisibility = 0;
            contentTitle = null;
        }
        // A null isNorneTo counts as false.
        isNorneTo = androidx.databinding.p_2.q(content != null ? content.isNorneTo() : null);
        if ((dirtyFlags & 0x15L) != 0L) {
            if (isNorneTo) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
    } else {
        textViewVisibility = 0;
        isNorneTo = false;
        contentTitle = null;
    }

    boolean contentEnable;
    // getOnOff is read only when isNorneTo was true, the case that set 0x1000.
    if ((dirtyFlags & 0x1000L) != 0L) {
        contentEnable = androidx.databinding.p_2.q(content != null ? content.getOnOff() : null);
    } else {
        contentEnable = false;
    }
    long norneToDirty = dirtyFlags & 0x15L;
    if (norneToDirty != 0L) {
        // contentEnable is forced false unless isNorneTo holds, so the highlight needs both flags.
        if (!isNorneTo) {
            contentEnable = false;
        }
        if (norneToDirty != 0L) {
            if (contentEnable) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
    } else {
        contentEnable = false;
    }
    // The expanded value is read only when contentEnable set 0x100.
    boolean isExpandedBool = (dirtyFlags & 0x100L) != 0L ? androidx.databinding.p_2.q(isExpanded) : false;

    long backgroundDirty = dirtyFlags & 0x15L;
    int backgroundColor;
    if (backgroundDirty != 0L) {
        // Worked case: isNorneTo true, getOnOff true and expanded true give highlighted and
        // systemgrey6. If any one of them is false, the colour is white.
        boolean highlighted = androidx.databinding.p_2.q(contentEnable ? isExpandedBool : false);
        if (backgroundDirty != 0L) {
            dirtyFlags |= highlighted ? 0x40L : 0x20L;
        }
        ConstraintLayout colorView;
        int colorId;
        if (highlighted) {
            colorView = this.clmainLayout;
            colorId = R.color.systemgrey6;
        } else {
            colorView = this.clmainLayout;
            colorId = R.color.white;
        }
        backgroundColor = androidx.databinding.p_2.e(colorId, colorView);
    } else {
        backgroundColor = 0;
    }

    // Only a content change or a full rebind updates the row visibility and title.
    if ((dirtyFlags & 0x11L) != 0L) {
        this.linearLayout.setVisibility(textViewVisibility);
        kotlinx.coroutines.b0_2.T(this.semiboldText, contentTitle);
    }
    if ((dirtyFlags & 0x15L) != 0L) {
        this.clmainLayout.setBackground(new ColorDrawable(backgroundColor));
    }
    // The click callback is set only on a full rebind, not on content or expand changes.
    if ((dirtyFlags & 0x10L) != 0L) {
        this.clmainLayout.setOnClickListener(callback);
    }
  }
}
