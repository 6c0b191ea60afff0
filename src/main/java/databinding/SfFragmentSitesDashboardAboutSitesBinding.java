/*
 * Holds typed references to the views of the sites dashboard about screen, plus a dirty-flag word
 * that says whether a rebind is pending. Both public constructors end in the protected one. It
 * receives the views already gathered into an array by p_2.l, casts each slot to its field, tags
 * the root with this binding and calls j. The inflate and bind factories only forward to
 * DataBindingUtil with this layout's id. h, b and j read or write dirtyFlags under the instance
 * lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_sites_dashboard_about_sites: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentSitesDashboardAboutSitesBinding extends p_2 {
    /**
     * Gives each view id its slot in the array handed to the protected constructor; slots 8 to 40
     * are used, one per id, and slots 0 to 7 feed no field here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.activity_main_swipe_refresh_layout, 8);
        viewIdMap.put(R.id.btnFollow, 9);
        viewIdMap.put(R.id.buttonMoreAbout, 10);
        viewIdMap.put(R.id.buttonMoreManagers, 11);
        viewIdMap.put(R.id.buttonSeeMore_summery_linear, 12);
        viewIdMap.put(R.id.buttonSeeMore_summery_linear_members, 13);
        viewIdMap.put(R.id.follow_site, 14);
        viewIdMap.put(R.id.frameAboutTextSite, 15);
        viewIdMap.put(R.id.gradeint_managerslist, 16);
        viewIdMap.put(R.id.gradeint_textsummery, 17);
        viewIdMap.put(R.id.imageViewFeatured, 18);
        viewIdMap.put(R.id.imageViewRefresh, 19);
        viewIdMap.put(R.id.imageViewUserSiteAbtImage, 20);
        viewIdMap.put(R.id.imagefavouriteIcon, 21);
        viewIdMap.put(R.id.img_more_manager, 22);
        viewIdMap.put(R.id.linesep, 23);
        viewIdMap.put(R.id.listFollowerFrameLayout, 24);
        viewIdMap.put(R.id.listMemberFrameLayout, 25);
        viewIdMap.put(R.id.lmainlayout, 26);
        viewIdMap.put(R.id.managersList_linear, 27);
        viewIdMap.put(R.id.membershipRequested, 28);
        viewIdMap.put(R.id.nestedscroll, 29);
        viewIdMap.put(R.id.noresultstextview, 30);
        viewIdMap.put(R.id.noresultstextviewText, 31);
        viewIdMap.put(R.id.progress_bar_top_detail, 32);
        viewIdMap.put(R.id.pvtSiteIcon, 33);
        viewIdMap.put(R.id.rLayoutNodataAvailable, 34);
        viewIdMap.put(R.id.recycler_view, 35);
        viewIdMap.put(R.id.rlayoutimagefavouriteIcon, 36);
        viewIdMap.put(R.id.seemoreabout_img, 37);
        viewIdMap.put(R.id.textViewAboutdetail, 38);
        viewIdMap.put(R.id.textViewInDepartment, 39);
        viewIdMap.put(R.id.textViewSiteName, 40);
    }

    public final SwipeRefreshLayout activityMainSwipeRefreshLayout;
    public final View btnFollow;
    public final View buttonMoreAbout;
    public final View buttonMoreManagers;
    public final View buttonSeeMoreSummeryLinear;
    public final View buttonSeeMoreSummeryLinearMembers;
    public final View followSite;
    public final View frameAboutTextSite;
    public final LinearLayout gradeintManagerslist;
    public final LinearLayout gradeintTextsummery;
    public final ImageView imageViewFeatured;
    public final ImageView imageViewRefresh;
    public final ImageView imageViewUserSiteAbtImage;
    public final ImageView imagefavouriteIcon;
    public final ImageView imgMoreManager;
    public final View linesep;
    public final FrameLayout listFollowerFrameLayout;
    public final FrameLayout listMemberFrameLayout;
    public final View lmainlayout;
    public final View managersListLinear;
    public final View membershipRequested;
    public final NestedScrollView nestedscroll;
    public final TextView noresultstextview;
    public final TextView noresultstextviewText;
    public final ProgressBar progressBarTopDetail;
    public final ImageView pvtSiteIcon;
    public final View rLayoutNodataAvailable;
    public final RecyclerView recyclerView;
    public final View rlayoutimagefavouriteIcon;
    public final ImageView seemoreaboutImg;
    public final TextView textViewAboutdetail;
    public final TextView textViewInDepartment;
    public final TextView textViewSiteName;

    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before the
     * constructor's call to j replaces the value with 1.
     */
    public long dirtyFlags = -1;

    /**
     * The protected constructor reads up to slot 40, so the array needs at least 41 entries, the
     * count passed here; a slot added past 40 needs this count and the casts kept in step.
     */
    public SfFragmentSitesDashboardAboutSitesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 41, null, viewIdMap));
    }

    protected SfFragmentSitesDashboardAboutSitesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // Each cast must match the class the layout declares for that id, or construction throws
        // ClassCastException; fields typed View accept any view.
        this.activityMainSwipeRefreshLayout = (SwipeRefreshLayout) bindings[8];
        this.btnFollow = (View) bindings[9];
        this.buttonMoreAbout = (View) bindings[10];
        this.buttonMoreManagers = (View) bindings[11];
        this.buttonSeeMoreSummeryLinear = (View) bindings[12];
        this.buttonSeeMoreSummeryLinearMembers = (View) bindings[13];
        this.followSite = (View) bindings[14];
        this.frameAboutTextSite = (View) bindings[15];
        this.gradeintManagerslist = (LinearLayout) bindings[16];
        this.gradeintTextsummery = (LinearLayout) bindings[17];
        this.imageViewFeatured = (ImageView) bindings[18];
        this.imageViewRefresh = (ImageView) bindings[19];
        this.imageViewUserSiteAbtImage = (ImageView) bindings[20];
        this.imagefavouriteIcon = (ImageView) bindings[21];
        this.imgMoreManager = (ImageView) bindings[22];
        this.linesep = (View) bindings[23];
        this.listFollowerFrameLayout = (FrameLayout) bindings[24];
        this.listMemberFrameLayout = (FrameLayout) bindings[25];
        this.lmainlayout = (View) bindings[26];
        this.managersListLinear = (View) bindings[27];
        this.membershipRequested = (View) bindings[28];
        this.nestedscroll = (NestedScrollView) bindings[29];
        this.noresultstextview = (TextView) bindings[30];
        this.noresultstextviewText = (TextView) bindings[31];
        this.progressBarTopDetail = (ProgressBar) bindings[32];
        this.pvtSiteIcon = (ImageView) bindings[33];
        this.rLayoutNodataAvailable = (View) bindings[34];
        this.recyclerView = (RecyclerView) bindings[35];
        this.rlayoutimagefavouriteIcon = (View) bindings[36];
        this.seemoreaboutImg = (ImageView) bindings[37];
        this.textViewAboutdetail = (TextView) bindings[38];
        this.textViewInDepartment = (TextView) bindings[39];
        this.textViewSiteName = (TextView) bindings[40];
        // Stores this binding on the root under the R.id.dataBinding key, so code holding only the
        // root view can reach it through getTag with that key.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every final field is assigned: it sets dirtyFlags to 1 and then calls
        // o.
        this.j();
    }

    /**
     * With attachToParent false the parent only supplies layout parameters and the root is not
     * added to it; with true the root is added.
     */
    public static SfFragmentSitesDashboardAboutSitesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_sites_dashboard_about_sites, parent, attachToParent);
    }

    /**
     * With a null parent the root's layout_ attributes get no parent to become layout parameters
     * until a caller adds the root to a container.
     */
    public static SfFragmentSitesDashboardAboutSitesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_sites_dashboard_about_sites, null, false);
    }

    public static SfFragmentSitesDashboardAboutSitesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    /**
     * Returns true while any bit is set: 1 after construction, 0 after b.
     */
    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only clears the flags; no view is touched, since no field here takes a bound value.
     */
    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Assigns 1 rather than OR-ing it in, so any other bits set before are dropped.
     */
    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    /**
     * Answers false for every id and object, so an observed change never sets a flag in this
     * class.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
