/*
 * Binds a TopData item to a rounded-image card. It shows the item's text fields, an image loaded
 * through ImageLoader with the current Picasso target and placeholder, and a second line computed
 * with the current Context. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and updates only the views that
 * depend on them. _internalCallbackOnClick reads the item and listener at click time, so neither a
 * new item nor a new listener needs a view update for clicks to follow it.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.events3.TopData;
import app.imageloader.ImageLoader;
import app.util3.CoroutineLauncher;
import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;

public final class ContentCardBinding4 extends CardImageBinding implements OnClickListener$Listener {

    /**
     * Maps rl_image_layout to slot 6. The constructor passes slots 0 to 5 to the superclass and
     * never reads slot 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final a0_2 mCallback1;
    /**
     * Bit 1 is the image target, 2 the item, 4 the placeholder, 8 the click listener, 16 the
     * context and 32 a full refresh. Higher bits are added only inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image_layout, 6);
    }

    public ContentCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ContentCardBinding4(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, (Simpplr_Round_Corner_ImageView_2dp) bindings[1],
                (ConstraintLayout) bindings[0],
                (CustomTextView_Regular) bindings[4],
                (CustomTextView_Semibold) bindings[3],
                (CustomTextView_Regular) bindings[2],
                (CustomTextView_Regular) bindings[5]);
        this.mDirtyFlags = -1L;
        this.roundImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built from this binding before invalidateAll, so it already exists when the first full
        // pass hands it to setOnClickListener.
        mCallback1 = new a0_2(this, 1, 2);
        invalidateAll();
    }

    /**
     * sourceId and the view are ignored. With a null listener the click does nothing, and a null
     * item is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item
        TopData item = mItem;
        // clickListener
        IRecyclerViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Picasso imageTarget = mImageTarget;
        TopData item = mItem;
        Drawable placeholder = mPlaceholder;
        Context context = mContext;
        String title = null;
        String subType = null;
        String subDescription = null;
        boolean titleEmpty = false;
        boolean subTypeEmpty = false;
        boolean subDescriptionEmpty = false;
        String imgUrl = null;
        String secondLine = null;
        boolean secondLineEmpty = false;
        int secondLineVisibility = 0;

        // 0x37 covers every bit except 8. The click listener is read only at click time, so a pass
        // caused by setClickListener alone changes no view.
        if ((dirtyFlags & 0x37L) != 0L) {

            // 0x22 is a new item or a full refresh. A null item leaves all three strings null, and
            // they become empty strings further down.
            if ((dirtyFlags & 0x22L) != 0L) {
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                    // read item.subType
                    subType = item.getSubType();
                    // read item.subDescription
                    subDescription = item.getSubDescription();
                }

                // read item.title == null
                titleEmpty = (title) == (null);
                // read item.subType == null
                subTypeEmpty = (subType) == (null);
                // read item.subDescription == null
                subDescriptionEmpty = (subDescription) == (null);
                if ((dirtyFlags & 0x22L) != 0L) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    if (subTypeEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    if (subDescriptionEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x27 adds the image target (1) and placeholder (4) bits, so changing either reloads
            // the image from the item's current URL even if the item is unchanged.
            if ((dirtyFlags & 0x27L) != 0L) {
                if (item != null) {
                    // read item.imgUrl
                    imgUrl = item.getImgUrl();
                }
            }
        }
        // 0x32 is item, context or full refresh. A new Context alone recomputes only the second
        // line, since the item builds that line from it.
        if ((dirtyFlags & 0x32L) != 0L) {
            if (item != null) {
                // read item.getSecondLineForContentPage(context)
                secondLine = item.getSecondLineForContentPage(context);
            }

            // read secondLine == null
            secondLineEmpty = (secondLine) == (null);
            // The raw value is tested here, before a null second line is replaced by an empty
            // string below.
            boolean secondLineBlank = strings.StringUtils.isBlank(secondLine);
            if ((dirtyFlags & 0x32L) != 0L) {
                if (secondLineEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The view is VISIBLE when isBlank returns false, so a non-blank second line is shown and a
            // blank one hidden.
            boolean showSecondLine = !ViewDataBinding.safeUnbox(secondLineBlank);
            if ((dirtyFlags & 0x32L) != 0L) {
                if (showSecondLine) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read !CoroutineLauncher.isBlank(secondLine) ? VISIBLE : GONE
            secondLineVisibility = (showSecondLine) ? View.VISIBLE : View.GONE;
        }
        String titleValue = null;
        String subTypeValue = null;
        String subDescriptionValue = null;
        // Null fields become empty strings rather than being passed on as null.
        if ((dirtyFlags & 0x22L) != 0L) {
            // read item.title == null ? "" : item.title
            titleValue = titleEmpty ? "" : title;
            // read item.subType == null ? "" : item.subType
            subTypeValue = subTypeEmpty ? "" : subType;
            // read item.subDescription == null ? "" : item.subDescription
            subDescriptionValue = subDescriptionEmpty ? "" : subDescription;
        }

        // Outside the 0x32 case secondLine is reset to null, but it is only used under those same
        // bits.
        if ((dirtyFlags & 0x32L) != 0L) {
            // read secondLine == null ? "" : secondLine
            if (secondLineEmpty) {
                secondLine = "";
            }
        } else {
            secondLine = null;
        }
        if ((dirtyFlags & 0x27L) != 0L) {
            // Gets the view, the item's URL (null for a null item), the Picasso target, p_2.e's
            // result for R.color.systemgrey2 on that view, and the placeholder.
            ImageLoader.load(this.roundImage, imgUrl, imageTarget,
                    androidx.databinding.p_2.e(R.color.systemgrey2, this.roundImage), placeholder);
        }
        // Only a full refresh attaches mCallback1, because that one object serves every item.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The item's subDescription goes with titleText, its title with subtitleText and its
            // subType with dateText.
            b0_2.T(this.titleText, subDescriptionValue);
            b0_2.T(this.subtitleText, titleValue);
            b0_2.T(this.dateText, subTypeValue);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            b0_2.T(this.countText, secondLine);
            this.countText.setVisibility(secondLineVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 32 alone enters every branch, including the one that
            // attaches the click callback.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so only the setters ever mark this binding dirty.
        return false;
    }

    @Override
    public final void setImageTarget(@Nullable Picasso ImageTarget) {
        this.mImageTarget = ImageTarget;
        synchronized (this) {
            // Bit 1 enters only the image branch; the texts stay as they are.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final void setItem(@Nullable TopData Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 enters the text, image and second-line branches.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable IRecyclerViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 8 is outside every branch mask, so no view changes and the listener applies from
            // the next click.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setPlaceholder(@Nullable Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized (this) {
            // Bit 4 enters only the image branch.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // Bit 16 enters only the second-line branch.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
