/*
 * Wraps a site detail layout with no bound values: m() never accepts a change, and b() only clears
 * the flags and calls the include's c(). The static tables give 21 slots, with one include
 * (sf_skeleton_site_request at slot 2) and 18 views found by id (slots 3 to 20). The constructor
 * passes slots 18, 19 and 17 to SimpleHeaderBinding and links the include back to this binding.
 * j(), h() and r() also forward to the include, so it is reset, queried and given a lifecycle
 * owner together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class SiteDetailBinding extends SimpleHeaderBinding {

    /**
     * Sized 21, the same count passed to l(), covering indexes 0 to 20.
     */
    public static final androidx.databinding.m_2 sIncludes = new androidx.databinding.m_2(21);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Records the skeleton layout with index 1 and slot 2; the constructor reads slot 2 as
        // skeletonSiteRequest and clears the tag of the RelativeLayout at slot 1.
        sIncludes.a(1
                , new String[]{"sf_skeleton_site_request"}
                , new int[]{2}
                , new int[]{R.layout.sf_skeleton_site_request});
        // Built in the same static block after the include table, so both tables are ready before
        // any constructor calls l().
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 4);
        // backbutton_action
        sViewsWithIds.put(R.id.backbutton_action, 5);
        sViewsWithIds.put(R.id.textviewHeader, 6);
        sViewsWithIds.put(R.id.relativelayout, 7);
        // activity_main_swipe_refresh_layout
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.lmainlayout, 9);
        sViewsWithIds.put(R.id.imageViewUserSiteAbtImage, 10);
        sViewsWithIds.put(R.id.textViewSiteName, 11);
        sViewsWithIds.put(R.id.imageViewFeatured, 12);
        sViewsWithIds.put(R.id.textViewInDepartment, 13);
        sViewsWithIds.put(R.id.follow_site, 14);
        sViewsWithIds.put(R.id.btnRequest, 15);
        sViewsWithIds.put(R.id.membershipRequested, 16);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 17);
        sViewsWithIds.put(R.id.noresultstextview, 18);
        sViewsWithIds.put(R.id.noresultstextviewText, 19);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 20);
    }


    public final ShimmerItemBinding skeletonSiteRequest;
    /**
     * Starts with all bits set; the constructor's j() overwrites it with 0x2.
     */
    public long dirtyFlags = -1L;

    public SiteDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private SiteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 18, 19 and 17 hold the views with ids noresultstextview, noresultstextviewText and
        // rLayoutNodataAvailable; a different view type at any of them throws ClassCastException
        // here.
        super(bindingComponent, root, ((CustomTextView_Semibold) bindings[18]), ((CustomTextView_Regular) bindings[19]), ((RelativeLayout) bindings[17]));
        PullRefreshLayout swipeRefreshLayout = (PullRefreshLayout) bindings[8];
        RelativeLayout backButton = (RelativeLayout) bindings[5];
        CustomTextView_Semibold requestButton = (CustomTextView_Semibold) bindings[15];
        RelativeLayout followSite = (RelativeLayout) bindings[14];
        ImageView featuredImage = (ImageView) bindings[12];
        AspectRatioImageView siteImage = (AspectRatioImageView) bindings[10];
        LinearLayout mainLayout = (LinearLayout) bindings[9];
        CustomTextView_Regular membershipRequested = (CustomTextView_Regular) bindings[16];
        CustomTextView_Semibold noResultsText = (CustomTextView_Semibold) bindings[18];
        CustomTextView_Regular noResultsSubtext = (CustomTextView_Regular) bindings[19];
        ProgressBar progressBar = (ProgressBar) bindings[20];
        RelativeLayout noDataLayout = (RelativeLayout) bindings[17];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[7];
        CustomTextView_Regular departmentText = (CustomTextView_Regular) bindings[13];
        CustomTextView_Semibold siteNameText = (CustomTextView_Semibold) bindings[11];
        CustomTextView_Semibold headerText = (CustomTextView_Semibold) bindings[6];
        Toolbar toolbar = (Toolbar) bindings[3];
        RelativeLayout topBarLayout = (RelativeLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.skeletonSiteRequest = (ShimmerItemBinding) bindings[2];
        // Only the k link is guarded; j() below calls skeletonSiteRequest.j() without a check, so
        // slot 2 must be filled by then.
        if (skeletonSiteRequest != null) {
            skeletonSiteRequest.k = this;
        }
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {

        synchronized (this) {
            // 0x2 is the only bit this binding ever sets, and b() clears all bits without testing
            // any of them.
            dirtyFlags = 0x2L;
        }
        skeletonSiteRequest.j();
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // After b() has cleared the local bits, only the include can keep this returning true.
        if (skeletonSiteRequest.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.skeletonSiteRequest.r(lifecycleOwner);
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No value is observed here, so every change report is refused with false.
        return false;
    }

    @Override
    public final void b() {
        // Clears the bits without reading them, since nothing in this binding depends on which
        // bits were set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The include's c() is called on every pass.
        this.skeletonSiteRequest.c();
    }
}
