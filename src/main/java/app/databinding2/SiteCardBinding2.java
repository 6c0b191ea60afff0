/*
 * Binds a site card from a TopData item, filling texts, visibilities and the round image, and
 * forwards card clicks with the item to mClickListener. Setters OR bits into mDirtyFlags: 0x1
 * image target, 0x4 placeholder, 0x8 click listener, 0x10 context and 0x20 full rebind from j(),
 * while 0x2 gates the item-derived values. b() takes and clears the bits under the lock, derives
 * strings and visibilities, then writes each group of views only when its mask matches.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.imageloader.ImageLoader;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import app.events3.TopData;
import kotlinx.coroutines.b0_2;

public final class SiteCardBinding2 extends ItemCardBinding implements OnClickListener$Listener {

    public static final SparseIntArray sViewsWithIds;
    public final a0_2 mClickCallback;
    public long mDirtyFlags = -1L;

    public SiteCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 7 are passed to the superclass, and 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, l(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SiteCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Simpplr_Round_Corner_ImageView_2dp) bindings[1], (LinearLayout) bindings[4], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[6], (CustomTextView_Regular) bindings[5], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[2], (CustomTextView_Regular) bindings[7]);
        roundImage.setTag(null);
        container.setTag(null);
        card.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        dateText.setTag(null);
        countText.setTag(null);
        footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before j() so the first pass can attach it to the card.
        mClickCallback = new a0_2(this, 1, 2);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 32L;

        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener Clicklistener) {
        this.mClickListener = Clicklistener;
        synchronized (this) {
            // Bit 0x8 is in none of b()'s masks; the click handler reads mClickListener when a
            // click happens, so no view update is needed.
            mDirtyFlags = mDirtyFlags | 8L;
        }
        a(24);
        super.o();

    }

    @Override
    public final void setImageTarget(Picasso ImageTarget) {
        mImageTarget = ImageTarget;
        synchronized (this) {
            // 0x1 is in mask 0x27, so a new Picasso instance makes b() reload the image.
            mDirtyFlags = mDirtyFlags | 1L;
        }
        a(141);
        super.o();

    }

    @Override
    public final void setPlaceholder(Drawable placeholder) {
        mPlaceholder = placeholder;
        synchronized (this) {
            // 0x4 also falls under 0x27 and reloads the image with the new placeholder.
            mDirtyFlags = mDirtyFlags | 4L;
        }
        a(142);
        super.o();

    }

    @Override
    public final void setContext(Context holderContext) {
        mContext = holderContext;
        synchronized (this) {
            // Example: setContext alone leaves flags 0x10, which matches 0x37 and 0x32 but not
            // 0x22 or 0x27, so only the title and description are rebuilt and the image is not
            // reloaded.
            mDirtyFlags = mDirtyFlags | 0x10L;
        }
        a(34);
        super.o();

    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared together under the lock, so a setter running during the pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Picasso imageTarget = mImageTarget;
        String composite_imgUrl = null;
        TopData topData = mItem;
        int composite_containerVISIBLE = 0;
        String memberCountString = null;
        String subTypee = null;
        SpannableString titleString = null;
        String cate = null;
        int composite_footerVISIBLE = 0;
        String composite_count = null;
        Drawable placeholder = mPlaceholder;
        String composite_subtitle = null;
        Context context = mContext;
        String composite_subject = null;
        String descString = null;

        // 0x37 joins every bit that feeds a value computed inside this block; 0x8 is absent
        // because no value depends on the click listener.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x22: the item bit or a full rebind recomputes the visibilities and the three plain
            // strings.
            if ((dirtyFlags & 0x22L) != 0) {
                boolean isSite = false;
                boolean showDesc = false;
                // With a null item the booleans stay false and the strings null, and the fallbacks
                // below turn the strings into empty text.
                if (topData != null) {
                    isSite = topData.isSubTypeIsSite();
                    showDesc = topData.needToShowSubDescriptionForSite();
                    subTypee = topData.getSubType();
                    memberCountString = topData.getMemberCountString();
                    cate = topData.getCateGory();
                }

                isSite = q(isSite);
                showDesc = q(showDesc);

                // bits above 0x20 only record which branch was taken
                if ((dirtyFlags & 0x22L) != 0) {
                    if (isSite) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (showDesc) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (subTypee == null) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (memberCountString == null) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (cate == null) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // Example: a site item with showDesc false gives container VISIBLE and footerText
                // GONE, and a null sub type shows as an empty countText.
                composite_containerVISIBLE = ((isSite) ? (View.VISIBLE) : (View.GONE));
                composite_footerVISIBLE = ((showDesc) ? (View.VISIBLE) : (View.GONE));
                composite_count = ((subTypee == null) ? ("") : (subTypee));
                composite_subtitle = ((memberCountString == null) ? ("") : (memberCountString));
                // A null category still yields the prefix and space, so titleText is never empty.
                composite_subject = String.format("\u2022 %s", ((cate == null) ? ("") : (cate)));
            }
            // The image URL is read under 0x27 (item, image target, placeholder or full rebind)
            // and stays null when there is no item.
            if ((dirtyFlags & 0x27L) != 0 && topData != null) {

                    composite_imgUrl = topData.getImgUrl();
            }
        }
        // Title and description need the context, so they use 0x32, which adds the context bit
        // 0x10 to the item and full-rebind bits.
        if ((dirtyFlags & 0x32L) != 0 && topData != null) {

                titleString = topData.getTitleForSite(context);
                descString = topData.getSubDescriptionForSite(context);
                
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Runs even when composite_imgUrl is null, so ImageLoader receives the null URL
            // together with the placeholder.
            ImageLoader.loadImage(this.roundImage, composite_imgUrl, imageTarget, e(R.color.systemgrey2, this.roundImage), placeholder);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.container.setVisibility(composite_containerVISIBLE);
            // Field names differ from the data: titleText shows the category, subtitleText the
            // member count and countText the sub type.
            b0_2.T(this.titleText, composite_subject);
            b0_2.T(this.subtitleText, composite_subtitle);
            b0_2.T(this.countText, composite_count);
            this.footerText.setVisibility(composite_footerVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind, and the same callback then serves every later click.
            this.card.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // dateText gets the site title and footerText the description; footerText's visibility
            // was set from showDesc in the 0x22 block.
            b0_2.T(this.dateText, titleString);
            b0_2.T(this.footerText, descString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        TopData mItem = this.mItem;
        IRecyclerViewClickListener mClickListener = this.mClickListener;
        boolean mClickListenerJavaLangObjectNull = (mClickListener) != (null);



        // Without a listener the click is ignored; mItem may be null and is passed as it is.
        if (mClickListenerJavaLangObjectNull) {


            mClickListener.onItemClick(mItem);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9, the last two of the ten counted in the public constructor.
        sViewsWithIds.put(R.id.rl_image_layout, 8);
        sViewsWithIds.put(R.id.imageViewNoOfpeople, 9);
    }
}
