/*
 * Binds a TopData item to a small card. The avatar is loaded through ImageLoader with a Picasso
 * instance and a placeholder, the title and subtype go to two text views, and the subtype view is
 * shown only when selected is true. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits and uses masks 77, 68 and 66
 * to redo only the image, the texts or the subtype visibility. A tap on the root layout passes the
 * current TopData to the click listener.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.a0_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import app.events3.TopData;
import app.imageloader.ImageLoader;
import kotlinx.coroutines.b0_2;

public final class SiteCardBinding extends ProfileImageBinding implements OnClickListener$Listener {
    /**
     * Puts the two views that have no binding expression in slots 4 and 5 of the 6-entry array.
     * The constructor casts them by these indices.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Bits: 1 Picasso, 2 read with selected, 4 palette, 8 placeholder, 16 click listener, 64 full
     * invalidation.
     */
    public long mDirtyFlags;
    /**
     * Attached to rootLayout and reports source id 1.
     */
    public final a0_2 clickCallback;

    static {
        VIEW_INDICES.put(R.id.siteNameTv, 4);
        VIEW_INDICES.put(R.id.ansCountTv, 5);
    }

    public SiteCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDICES));
    }

    private SiteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[5], (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[4], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[2]);
        this.mDirtyFlags = -1;
        SiteCardBinding.this.avatarView.setTag(null);
        SiteCardBinding.this.rootLayout.setTag(null);
        SiteCardBinding.this.nameView.setTag(null);
        SiteCardBinding.this.detailView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 falls inside all three masks (77, 68 and 66), so it triggers the image, text and
            // visibility updates together.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setImageRequest(Picasso picassoRequest) {
        this.picassoRequest = picassoRequest;
        synchronized (this) {
            // Bit 1 is in mask 77 only, so a new Picasso reloads the avatar but leaves the texts
            // and visibility alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setPalette(TopData palette) {
        this.palette = palette;
        synchronized (this) {
            // Bit 4 is in masks 77 and 68, so a new palette reloads the avatar and rewrites both
            // texts.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        synchronized (this) {
            // Bit 8 is only in 77: 8 & 77 = 8 reloads the image, while 8 & 68 = 0 leaves the texts
            // untouched.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 16 is in none of the masks, so no view changes. The click callback reads this
            // field when tapped.
            this.mDirtyFlags |= 16;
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
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps any bit set during this bind pending
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Picasso picassoRequest = this.picassoRequest;
        Boolean selected = this.selected;
        TopData palette = this.palette;
        Drawable placeholder = this.placeholder;
        String topdataTitle = null;
        int selectedViewGone = 0;
        String topDataTitle;
        String topDataSubtype;
        boolean topdataSubtypeEmpty;
        boolean topdataTitleEmpty;
        String imageURL;
        // imageURL is read from palette whenever any image input changed, even if palette itself
        // did not, because loadImage receives all its inputs on every call.
        if ((dirtyFlags & 77) != 0) {
            long paletteDirtyFlags = dirtyFlags & 68;
            if (paletteDirtyFlags != 0) {
                if (palette != null) {
                    topDataTitle = palette.getTitle();
                    topDataSubtype = palette.getSubType();
                } else {
                    topDataTitle = null;
                    topDataSubtype = null;
                }
                // A null title or subtype becomes "" below. For example, a palette whose
                // getTitle() returns null passes "" to b0_2.T for nameView.
                topdataSubtypeEmpty = true;
                topdataTitleEmpty = topDataTitle == null;
                if (topDataSubtype != null) {
                    topdataSubtypeEmpty = false;
                }
                if (paletteDirtyFlags != 0) {
                    dirtyFlags |= topdataTitleEmpty ? 4096 : 2048;
                }
                if ((dirtyFlags & 68) != 0) {
                    dirtyFlags |= topdataSubtypeEmpty ? 1024 : 512;
                }
            } else {
                topDataTitle = null;
                topDataSubtype = null;
                topdataSubtypeEmpty = false;
                topdataTitleEmpty = false;
            }
            imageURL = palette != null ? palette.getImgUrl() : null;
        } else {
            imageURL = null;
            topDataTitle = null;
            topDataSubtype = null;
            topdataSubtypeEmpty = false;
            topdataTitleEmpty = false;
        }
        long selectedDirtyFlags = dirtyFlags & 66;
        if (selectedDirtyFlags != 0) {
            // A null selected unboxes to false, so the subtype view is hidden (8) unless selected
            // is true.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0) {
                dirtyFlags |= isSelected ? 256 : 128;
            }
            if (!isSelected) {
                selectedViewGone = 8;
            }
        }
        long textDirtyFlags = dirtyFlags & 68;
        String topdataSubtype;
        if (textDirtyFlags != 0) {
            topdataSubtype = topdataSubtypeEmpty ? "" : topDataSubtype;
            topdataTitle = topdataTitleEmpty ? "" : topDataTitle;
        } else {
            topdataSubtype = null;
        }
        if ((77 & dirtyFlags) != 0) {
            ShapeableImageView avatarView = this.avatarView;
            // Passes the avatar view, URL, Picasso instance and placeholder, plus a value derived
            // from R.color.systemgrey2 and the view.
            ImageLoader.loadImage(avatarView, imageURL, picassoRequest, androidx.databinding.p_2.e(R.color.systemgrey2, avatarView), placeholder);
        }
        if ((64 & dirtyFlags) != 0) {
            // Only a full invalidation attaches the listener; later binds leave it in place.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if (textDirtyFlags != 0) {
            b0_2.T(this.nameView, topdataTitle);
            b0_2.T(this.detailView, topdataSubtype);
        }
        if ((dirtyFlags & 66) != 0) {
            this.detailView.setVisibility(selectedViewGone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TopData palette = this.palette;
        IRecyclerViewClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onItemClick(palette);
        }
    }
}
