/*
 * Binds a card layout to a TopData item: a title, a subtype, an optional second line, a rounded
 * image and a whole-card click. Each setter stores its value, sets one dirty bit (image target
 * 0x1, item 0x2, placeholder 0x4, click listener 0x8, context 0x10) and requests a rebind, while
 * invalidateAll sets 0x20. executeBindings then updates only the views whose bit mask matches. The
 * click path reads the current item and listener at click time, so the listener bit alone changes
 * no views.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.events3.TopData;
import app.imageloader.ImageLoader;
import text.TextChecks;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class ContentCardBinding3 extends CardImageBinding  implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener {

  /**
   * Only the image wrapper is found by id, in slot 5. Slots 0 to 4 come from binding tags and are
   * passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_image_layout, 5);
  }
  /**
   * Click handler for the container, built once here and attached only when invalidateAll's bit
   * 0x20 is set.
   */
  public final com.google.android.material.datepicker.a0_2 mCallback6;

  public ContentCardBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ContentCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (Simpplr_Round_Corner_ImageView_2dp) bindings[1]
      , (ConstraintLayout) bindings[0]
      , null
      , (CustomTextView_Semibold) bindings[3]
      , (CustomTextView_Regular) bindings[2]
      , (CustomTextView_Regular) bindings[4]
      );
    this.roundImage.setTag(null);
    this.container.setTag(null);
    this.subtitleText.setTag(null);
    this.dateText.setTag(null);
    this.countText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback6 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is part of every mask tested in executeBindings, so it refreshes all views and
        // also attaches the container click handler.
        mDirtyFlags = 0x20L;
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
  public final void setImageTarget(com.squareup.picasso.Picasso ImageTarget) {
        this.mImageTarget = ImageTarget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        requestRebind();
  }
  @Override
  public final void setItem(TopData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        requestRebind();
  }
  @Override
  public final void setPlaceholder(Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        requestRebind();
  }
  @Override
  public final void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        requestRebind();
  }
  @Override
  public final void setClickListener(IRecyclerViewClickListener ClickListener) {
    // Bit 0x8 appears in no mask in executeBindings, so this rebind changes no views; the new
    // listener is simply used by the next click.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.squareup.picasso.Picasso imageTarget = mImageTarget;
    TopData item = mItem;
    String itemTitle = null;
    String itemGetImgUrl = null;
    Drawable placeholder = mPlaceholder;
    boolean stringItemTitleNull64 = false;
    String itemSubType = null;
    boolean stringItemSubTypeNull = false;
    Context context = mContext;
    String itemSecondLineForContentPage = null;
    boolean stringItemSecondLineNull = false;
    int countTextVisibility = 0;
    String itemTitleJavaLangStringNullItemTitle = null;
    String itemSubTypeJavaLangStringNullItemSubType = null;
    String itemSecondLineJavaLangStringNullItemSecondLine = null;

    // 0x37 is every setter bit except the click listener's 0x8, since each value read here feeds a
    // view.
    if ((dirtyFlags & 0x37L) != 0) {

        // Item or invalidate bit: read the title and subtype. Example: a null title with subtype
        // "News" sets stringItemTitleNull64, so below subtitleText gets "" and dateText gets
        // "News".
        if ((dirtyFlags & 0x22L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemSubType = item.getSubType();
            }

            stringItemTitleNull64 = (itemTitle) == (null);
            stringItemSubTypeNull = (itemSubType) == (null);
        // records the branch taken; these bits are not read below
        if((dirtyFlags & 0x22L) != 0) {
            if(stringItemTitleNull64) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x22L) != 0) {
            if(stringItemSubTypeNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        }
        // The image depends on the item's URL, the image target and the placeholder, so any of
        // bits 0x1, 0x2, 0x4 or 0x20 reloads it; a null item gives a null URL.
        if ((dirtyFlags & 0x27L) != 0) {
                itemGetImgUrl = ((item != null) ? item.getImgUrl() : null);
        }
    }

    // The second line is computed from the item together with the context, so the context bit 0x10
    // sits in this mask alongside the item and invalidate bits.
    if ((dirtyFlags & 0x32L) != 0) {

            if (item != null) {
                itemSecondLineForContentPage = item.getSecondLineForContentPage(context);
            }

            stringItemSecondLineNull = (itemSecondLineForContentPage) == (null);
            boolean itemHasSecondLine = TextChecks.hasText(itemSecondLineForContentPage);
        if((dirtyFlags & 0x32L) != 0) {
            if(stringItemSecondLineNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
            boolean showSecondLine = androidx.databinding.p_2.q(itemHasSecondLine);
        if((dirtyFlags & 0x32L) != 0) {
            if(showSecondLine) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
            // 0 and 8 are View.VISIBLE and View.GONE, so countText is hidden when showSecondLine
            // is false.
            countTextVisibility = showSecondLine ? 0 : 8;
    }

        if ((dirtyFlags & 0x22L) != 0) {
                // Null strings become "" before they reach the text views, and the same is done
                // for a null second line below.
                itemTitleJavaLangStringNullItemTitle = ((stringItemTitleNull64) ? ("") : (itemTitle));
                itemSubTypeJavaLangStringNullItemSubType = ((stringItemSubTypeNull) ? ("") : (itemSubType));
        }
        if ((dirtyFlags & 0x32L) != 0) {
                itemSecondLineJavaLangStringNullItemSecondLine = ((stringItemSecondLineNull) ? ("") : (itemSecondLineForContentPage));
        }

        // Attached once per invalidateAll, because mCallback6 never changes after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            ImageLoader.loadImage(this.roundImage, itemGetImgUrl, imageTarget, androidx.databinding.p_2.e(R.color.systemgrey2, this.roundImage), placeholder);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, itemTitleJavaLangStringNullItemTitle);
            kotlinx.coroutines.b0_2.T(this.dateText, itemSubTypeJavaLangStringNullItemSubType);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            kotlinx.coroutines.b0_2.T(this.countText, itemSecondLineJavaLangStringNullItemSecondLine);
            this.countText.setVisibility(countTextVisibility);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The item and listener are read at click time. With no listener the click does nothing, and a
    // null item is passed on unchanged.
    TopData item = mItem;
    IRecyclerViewClickListener clickListener = mClickListener;
    if (clickListener != null) {
        clickListener.onItemClick(item);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20 before any pass
   * runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
