/*
 * Binds one ContentEntity to an article card: the entity's title goes to the semibold subtitle
 * view, its read state picks the container background, and an "event" type shows the root layout.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views tied to them. The
 * container's click listener is mCallback26, and _internalCallbackOnClick hands the current entity
 * to the current listener.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;

import kotlinx.coroutines.b0_2;

public final class ArticleCardBinding extends ContentItemBinding3 implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener {

  /**
   * Maps view ids to slots 3 to 14 of the bindings array; slots 0, 1 and 2 are not in this table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frameimageTitleMain, 3);
    sViewsWithIds.put(R.id.frameimagePlaceHolder, 4);
    sViewsWithIds.put(R.id.imageviewPlaceHolder, 5);
    sViewsWithIds.put(R.id.imageTitleMain, 6);
    sViewsWithIds.put(R.id.monthMonth, 7);
    sViewsWithIds.put(R.id.monthDate, 8);
    sViewsWithIds.put(R.id.txtRead, 9);
    sViewsWithIds.put(R.id.infoLayout, 10);
    sViewsWithIds.put(R.id.txtDetail, 11);
    sViewsWithIds.put(R.id.textViewDate, 12);
    sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 13);
    sViewsWithIds.put(R.id.bottomBorder, 14);
  }

  public final a0_2 mCallback26;

  public ArticleCardBinding(DataBindingComponent bindingComponent, View root) {
    // 15 is the bindings array length, one more than the largest slot index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the superclass in its parameter order, not index order, and the tenth argument
    // is null, so that superclass field stays null.
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (CustomTextView_Light_Event_Bottom) bindings[8]
        , (CustomTextView_Bold_Event) bindings[7]
        , (CustomTextView_Semibold) bindings[2]
        , (CustomTextView_Regular) bindings[12]
        , null
        , (CustomTextView_Regular) bindings[11]
        );
    // views that have ids but are not kept as fields
    Barrier barrier = (Barrier) bindings[13];
    View bottomBorder = (View) bindings[14];
    FrameLayout frameImageTitle = (FrameLayout) bindings[3];
    LinearLayout infoLayout = (LinearLayout) bindings[10];
    CustomTextView_Semibold readText = (CustomTextView_Semibold) bindings[9];
    this.layoutRoot.setTag(null);
    this.contentContainer.setTag(null);
    // Unlike the two views above, the subtitle view's tag is not cleared but set to the
    // accessibility string resource.
    this.subtitleSemiboldText.setTag(this.subtitleSemiboldText.getResources().getString(R.string.accessibility));
    // Storing this binding on the root under R.id.dataBinding lets code that holds only the root
    // view get the binding back.
    root.setTag(R.id.dataBinding, this);
    mCallback26 = new a0_2(this, 1, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so pending entity or listener bits are dropped. That is
        // harmless because 0x4 is inside every mask executeBindings tests.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setEntity(ContentEntity Entity) {
    this.entity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }
  @Override
  public final void setListener(IRecyclerViewClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      // No view depends on bit 0x2; a new listener takes effect because the click handler reads
      // this.listener when the tap happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Returns false for every input, so editing fields of the same ContentEntity object does not
    // refresh the card; call setEntity again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setter that runs during this pass
      // sets its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int rootLayoutISEventBooleanGoneGone = 0;
    java.lang.String entityTitle = null;
    boolean entityIsEventString = false;
    java.lang.String entityType = null;
    boolean entityHasRead = false;
    java.lang.Boolean entityHasRead_1 = null;
    int rootContainerLayoutColor = 0;
    ContentEntity entity = this.entity;

    // Mask 0x5 holds for a new entity (0x1) or a full rebind (0x4). With a null entity the title
    // and type stay null and hasRead stays false, so the card is white, the root layout is hidden
    // and a null title is passed on.
    if ((dirtyFlags & 0x5L) != 0) {
                if (entity != null) {
                    entityTitle = entity.getTitle();
                    entityHasRead_1 = entity.getHasRead();
                    entityType = entity.getType();
                }

                // safeUnbox turns a null getHasRead result into false, so a missing read state
                // counts as unread.
                entityHasRead = safeUnbox(entityHasRead_1);
            if((dirtyFlags & 0x5L) != 0) {
                if(entityHasRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The match ignores case, so a type of "EVENT" makes the root layout VISIBLE,
                // while "news" or a null type makes it GONE.
                entityIsEventString = entityType != null ? entityType.equalsIgnoreCase("event") : false;

                // read items get the grey background, unread ones white
                rootContainerLayoutColor = e(entityHasRead ? R.color.systemgrey6 : R.color.white, contentContainer);
            entityIsEventString = safeUnbox(entityIsEventString);
            if((dirtyFlags & 0x5L) != 0) {
                if(entityIsEventString) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            rootLayoutISEventBooleanGoneGone = entityIsEventString ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The click listener is attached only on a full rebind, which after construction comes
        // from invalidateAll; entity or listener changes alone leave it in place.
        this.contentContainer.setOnClickListener(mCallback26);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.layoutRoot.setVisibility(rootLayoutISEventBooleanGoneGone);
        this.contentContainer.setBackground(new ColorDrawable(rootContainerLayoutColor));
        b0_2.T(subtitleSemiboldText, entityTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    ContentEntity entity = this.entity;
    IRecyclerViewClickListener listener = this.listener;
    boolean listenerJavaLangObjectNull = false;

    // With no listener the tap is dropped; if a listener is set, a null entity is still passed to
    // it. sourceId and the clicked view are not used.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
        listener.onItemClick(entity);
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before the
   * first bind.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): listener
      flag 2 (0x4L): full rebind
      flags 3-4 (0x8L, 0x10L): entity.hasRead
      flags 5-6 (0x20L, 0x40L): entity.type is "event"
    flag mapping end*/
}
