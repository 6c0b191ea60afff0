/*
 * Binds a site detail layout to a SiteMembershipPresenter through five LiveData sources, each
 * registered in its own observer slot, 0 to 4. When a source changes, m routes the slot to a
 * handler that ORs one bit (1, 2, 4, 8 or 16) into mDirtyFlags; bit 64 comes from invalidateAll,
 * and bits 32 and 64 are part of every section mask. executeBindings drains the flags, recomputes
 * only the sections whose mask matches, and then writes visibilities and texts to the views.
 * Counts above 0 and above 7 decide which member and follower blocks show.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.awareness.ViewBindings;
import app.home2.SiteMembershipPresenter;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;

public final class SiteDetailBinding2 extends TwoLabelRowBindingBase {

    /**
     * Ids for views reached only by id, in slots 8 to 39; slots 0 to 7 are cast directly in the
     * constructor and their tags are cleared.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 64.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 6; it receives the access-state text, not the request-state text.
     */
    public final CustomTextView_Semibold textAboutDetail;
    /**
     * Slot 5; it is visible only while the leave-state count is above 0.
     */
    public final LinearLayout layoutMembers;
    /**
     * Slot 3; it receives the request-state text in executeBindings.
     */
    public final CustomTextView_Semibold textAboutSummary;
    /**
     * Slot 2; it is visible only while the follow-state count is above 0.
     */
    public final LinearLayout layoutSiteAbout;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress_bar_top_detail, 8);
        VIEW_IDS.put(R.id.rLayoutNodataAvailable, 9);
        VIEW_IDS.put(R.id.noresultstextview, 10);
        VIEW_IDS.put(R.id.noresultstextviewText, 11);
        VIEW_IDS.put(R.id.imageViewRefresh, 12);
        VIEW_IDS.put(R.id.activity_main_swipe_refresh_layout, 13);
        VIEW_IDS.put(R.id.nestedscroll, 14);
        VIEW_IDS.put(R.id.rlayoutimagefavouriteIcon, 15);
        VIEW_IDS.put(R.id.imagefavouriteIcon, 16);
        VIEW_IDS.put(R.id.imageViewUserSiteAbtImage, 17);
        VIEW_IDS.put(R.id.pvtSiteIcon, 18);
        VIEW_IDS.put(R.id.textViewSiteName, 19);
        VIEW_IDS.put(R.id.imageViewFeatured, 20);
        VIEW_IDS.put(R.id.textViewInDepartment, 21);
        VIEW_IDS.put(R.id.follow_site, 22);
        VIEW_IDS.put(R.id.btnFollow, 23);
        VIEW_IDS.put(R.id.membershipRequested, 24);
        VIEW_IDS.put(R.id.frameAboutTextSite, 25);
        VIEW_IDS.put(R.id.linesep, 26);
        VIEW_IDS.put(R.id.textViewAboutdetail, 27);
        VIEW_IDS.put(R.id.gradeint_textsummery, 28);
        VIEW_IDS.put(R.id.buttonSeeMore_summery_linear, 29);
        VIEW_IDS.put(R.id.buttonMoreAbout, 30);
        VIEW_IDS.put(R.id.seemoreabout_img, 31);
        VIEW_IDS.put(R.id.managersList_linear, 32);
        VIEW_IDS.put(R.id.recycler_view, 33);
        VIEW_IDS.put(R.id.gradeint_managerslist, 34);
        VIEW_IDS.put(R.id.buttonSeeMore_summery_linear_members, 35);
        VIEW_IDS.put(R.id.buttonMoreManagers, 36);
        VIEW_IDS.put(R.id.img_more_manager, 37);
        VIEW_IDS.put(R.id.listMemberFrameLayout, 38);
        VIEW_IDS.put(R.id.listFollowerFrameLayout, 39);
    }

    public SiteDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 40 slots: the eight directly cast views 0 to 7 plus the 32 ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, null, VIEW_IDS));
    }

    private SiteDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (CustomTextView_Regular) bindings[7],
                (CustomTextView_Regular) bindings[4]);
        this.textAboutDetail = ((CustomTextView_Semibold) bindings[6]);
        this.textAboutDetail.setTag(null);
        this.layoutMembers = ((LinearLayout) bindings[5]);
        this.layoutMembers.setTag(null);
        this.textAboutSummary = ((CustomTextView_Semibold) bindings[3]);
        this.textAboutSummary.setTag(null);
        this.layoutSiteAbout = ((LinearLayout) bindings[2]);
        this.layoutSiteAbout.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.rowLayout.setTag(null);
        // Slot 0 is the root RelativeLayout; it has no field, so its tag is cleared through a
        // local.
        final RelativeLayout bindingView1 = ((RelativeLayout) bindings[0]);
        bindingView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 64, which every section mask includes, so the first pass reads all five
        // sources.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int followCount = 0;
        int memberCount = 0;
        Spanned aboutDetailText = null;
        int memberVisibility = 0;
        int memberHeaderVisibility = 0;
        int visibilityforHeader = 0;
        int visibilityforDetail = 0;
        Spanned summaryText = null;
        // Read once into a local so that every section in this pass uses the same presenter.
        SiteMembershipPresenter viewModel = this.viewModel;
        // 127 is bits 1 through 64 together; with none of them set, nothing is recomputed and no
        // view is touched.
        if ((dirtyFlags & 127) != 0) {


            // 97 = 1 | 32 | 64: a follow-state change, bit 32 or a full invalidate.
            if ((dirtyFlags & 97) != 0) {

                    {
                        MutableLiveData viewModelFollowState = null;
                        if (viewModel != null) {
                            viewModelFollowState = viewModel.getFollowState();
                        }
                        // Slot 0 must match case 0 in m so that a later follow-state change sets
                        // bit 1; the call is made even when the source is null.
                        updateLiveDataRegistration(0, viewModelFollowState);
                        // safeUnbox maps a null source or a null value to 0, which hides both
                        // follow blocks.
                        followCount = ViewDataBinding.safeUnbox(viewModelFollowState != null ? (Integer) viewModelFollowState.getValue() : null);
                    }
                    boolean followCountGreaterThanSeven = followCount > 7;
                    boolean followCountGreaterThanZero = followCount > 0;
                if((dirtyFlags & 97) != 0) {
                    if(followCountGreaterThanSeven) {
                            dirtyFlags |= 256;
                    }
                    else {
                            dirtyFlags |= 128;
                    }
                }
                if((dirtyFlags & 97) != 0) {
                    if(followCountGreaterThanZero) {
                            dirtyFlags |= 4096;
                    }
                    else {
                            dirtyFlags |= 2048;
                    }
                }
                    // Example: a followCount of 5 gives layoutSiteAbout VISIBLE and secondaryLabel
                    // GONE; a count of 8 shows both, and 0 hides both.
                    visibilityforHeader = followCountGreaterThanSeven ? View.VISIBLE : View.GONE;
                    visibilityforDetail = followCountGreaterThanZero ? View.VISIBLE : View.GONE;
            }

            // 98 = 2 | 32 | 64: an access-state change, bit 32 or a full invalidate.
            if ((dirtyFlags & 98) != 0) {

                    {
                        MutableLiveData viewModelAccessState = null;
                        if (viewModel != null) {
                            viewModelAccessState = viewModel.getAccessState();
                        }
                        updateLiveDataRegistration(1, viewModelAccessState);
                        // The cast expects the access-state value to be a Spanned or null; any
                        // other type throws ClassCastException.
                        aboutDetailText = (Spanned) (viewModelAccessState != null ? viewModelAccessState.getValue() : null);
                    }
            }

            // 100 = 4 | 32 | 64: a leave-state change, bit 32 or a full invalidate.
            if ((dirtyFlags & 100) != 0) {

                    {
                        MutableLiveData viewModelLeaveState = null;
                        if (viewModel != null) {
                            viewModelLeaveState = viewModel.getLeaveState();
                        }
                        updateLiveDataRegistration(2, viewModelLeaveState);
                        // A null source or value gives 0, so layoutMembers and primaryLabel both
                        // go GONE.
                        memberCount = ViewDataBinding.safeUnbox(viewModelLeaveState != null ? (Integer) viewModelLeaveState.getValue() : null);
                    }
                    boolean isMemberOfSitesOrFollow = memberCount > 0;
                    boolean memberCountGreaterThanSeven = memberCount > 7;
                if((dirtyFlags & 100) != 0) {
                    if(isMemberOfSitesOrFollow) {
                            dirtyFlags |= 16384;
                    }
                    else {
                            dirtyFlags |= 8192;
                    }
                }
                if((dirtyFlags & 100) != 0) {
                    if(memberCountGreaterThanSeven) {
                            dirtyFlags |= 1024;
                    }
                    else {
                            dirtyFlags |= 512;
                    }
                }
                    // Example: a memberCount of 3 shows layoutMembers and hides primaryLabel; a
                    // count of 10 shows both.
                    memberVisibility = isMemberOfSitesOrFollow ? View.VISIBLE : View.GONE;
                    memberHeaderVisibility = memberCountGreaterThanSeven ? View.VISIBLE : View.GONE;
            }

            // 104 = 8 | 32 | 64: a request-state change, bit 32 or a full invalidate.
            if ((dirtyFlags & 104) != 0) {

                    {
                        MutableLiveData viewModelRequestState = null;
                        if (viewModel != null) {
                            viewModelRequestState = viewModel.getRequestState();
                        }
                        updateLiveDataRegistration(3, viewModelRequestState);
                        // The request-state value must likewise be a Spanned or null for this
                        // cast.
                        summaryText = (Spanned) (viewModelRequestState != null ? viewModelRequestState.getValue() : null);
                    }
            }

            // 112 = 16 | 32 | 64: a text-color change, bit 32 or a full invalidate.
            if ((dirtyFlags & 112) != 0) {


                    {
                        // The text color is only observed here; its value is not applied.
                        MutableLiveData viewModelTextColor = null;
                        if (viewModel != null) {
                            viewModelTextColor = viewModel.textColorLive();
                        }
                        // Registering slot 4 keeps text-color changes arriving through m, which
                        // sets bit 16 and reruns the label color step further down.
                        updateLiveDataRegistration(4, viewModelTextColor);
                        if (viewModelTextColor != null) {
                            Integer programmaticTextColor = (Integer) viewModelTextColor.getValue();
                        }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 97) != 0) {
            // Views are written only after every value is computed, using the same masks, so each
            // view changes only when its own inputs or bits 32 or 64 changed.
            this.layoutSiteAbout.setVisibility(visibilityforDetail);
            this.secondaryLabel.setVisibility(visibilityforHeader);
        }
        if ((dirtyFlags & 104) != 0) {
            b0_2.T(this.textAboutSummary, summaryText);
        }
        if ((dirtyFlags & 100) != 0) {
            this.layoutMembers.setVisibility(memberVisibility);
            this.primaryLabel.setVisibility(memberHeaderVisibility);
        }
        if ((dirtyFlags & 98) != 0) {
            b0_2.T(this.textAboutDetail, aboutDetailText);
        }
        if ((dirtyFlags & 112) != 0) {
            // Both labels are reset with the same helper on any bit in mask 112.
            ViewBindings.applyDefaultTextColor(this.primaryLabel);
            ViewBindings.applyDefaultTextColor(this.secondaryLabel);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since it holds no included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 64, dropping earlier bits, because 64 alone selects every section.
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // Cases mirror the slot numbers passed to updateLiveDataRegistration; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowState(fieldId);
            case 1 :
                return onChangeViewModelAccessState(fieldId);
            case 2 :
                return onChangeViewModelLeaveState(fieldId);
            case 3 :
                return onChangeViewModelRequestState(fieldId);
            case 4 :
                return onChangeViewModelTextColor(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAccessState(int fieldId) {
        // Only fieldId 0 sets bit 2, which reruns the access-state section, and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLeaveState(int fieldId) {
        // Only fieldId 0 sets bit 4, which reruns the member-count section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRequestState(int fieldId) {
        // Only fieldId 0 sets bit 8, which reruns the request-state text section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTextColor(int fieldId) {
        // Only fieldId 0 sets bit 16, which reapplies the label colors.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowState(int fieldId) {
        // Only fieldId 0 sets bit 1, which reruns the follow-count section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
