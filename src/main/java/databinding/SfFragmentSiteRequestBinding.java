/*
 * Gives the site request screen typed handles on its fourteen id-bearing views: the toolbar and
 * back button, the pull-to-refresh container, the shimmer skeleton, the featured images, the
 * request button and the no-data texts. The constructor casts bindings entries 1 to 14, tags the
 * root with the binding and calls j. The view model is only stored. Its setter marks bit 1 and
 * calls o, but b clears the flags without reading any bit, so no view changes when it is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.lifecycle.ViewModel;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_site_request: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentSiteRequestBinding extends p_2 {
    /**
     * Slots run from 1 to 14 with no gaps, which is why the public constructor asks for 15
     * entries. Slot 0 is never read here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.activity_main_swipe_refresh_layout, 1);
        viewIdMap.put(R.id.backbutton_action, 2);
        viewIdMap.put(R.id.btnRequest, 3);
        viewIdMap.put(R.id.imageViewFeatured, 4);
        viewIdMap.put(R.id.imageViewUserSiteAbtImage, 5);
        viewIdMap.put(R.id.lmainlayout, 6);
        viewIdMap.put(R.id.membershipRequested, 7);
        viewIdMap.put(R.id.noresultstextview, 8);
        viewIdMap.put(R.id.noresultstextviewText, 9);
        viewIdMap.put(R.id.rLayoutNodataAvailable, 10);
        viewIdMap.put(R.id.skeletonLayout, 11);
        viewIdMap.put(R.id.textViewSiteName, 12);
        viewIdMap.put(R.id.textviewHeader, 13);
        viewIdMap.put(R.id.toolbar, 14);
    }

    public final PullRefreshLayout activityMainSwipeRefreshLayout;
    public final RelativeLayout backbuttonAction;
    public final CustomTextView_Semibold btnRequest;
    public final ImageView imageViewFeatured;
    public final AspectRatioImageView imageViewUserSiteAbtImage;
    public final LinearLayout lmainlayout;
    public final CustomTextView_Regular membershipRequested;
    public final CustomTextView_Semibold noresultstextview;
    public final CustomTextView_Regular noresultstextviewText;
    public final RelativeLayout rLayoutNodataAvailable;
    /**
     * Nothing in this binding switches between the skeleton, the no-data layout and the main
     * layout. Their visibility is whatever the layout file or later code sets.
     */
    public final CustomShimmerFrameLayout skeletonLayout;
    public final CustomTextView_Semibold textViewSiteName;
    public final CustomTextView_Semibold textviewHeader;
    public final Toolbar toolbar;

    /** The screen's view model, set by the fragment; the layout reads none of its values. */
    public ViewModel siteDetailViewModel;

    /**
     * Starts with every bit set. The constructor's j call replaces that with 1, and b sets it to
     * 0.
     */
    public long dirtyFlags = -1;

    public SfFragmentSiteRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 15, null, viewIdMap));
    }

    /**
     * Each cast must match the widget type in the layout file, including the custom text, image,
     * shimmer and refresh views. A mismatch throws ClassCastException while the binding is built.
     */
    protected SfFragmentSiteRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.activityMainSwipeRefreshLayout = (PullRefreshLayout) bindings[1];
        this.backbuttonAction = (RelativeLayout) bindings[2];
        this.btnRequest = (CustomTextView_Semibold) bindings[3];
        this.imageViewFeatured = (ImageView) bindings[4];
        this.imageViewUserSiteAbtImage = (AspectRatioImageView) bindings[5];
        this.lmainlayout = (LinearLayout) bindings[6];
        this.membershipRequested = (CustomTextView_Regular) bindings[7];
        this.noresultstextview = (CustomTextView_Semibold) bindings[8];
        this.noresultstextviewText = (CustomTextView_Regular) bindings[9];
        this.rLayoutNodataAvailable = (RelativeLayout) bindings[10];
        this.skeletonLayout = (CustomShimmerFrameLayout) bindings[11];
        this.textViewSiteName = (CustomTextView_Semibold) bindings[12];
        this.textviewHeader = (CustomTextView_Semibold) bindings[13];
        this.toolbar = (Toolbar) bindings[14];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfFragmentSiteRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_request, parent, attachToParent);
    }

    public static SfFragmentSiteRequestBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_request, null, false);
    }

    public static SfFragmentSiteRequestBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Returns the stored view model as given, which is null until the setter is first called.
     */
    public ViewModel getSiteDetailViewModel() {
        return siteDetailViewModel;
    }

    /**
     * Typed as the base ViewModel, so any view model is accepted. For example, setting it after a
     * pass makes dirtyFlags 1, and h stays true until the next b.
     */
    public void setSiteDetailViewModel(ViewModel siteDetailViewModel) {
        this.siteDetailViewModel = siteDetailViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        o();
    }


    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Ignores which bits are set, so a view-model change and a full rebind end the same way: flags
     * at 0 and views untouched.
     */
    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    /**
     * No observable is bound, so this never reports a field change.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
