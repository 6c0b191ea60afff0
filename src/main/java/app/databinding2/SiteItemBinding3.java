/*
 * Binds one row to a SiteItem and a Context: setters store the value, set a dirty bit and call a
 * and o, and b() applies the pending bits in a single pass. siteName gets the SpannableString from
 * getTitleForSite(context). siteDescription gets the member-count string, or "" when it is null,
 * and is shown only when StringUtils.isNotEmpty accepts that string. _internalCallbackOnClick
 * hands the current SiteItem to the click listener.
 */
package app.databinding2;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import kotlinx.coroutines.b0_2;
import strings.StringUtils;

public final class SiteItemBinding3 extends SiteItemBindingBase2 implements OnClickListener$Listener {

    /**
     * Maps five view ids to slots 3 to 7; slots 0 to 2 are read by the constructor without
     * appearing here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x2: site item, 0x4: context, 0x10: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Installed on rowLayout only on a full rebind, since this final callback never changes.
     */
    public final a0_2 mCallback4;

    static {
        sViewsWithIds.put(R.id.frameimageTitleMain, 3);
        sViewsWithIds.put(R.id.frameimagePlaceHolder, 4);
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 5);
        sViewsWithIds.put(R.id.imageTitleMain, 6);
        sViewsWithIds.put(R.id.contentDetailsLayout, 7);
    }

    public SiteItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SiteItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base in parameter order, not index order: 4, 6, 5, 0, 1 and 2.
        super(bindingComponent, root, (FrameLayout) bindings[4], (RoundedImageView) bindings[6], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (CustomTextView_Semibold) bindings[1], (CustomTextView_Regular) bindings[2]);
        super.rowLayout.setTag(null);
        super.siteName.setTag(null);
        // Unlike the other views, siteDescription is tagged with the R.string.accessibility text
        // instead of null.
        super.siteDescription.setTag(super.siteDescription.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        this.mCallback4 = new a0_2(this, 1, 2);
        // Replaces the initial -1 with 0x10, which every view-writing mask in b() (0x10, 0x12,
        // 0x16) contains, so the first pass fills every view.
        j();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Item and listener are read at click time; this class never assigns clickListener, and a
        // null listener makes the call a no-op.
        final SiteItem siteItem = super.siteItem;
        final IRecyclerViewClickListener iRecyclerViewClickListener = super.clickListener;
        if ((iRecyclerViewClickListener != null)) {
            iRecyclerViewClickListener.onItemClick(siteItem);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Pending bits are taken and cleared under the lock in one step, so a setter running
        // mid-pass keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SiteItem siteItem = super.siteItem;
        final Context context = super.context;
        String memberCountText = null;
        boolean memberCountStringIsNull = false;
        String siteItemMemberCountString;
        int visibility;
        SpannableString titleForSite;
        // Mask 0x16 is item, context or full rebind; the title needs the context, the member count
        // does not.
        if ((dirtyFlags & 0x16L) != 0x0L) {
            // The member count is read only under 0x12 (item or full rebind). Example: setContext
            // alone leaves 0x4, so only siteName is rewritten and siteDescription keeps its text
            // and visibility.
            if ((dirtyFlags & 0x12L) != 0x0L) {
                if (siteItem != null) {
                    siteItemMemberCountString = siteItem.getMemberCountString();
                } else {
                    siteItemMemberCountString = null;
                }
                memberCountStringIsNull = siteItemMemberCountString == null;
                final boolean notEmpty = StringUtils.isNotEmpty(siteItemMemberCountString);
                if ((dirtyFlags & 0x12L) != 0x0L) {
                    if (memberCountStringIsNull) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                final boolean safeUnbox = p_2.q(notEmpty);
                if ((dirtyFlags & 0x12L) != 0x0L) {
                    if (safeUnbox) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the description shows only when
                // isNotEmpty returned true.
                visibility = safeUnbox ? 0 : 8;
            } else {
                siteItemMemberCountString = null;
                // Placeholder only: siteDescription is updated under mask 0x12, which this branch
                // excludes.
                visibility = 0;
            }
            // A null siteItem gives a null title.
            titleForSite = siteItem != null ? siteItem.getTitleForSite(context) : null;
        } else {
            titleForSite = null;
            siteItemMemberCountString = null;
            visibility = 0;
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // A null count becomes "" so siteDescription receives an empty string rather than
            // null.
            memberCountText = memberCountStringIsNull ? "" : siteItemMemberCountString;
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            super.rowLayout.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x16L) != 0x0L) {
            b0_2.T(super.siteName, titleForSite);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            b0_2.T(super.siteDescription, memberCountText);
            super.siteDescription.setVisibility(visibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.o();
    }

    @Override
    public final void setContext(final Context mContext) {
        super.context = mContext;
        synchronized (this) {
            // Bit 0x4 appears only in mask 0x16, so a new context refreshes siteName alone.
            this.mDirtyFlags |= 0x4L;
        }
        this.a(34);
        this.o();
    }

    @Override
    public final void setSiteItem(final SiteItem mSiteItem) {
        super.siteItem = mSiteItem;
        synchronized (this) {
            // Bit 0x2 is in masks 0x12 and 0x16, so a new item refreshes both text views and the
            // description visibility.
            this.mDirtyFlags |= 0x2L;
        }
        this.a(111);
        this.o();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // Always false; no field change is handled here.
        return false;
    }

    /** Inflates sf_list_item_home_tile_site_grid, the layout the sfcore mapper binds to this class. */
    public static SiteItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SiteItemBinding3) androidx.databinding.p_2.i(inflater, R.layout.sf_list_item_home_tile_site_grid, parent, attachToParent, null);
    }
}
