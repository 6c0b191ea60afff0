/*
 * Binds one site row from a SiteItem: the thumbnail, a title, feature and tablet markers, owner
 * type, category and member count, plus a click handler on infoContainer. The setters for the
 * Picasso instance, the click listener and the Context store their field and set bits 0x1, 0x8 and
 * 0x4; invalidateAll sets 0x10. executeBindings clears the flags under the lock and runs a block
 * only when its mask meets a set bit. This lets the texts (0x12), the image (0x13), the title
 * (0x16) and the click handler (0x10) update independently. Clicks reach _internalCallbackOnClick,
 * which passes the current siteItem to the listener.
 */
package app.databinding3;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.home.model.site.SiteItem;
import com.oblalin.aurora.zeus.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import app.image4.ImageLoaderUtils;
import kotlinx.coroutines.b0_2;
import app.image3.DrawableUtils;
import strings.StringUtils;

public final class SiteItemBindingImpl extends SiteItemBinding6 implements OnClickListener.Listener {

    /**
     * Ids of views with no expression, at slots 8 to 14 of the 15-slot array the constructor reads
     * from.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.llayoutnoOfPeople_featured, 9);
        sViewsWithIds.put(R.id.imageViewNoOfpeople, 10);
        sViewsWithIds.put(R.id.rLayoutFavorite, 11);
        sViewsWithIds.put(R.id.imageViewFavourite, 12);
        sViewsWithIds.put(R.id.btnFollow, 13);
        sViewsWithIds.put(R.id.membershipRequested, 14);
    }
    public final a0_2 mCallback;

    public SiteItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private SiteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Semibold) bindings[13]
            , (CustomTextView_Regular) bindings[2]
            , (RelativeLayout) bindings[7]
            , (Simpplr_Round_Corner_ImageView_2dp) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[14]
            , (RelativeLayout) bindings[0]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4]
            , (CustomTextView_Semibold) bindings[3]
        );
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.siteImage.setTag(null);
        this.infoContainer.setTag(null);
        this.postCountText.setTag(null);
        this.followersText.setTag(null);
        this.memberCountText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created with this binding and id 1; it is attached to infoContainer only on full
        // invalidation.
        mCallback = new a0_2(this, 1, 5);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full pass redoes each block.
                mDirtyFlags = 0x10L;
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
    public final void setPicasso(Picasso Picasso) {
        this.picasso = Picasso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 appears in no mask: the listener is read at click time, so no view needs
            // rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setContext(Context Context) {
        this.context = Context;
        synchronized(this) {
            // The context only feeds getTitleForSite, so this bit reruns just the 0x16 block for
            // footerText. With flags 0x4 alone, the 0x12 texts and the 0x13 image block are both
            // skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Picasso picasso = this.picasso;
        SiteItem siteItem = this.siteItem;
        Context context = this.context;
        String siteItemTypeOfOwner = null;
        String siteItemMemberCountString = null;
        String siteItemCateGoryName = null;
        String siteItemThumbUrl = null;
        boolean siteItemMemberCountStringNull = false;
        boolean siteItemCateGoryNameNull = false;
        int featuredVisibility = 0;
        int tabletVisibility = 0;
        int typeOfOwnerVisibility = 0;

        // 0x17 covers 0x1, 0x2, 0x4 and 0x10, the union of the inner masks plus 0x4, so it gates
        // both nested reads; when only 0x4 is set, neither of them runs.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                Boolean siteItemIsFeatured = null;
                boolean siteItemIsTablet = false;
                // With a null siteItem every string stays null and both flags false, so the
                // category and member-count texts become "" and the feature and tablet markers
                // GONE.
                if (siteItem != null) {
                    siteItemTypeOfOwner = siteItem.getTypeOfOwner();
                    siteItemMemberCountString = siteItem.getMemberCountString();
                    siteItemCateGoryName = siteItem.getCateGoryName();
                    siteItemIsFeatured = siteItem.isFeatured();
                    siteItemIsTablet = siteItem.isTablet();
                }
                boolean typeOfOwnerNotEmpty = StringUtils.isNotEmpty(siteItemTypeOfOwner);
                siteItemMemberCountStringNull = siteItemMemberCountString == null;
                siteItemCateGoryNameNull = siteItemCateGoryName == null;
                // siteItemIsFeatured is a Boolean, and safeUnbox turns null into false instead of
                // failing.
                boolean featured = ViewDataBinding.safeUnbox(siteItemIsFeatured);
                boolean tablet = ViewDataBinding.safeUnbox(siteItemIsTablet);
                // the higher bits record which branch each expression took
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= siteItemMemberCountStringNull ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= siteItemCateGoryNameNull ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= featured ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= tablet ? 0x4000L : 0x2000L;
                }
                boolean showTypeOfOwner = ViewDataBinding.safeUnbox(typeOfOwnerNotEmpty);
                featuredVisibility = featured ? android.view.View.VISIBLE : android.view.View.GONE;
                tabletVisibility = tablet ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= showTypeOfOwner ? 0x100L : 0x80L;
                }
                typeOfOwnerVisibility = showTypeOfOwner ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The thumbnail URL is read only when the Picasso instance or the item may have
            // changed (mask 0x13); otherwise it stays null and the image block is skipped as well.
            siteItemThumbUrl = (dirtyFlags & 0x13L) != 0 && siteItem != null ? siteItem.getThumbUrl() : null;
        }
        // The title needs both the item and the context, so it is recomputed when either changes
        // (mask 0x16); a null siteItem yields a null title.
        SpannableString siteItemTitleForSite = (dirtyFlags & 0x16L) != 0 && siteItem != null ? siteItem.getTitleForSite(context) : null;
        String memberCountValue = null;
        String cateGoryNameValue = null;
        if ((dirtyFlags & 0x12L) != 0) {
            memberCountValue = siteItemMemberCountStringNull ? "" : siteItemMemberCountString;
            cateGoryNameValue = siteItemCateGoryNameNull ? "" : siteItemCateGoryName;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.subtitleText.setVisibility(featuredVisibility);
            this.container.setVisibility(tabletVisibility);
            b0_2.T(this.postCountText, cateGoryNameValue);
            // followersText gets the raw owner type, which may be null, and is hidden when
            // StringUtils.isNotEmpty rejects it; its text and visibility change in the same pass.
            b0_2.T(this.followersText, siteItemTypeOfOwner);
            this.followersText.setVisibility(typeOfOwnerVisibility);
            b0_2.T(this.memberCountText, memberCountValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Reloads only under 0x13, so changing the context alone never refetches the image;
            // the call also receives the systemgrey2 colour and site_icon_without_border drawable
            // resources.
            ImageLoaderUtils.loadImage(this.siteImage, siteItemThumbUrl, picasso, androidx.databinding.p_2.e(R.color.systemgrey2, this.siteImage), DrawableUtils.getDrawable(this.siteImage.getContext(), R.drawable.site_icon_without_border));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.infoContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            b0_2.T(this.footerText, siteItemTitleForSite);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        // sourceId is not checked because mCallback is the only handler. The current siteItem,
        // possibly null, is passed on, and a null listener makes the click do nothing.
        SiteItem siteItem = this.siteItem;
        IRecyclerViewClickListener clickListener = this.clickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(siteItem);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
}
