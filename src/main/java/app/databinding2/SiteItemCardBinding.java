/*
 * Binds a site card from a SiteItem and three setters. setImageTarget, setContext and setListener
 * each store their value, set bit 0x1, 0x4 or 0x8, notify a property and request a rebind, while
 * invalidateAll sets 0x10. executeBindings snapshots and clears the flags under the lock, reads
 * the site's fields, and updates each group of views only when its mask matches: texts and
 * visibilities on 0x12, the thumbnail on 0x13, the title on 0x16 and the footer's click listener
 * on 0x10 alone. _internalCallbackOnClick hands the current site to the current listener.
 */
package app.databinding2;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image3.DrawableUtils;
import app.images.ImageBindingAdapter;
import strings.StringUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class SiteItemCardBinding extends SiteItemBinding implements OnClickListener$Listener {

    /**
     * Keys 8 to 14; slots 0 to 7 hold the views the constructor casts and passes to the
     * superclass.
     */
    public static final SparseIntArray viewIdToKey = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final com.google.android.material.datepicker.a0_2 clickCallback;

    static {
        viewIdToKey.put(R.id.linearLayout, 8);
        viewIdToKey.put(R.id.llayoutnoOfPeople_featured, 9);
        viewIdToKey.put(R.id.imageViewNoOfpeople, 10);
        viewIdToKey.put(R.id.rLayoutFavorite, 11);
        viewIdToKey.put(R.id.imageViewFavourite, 12);
        viewIdToKey.put(R.id.btnFollow, 13);
        viewIdToKey.put(R.id.membershipRequested, 14);
    }

    public SiteItemCardBinding(DataBindingComponent bindingComponent, View firstViewTag) {
        // 15 slots cover keys 0 to 14.
        this(bindingComponent, firstViewTag, mapBindings(bindingComponent, firstViewTag, 15, null, viewIdToKey));
    }

    private SiteItemCardBinding(DataBindingComponent bindingComponent, View firstViewTag, Object[] bindings) {
        super(
            bindingComponent,
            firstViewTag,
            ((CustomTextView_Semibold) bindings[13]),
            ((CustomTextView_Regular) bindings[2]),
            ((RelativeLayout) bindings[7]),
            ((Simpplr_Round_Corner_ImageView_2dp) bindings[1]),
            ((com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[14]),
            ((RelativeLayout) bindings[0]),
            ((CustomTextView_Regular) bindings[5]),
            ((CustomTextView_Regular) bindings[6]),
            ((CustomTextView_Regular) bindings[4]),
            ((com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]));
        // Clears the tags of the eight views that executeBindings updates.
        this.dateText.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.footer.setTag(null);
        this.memberCount.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        firstViewTag.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, since full invalidation (0x10) is the only case that
        // installs it on the footer.
        this.clickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        this.invalidateAll();
    }

    /**
     * Reads the site and listener at click time, so a setListener call takes effect without a
     * pass. A null listener makes the click do nothing, and a null site is passed on as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        SiteItem site = mSite;
        IRecyclerViewClickListener listener = mListener;
        if (listener != null) {
            listener.onItemClick(site);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.squareup.picasso.Picasso imageTarget = mImageTarget;
        SiteItem site = mSite;
        Context context = mContext;
        String typeOfOwnerSite = null;
        String memberCountStringSite = null;
        String cateGoryNameSite = null;
        String thumbUrl = null;
        boolean memberCountNull = false;
        boolean categoryNameNull = false;
        int featuredVisibility = 0;
        int tabletVisibility = 0;
        int typeOfOwnerVisibility = 0;

        // 0x17 is the union of the 0x12, 0x13 and 0x16 masks tested inside.
        if ((dirtyFlags & 0x17L) != 0L) {
            if ((dirtyFlags & 0x12L) != 0L) {
                Boolean sitesFeatured = null;
                boolean tabletSite = false;
                // With a null site the strings stay null and both booleans stay false, so the
                // owner-type text, the date text and the container end up GONE and the two count
                // texts empty.
                if (site != null) {
                    typeOfOwnerSite = site.getTypeOfOwner();
                    memberCountStringSite = site.getMemberCountString();
                    cateGoryNameSite = site.getCateGoryName();
                    sitesFeatured = site.isFeatured();
                    tabletSite = site.isTablet();
                }
                boolean typeOfOwnerEmpty = StringUtils.isNullOrEmpty(typeOfOwnerSite);
                memberCountNull = memberCountStringSite == null;
                categoryNameNull = cateGoryNameSite == null;
                boolean featured = ViewDataBinding.safeUnbox(sitesFeatured);
                boolean tablet = ViewDataBinding.safeUnbox(tabletSite);

                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= memberCountNull ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= categoryNameNull ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= featured ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= tablet ? 0x4000L : 0x2000L;
                }

                // Owner-type text is shown when it has text and hidden when it is null or empty.
                boolean typeOfOwnerShown = !typeOfOwnerEmpty;
                featuredVisibility = featured ? View.VISIBLE : View.GONE;
                tabletVisibility = tablet ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= typeOfOwnerShown ? 0x100L : 0x80L;
                }
                typeOfOwnerVisibility = typeOfOwnerShown ? View.VISIBLE : View.GONE;
            }
            // The thumbnail URL is read only for the image target, bit 0x2 or full invalidation;
            // with a null site it stays null.
            if ((dirtyFlags & 0x13L) != 0L && site != null) {
                thumbUrl = site.getThumbUrl();
            }
        }
        SpannableString titleForSiteContext = null;
        // The title depends on the context as well as the site, so bit 0x4 reruns only this step.
        if ((dirtyFlags & 0x16L) != 0L && site != null) {
            titleForSiteContext = site.getTitleForSite(context);
        }
        String memberCountText = null;
        String categoryNameText = null;
        if ((dirtyFlags & 0x12L) != 0L) {
            // Null strings become "" so the views get empty text; for example, a null member count
            // string gives subtitleText an empty string.
            memberCountText = memberCountNull ? "" : memberCountStringSite;
            categoryNameText = categoryNameNull ? "" : cateGoryNameSite;
        }

        if ((dirtyFlags & 0x12L) != 0L) {
            // Example: a featured, non-tablet site makes dateText VISIBLE and container GONE.
            this.dateText.setVisibility(featuredVisibility);
            this.container.setVisibility(tabletVisibility);
            // memberCount receives the category name, and subtitleText receives the member count
            // string.
            kotlinx.coroutines.b0_2.T(this.memberCount, categoryNameText);
            // typeOfOwnerSite is passed even when null; statusText is then GONE.
            kotlinx.coroutines.b0_2.T(this.statusText, typeOfOwnerSite);
            this.statusText.setVisibility(typeOfOwnerVisibility);
            kotlinx.coroutines.b0_2.T(this.subtitleText, memberCountText);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            // Reruns when the image target, bit 0x2 or full invalidation is set, passing the
            // systemgrey2 color resource and the site_icon_without_border drawable along with the
            // URL.
            ImageBindingAdapter.loadImage(this.image, thumbUrl, imageTarget,
                    androidx.databinding.p_2.e(R.color.systemgrey2, this.image),
                    DrawableUtils.getDrawable(this.image.getContext(), R.drawable.site_icon_without_border));
        }
        // Only bit 0x10 reaches here, so the listener is installed once per full invalidation and
        // not on later passes.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.footer.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.nameText, titleForSiteContext);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the one bit that every mask above contains.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Bit 0x8 is in no mask, so a pass changes no view; the new listener is used at the next
     * click.
     */
    @Override
    public final void setListener(IRecyclerViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Among the update masks, bit 0x4 is only in 0x16, so a new context recomputes just the title.
     */
    @Override
    public final void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 0x1 lies in only the 0x13 update mask, so a new target reloads just the thumbnail.
     */
    @Override
    public final void setImageTarget(com.squareup.picasso.Picasso ImageTarget) {
        this.mImageTarget = ImageTarget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so this always returns false.
        return false;
    }

}
