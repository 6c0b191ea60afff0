/*
 * Binds a SiteItem and a Context to a site row. The row has a title built by the item from the
 * context, a member-count subtitle, and a root layout whose click hands the current item to the
 * item click listener. Setters mark dirty bits and request a rebind, and executeBindings snapshots
 * the bits to update only the views whose inputs changed. The click callback is attached only on a
 * full rebind.
 */
package app.databinding3;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import strings.StringUtils;

import com.google.android.material.datepicker.a0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.home.model.site.SiteItem;

public final class SiteItemBinding5 extends SiteItemBinding4 implements OnClickListener.Listener {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // These ids fill slots 3 to 7 of the eight-slot array. Slots 0 to 2 (the root layout, the
        // title and the subtitle) are not in this map.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.frameimageTitleMain, 3);
        VIEW_ID_MAP.put(R.id.frameimagePlaceHolder, 4);
        VIEW_ID_MAP.put(R.id.imageviewPlaceHolder, 5);
        VIEW_ID_MAP.put(R.id.imageTitleMain, 6);
        VIEW_ID_MAP.put(R.id.contentDetailsLayout, 7);
    }

    /**
     * _internalCallbackOnClick does not look at sourceId, so any click routed to it is handled as
     * a row click.
     */
    public final a0_2 mItemClickCallback;

    /**
     * Dirty bits: 0x2 is the site item, 0x4 the context and 0x10 a full rebind. 0x20, 0x40, 0x80
     * and 0x100 are only ORed into the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    public SiteItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private SiteItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[4]
                , (RoundedImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView_Semibold) bindings[1]
                , (CustomTextView_Regular) bindings[2]);
        // Every bit stays set until invalidateAll, at the end of the constructor, replaces them
        // with 0x10.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Unlike the other views, subtitleText gets the accessibility string as its tag instead of
        // null.
        this.subtitleText.setTag(this.subtitleText.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        // listeners
        mItemClickCallback = new a0_2(this, 1, 5);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public final void setSiteItem(SiteItem SiteItem) {
        // 0x2 falls inside both 0x16 and 0x12, so a new item refreshes the title and the
        // member-count text and visibility.
        this.mSiteItem = SiteItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void setContext(Context Context) {
        // 0x4 falls only inside 0x16, so a context change rebuilds only the title. For example,
        // dirty 0x4 gives 0x4 & 0x12 = 0, and the subtitle keeps its text and visibility.
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // siteItem
        SiteItem siteItem = this.mSiteItem;
        // itemClickListener
        IRecyclerViewClickListener itemClickListener = this.mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // The listener and item are read at click time. A null listener drops the click, while a
        // null item is passed to onItemClick as it is.
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(siteItem);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter running during this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // siteItem
        SiteItem siteItem = this.mSiteItem;
        // context
        Context context = this.mContext;
        // memberCount == null ? "" : memberCount
        String memberCountStringNullMemberCount = null;
        // siteItem.getMemberCountString() == null
        boolean memberCountStringNull = false;
        // siteItem != null ? siteItem.getMemberCountString() : null
        String memberCount;
        // visibility of the member count text
        int memberCountVisibility;
        // siteItem.getTitleForSite(context)
        SpannableString siteItemGetTitleForSiteContext;

        // 0x16 is full rebind, context and item. The title needs both the item and the context,
        // while the member count depends only on the item or a full rebind (0x12).
        if ((dirtyFlags & 0x16L) != 0) {
            long memberCountFlags = dirtyFlags & 0x12L;
            if (memberCountFlags != 0) {
                if (siteItem != null) {
                    memberCount = siteItem.getMemberCountString();
                } else {
                    memberCount = null;
                }
                // Null and non-null counts take different paths. A null count becomes the text ""
                // further down and is hidden with GONE. A non-null count is shown as it is,
                // VISIBLE only when StringUtils.isNotBlank accepts it and GONE otherwise.
                memberCountStringNull = memberCount == null;
                boolean hasMemberCount = StringUtils.isNotBlank(memberCount);
                // No later mask in this method includes the 0x20, 0x40, 0x80 or 0x100 bits set
                // here.
                if (memberCountFlags != 0) {
                    // remember which branches were taken
                    dirtyFlags |= memberCountStringNull ? 0x100L : 0x80L;
                }
                boolean showMemberCount = safeUnbox(hasMemberCount);
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= showMemberCount ? 0x40L : 0x20L;
                }
                if (!showMemberCount) {
                    memberCountVisibility = View.GONE;
                } else {
                    memberCountVisibility = View.VISIBLE;
                }
            } else {
                // Reached when only the context bit opened the block. These defaults go unused,
                // because the 0x12 updates below are skipped.
                memberCount = null;
                memberCountVisibility = 0;
            }
            // A null item gives a null title, which is still passed to kotlinx.coroutines.b0_2.T.
            siteItemGetTitleForSiteContext = siteItem != null ? siteItem.getTitleForSite(context) : null;
        } else {
            siteItemGetTitleForSiteContext = null;
            memberCount = null;
            memberCountVisibility = 0;
        }
        // This is recomputed after the branch bits were ORed in. The result is unchanged, because
        // 0x12 excludes those bits.
        long memberCountFlags = 0x12L & dirtyFlags;
        if (memberCountFlags != 0) {
            memberCountStringNullMemberCount = memberCountStringNull ? "" : memberCount;
        }
        // Only a full rebind attaches the click callback; a new item or context leaves the
        // listener as it was.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mItemClickCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, siteItemGetTitleForSiteContext);
        }
        if (memberCountFlags != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, memberCountStringNullMemberCount);
            this.subtitleText.setVisibility(memberCountVisibility);
        }
    }
}
