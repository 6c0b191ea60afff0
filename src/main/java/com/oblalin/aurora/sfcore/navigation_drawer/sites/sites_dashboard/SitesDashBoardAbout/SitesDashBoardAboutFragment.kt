/*
 * Shows the About tab of a site dashboard: it requests the site's details for the site id read
 * from SiteDashboardBaseFragment and draws member and follower avatar stacks from a loaded
 * SiteDetail. onCreateView inflates the data binding and attaches a SiteMembershipPresenter.
 * onViewCreated then finds and styles the views, starts the first load and subscribes to three
 * event streams; onDestroyView disposes those subscriptions and releases its view references.
 * showMembers and showFollowers post counts and headings into the presenter for the binding and
 * rebuild their avatar frames, and a nested scroll listener calls them again on each scroll
 * change.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout

import app.view.ViewHolderHelper

import app.util.AppUtils

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.i3_2
import com.google.android.material.appbar.AppBarLayout
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import base.AppContext
import app.core.state.SharedPreferencesManager
import app.album.viewmodel.RepositoryViewModelFactory
import app.campaign2.CallbackConsumer
import app.databinding2.SiteDetailBinding2
import app.databinding2.TwoLabelRowBindingBase
import app.factories.MapProvider
import app.home2.SiteMembershipPresenter
import app.home2.ViewUtils
import app.people6.PeopleAdapter
import app.people6.SiteAboutEventHandler
import app.analytics.AnalyticsTracker
import io.SiteFavouriteEvents
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap

import app.ralvonix.PeopleItem2

import app.ui.DrawableUtils

import site.SiteDetail

class SitesDashBoardAboutFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener
{
    // Maps view ids to views found by findViewCached; it holds views of the current view hierarchy
    // only, so clearPendingRequests empties it once the view is destroyed.
    val viewCache = LinkedHashMap<Int, View>()
    // List passed to the PeopleAdapter built in onViewCreated; onDestroyView clears it.
    val memberItems: ArrayList<PeopleItem2>? = ArrayList()
    val followerItems: ArrayList<PeopleItem2>? = ArrayList()
    // Request parameters for loadSiteAbout; each load replaces it with a new map that holds only
    // the siteId entry.
    lateinit var hashMap: WeakHashMap<String, String>
    // Set in onViewCreated from SiteDashboardBaseFragment.siteid_atDashboard and sent as the
    // siteId parameter on every load.
    var siteId: String = ""
    var isMembershipLoaded = false
    // Obtained in onCreateView; showMembers and showFollowers assert it is non-null, so they must
    // not run before the view is created.
    var viewModel: SiteMembershipPresenter? = null
    var rootView: View? = null
    // Holds the three event subscriptions made in onViewCreated; onDestroyView clears them, which
    // disposes each one.
    val disposables = CompositeDisposable()

    var recyclerView: RecyclerView? = null
    var recyclerAdapter: PeopleAdapter? = null
    var swipeRefreshLayout: PullRefreshLayout? = null
    var imageLoader: ViewHolderHelper? = null
    val memberKey = "members"
    val followerKey = "followers"
    var noResultsTextView: TextView? = null
    // lateinit, assigned in onCreateView; onViewCreated reads its root, so reading it before
    // onCreateView throws.
    lateinit var binding: TwoLabelRowBindingBase
    var picassoInstance: Picasso? = null
    var strokeDrawable: GradientDrawable? = null
    var hostActivity: FragmentActivity? = null
    var followSiteLayout: RelativeLayout? = null
    var progressBarTop: ProgressBar? = null
    var favouriteIconLayout: RelativeLayout? = null
    var mainLayout: LinearLayout? = null
    var aboutTextLayout: LinearLayout? = null
    var managersListLayout: LinearLayout? = null
    var managersLayout: LinearLayout? = null
    var membersSeeMoreLayout: LinearLayout? = null
    var summarySeeMoreLayout: LinearLayout? = null
    var summaryGradientLayout: LinearLayout? = null
    var refreshImageView: ImageView? = null
    var siteAboutImageView: ImageView? = null
    var featuredImageView: ImageView? = null
    var favouriteImageView: ImageView? = null
    var privateSiteIconView: ImageView? = null
    var siteNameTextView: TextView? = null
    var aboutDetailTextView: TextView? = null
    var noDataLayout: RelativeLayout? = null
    // Last SiteDetail passed to showMembers, which the scroll listener redraws from; showFollowers
    // never sets it.
    var siteData: SiteDetail? = null
    lateinit var resultData: SiteDetail
    var departmentTextView: TextView? = null
    var moreAboutButton: TextView? = null
    var moreManagersButton: TextView? = null
    var noResultsLabelTextView: TextView? = null

    // The loaded site; throws if no site detail has been loaded yet.
    fun requireResultData(): SiteDetail = resultData

    // The site whose member and follower lists are drawn, or null before the first draw.
    fun getSiteDetail(): SiteDetail? = siteData
    // Runs once per fragment instance, when it is constructed and before any lifecycle callback,
    // so the image helpers exist before any view.
    init
    {
        val client = com.google.android.material.internal.c0_2()
        client.b()
        imageLoader = ViewHolderHelper(client)

        // A separate Picasso with its own OkHttp downloader over AppUtils.buildCachedHttpClient;
        // onDestroyView shuts it down.
        picassoInstance = Picasso.Builder(AppContext.instance)
            .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
            .build()
    }
    // Draws up to eight overlapping member avatars into listMemberFrameLayout and publishes the
    // member count and heading through the presenter. It records resultData in siteData first,
    // even when it then returns early because there is no context or no member list. Each avatar
    // is a systemgrey6-bordered backing circle with a white-bordered profile picture over it.
    // ViewUtils.setGridMargins sets its margins, with the member's index as the position argument.
    // A list of eight or more also gets a more icon on the eighth slot.
    fun showMembers(resultData: SiteDetail?) {
        siteData = resultData
        val context = getContext() ?: return
        // Asserts that the presenter exists, so a call before onCreateView throws here.
        val viewModel = viewModel!!
        // Found through the view cache; a null result makes the cast throw.
        val frameLayout = findViewCached(R.id.listMemberFrameLayout) as FrameLayout
        if(resultData != null && resultData.memberList != null) {
            // followState gets the count field resultData.members, not the size of memberList.
            viewModel.followState.postValue(resultData.members)
            if (resultData.memberList.size > 0) {
                // The heading is the members string followed by the count in parentheses, wrapped
                // in a font tag whose color is the integer getColor returns for black_40a; for
                // example, a count of 12 yields the label then (12). An empty list skips this and
                // leaves the earlier heading in place.
                viewModel.requestState.postValue(Html.fromHtml(context.getString(R.string.site_about_members) +"<font color=" +  context.getColor(R.color.black_40a)+ "> ("+ resultData.members + ")"+ "</font>"))
            }
            // Clearing first is needed because the scroll listener calls this method repeatedly;
            // without it, each call would add another set of avatars.
            frameLayout.removeAllViews()
            // Caps the stack at eight: a list of 3 gives size 3, and a list of 20 gives 8.
            var size: Int = if (resultData.memberList.size <= 8) resultData.memberList.size else 8
            // Avatars are stacked from the last visible member to the first
            for (item in resultData.memberList.subList(0, size).asReversed()) {
                // After this decrement, size equals the index of item in memberList: with eight
                // shown, the first pass handles index 7 and the last one handles index 0.
                size--
                val profileImg = item.profileImg

                    val imageView = CircleImageView(context)
                    // The picture is loaded through the presenter's picasso.
                    AppUtils.loadProfilePicture(profileImg, context, imageView, viewModel.picasso)
                    val avatarSize = AppUtils.densityScaleDp(50.0f)
                    val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize)

                    // size, now the member's index, is passed as the position, so each avatar gets
                    // the margins for its own slot.
                    ViewUtils.setGridMargins(avatarSize, 5, avatarSize, size, layoutParams, 0, 0, 0)
                    // imageView and backingCircle share this one layoutParams object, so both sit
                    // in the same slot.
                    imageView.setLayoutParams(layoutParams)
                    imageView.setBorderColor(context.getResources().getColor(R.color.white))
                    imageView.setBorderWidth(AppUtils.densityScaleDp(4.0f))

                    val backingCircle = CircleImageView(context)

                    backingCircle.setLayoutParams(layoutParams)
                    backingCircle.setBorderColor(context.getResources().getColor(R.color.systemgrey6))
                    backingCircle.setBorderWidth(AppUtils.densityScaleDp(4.0f))
                    backingCircle.setBackground(DrawableUtils.loadDrawable(context, R.drawable.profile_pic_border))
                    // The backing circle is added before the picture, and FrameLayout draws later
                    // children on top, so the picture covers its circle. Because indices run
                    // downward, lower indices are added later and are drawn over higher ones.
                    frameLayout.addView(backingCircle)
                    frameLayout.addView(imageView)
                    // Index 0 is always the final pass, so this return just ends the method.
                    if (size == 0)
                    return

                    // Index 7 is reached only when eight avatars are shown, so this matches only
                    // on the first pass; a list of exactly eight also gets the icon. The icon
                    // takes the same slot and is added after that avatar, so it covers it, and the
                    // seven avatars added later draw over it.
                    if(size == 7 && resultData.memberList.size >= 8) {

                        val relativeLayout = RelativeLayout(context)
                        val moreImageView = ImageView(context)
                        val moreSize = AppUtils.densityScaleDp(50.0f)
                        val moreLayoutParams = FrameLayout.LayoutParams(moreSize, moreSize)
                        ViewUtils.setGridMargins(moreSize, 5, moreSize, size, moreLayoutParams, 0, 0, 0)
                        // The more_attendies image sits centered inside a relativelayoutcircle
                        // background.
                        moreImageView.setBackgroundResource(R.drawable.more_attendies)
                        moreImageView.setScaleType(ImageView.ScaleType.CENTER)
                        relativeLayout.setGravity(Gravity.CENTER)
                        relativeLayout.setLayoutParams(moreLayoutParams)
                        val profilePicBorderDrawable: Drawable? = DrawableUtils.loadDrawable(context, R.drawable.relativelayoutcircle)
                        relativeLayout.setBackground(profilePicBorderDrawable)
                        relativeLayout.addView(moreImageView)

                        val linearLayout = LinearLayout(context)
                        linearLayout.setLayoutParams(moreLayoutParams)
                        frameLayout.addView(relativeLayout)
                    }
                }
        }

    }
    // Keeps the host activity; onViewCreated assigns it again and onDestroyView sets it to null.
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        hostActivity = getActivity()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {

        // Inflates the About layout without attaching it to viewGroup; the returned root becomes
        // the fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_sites_dashboard_about_sites, viewGroup, false)
        // With this fragment as lifecycle owner, the binding can observe LiveData and refresh the
        // layout when values are posted.
        binding.lifecycleOwner = this
        // The presenter lives in this fragment's own viewModelStore and is built by
        // RepositoryViewModelFactory from the repository name and 0; later calls on the same store
        // return the same instance.
        viewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("siteMembershipRepository", 0))
            .get(SiteMembershipPresenter::class.java)

        // This shadowing cast requires the generated binding to be a SiteDetailBinding2; any other
        // binding type throws ClassCastException.
        val binding = binding as SiteDetailBinding2
        // Attaches the presenter, so the values that showMembers and showFollowers post reach the
        // layout.
        binding.viewModel = viewModel

        return binding.root
    }


    // Disposes the event subscriptions first, so handlers stop before the views they use are
    // released. It then detaches the list and releases each view reference along with its
    // listeners, images and children, and shuts down picassoInstance. After super.onDestroyView it
    // empties the view cache through clearPendingRequests. Fields that are not cleared here, such
    // as mainLayout and progressBarTop, are reassigned when onViewCreated runs for a new view.
    override fun onDestroyView() {
        disposables.clear()
        hostActivity = null
        if (recyclerView != null) {
            // Empties the recycled view pool, removes the child views and detaches the adapter
            // before the reference is dropped.
            recyclerView!!.getRecycledViewPool().clear()
            recyclerView!!.removeAllViews()
            recyclerView!!.setAdapter(null)
            recyclerView = null
        }
        if (recyclerAdapter != null) {
            recyclerAdapter!!.notifyDataSetChanged()
            recyclerAdapter = null
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.refreshListener = null
            swipeRefreshLayout!!.removeAllViews()
            swipeRefreshLayout = null
        }
        if (favouriteIconLayout != null) {
            favouriteIconLayout!!.removeAllViews()
            favouriteIconLayout = null
        }
        if (followSiteLayout != null) {
            followSiteLayout!!.removeAllViews()
            followSiteLayout = null
        }
        if (aboutTextLayout != null) {
            aboutTextLayout!!.removeAllViews()
            aboutTextLayout = null
        }
        if (strokeDrawable != null) {
            strokeDrawable!!.setColorFilter(null)
            strokeDrawable = null
        }
        if (managersLayout != null) {
            managersLayout!!.removeAllViews()
            managersLayout = null
        }
        if (managersListLayout != null) {
            managersListLayout!!.removeAllViews()
            managersListLayout = null
        }
        if (membersSeeMoreLayout != null) {
            membersSeeMoreLayout!!.removeAllViews()
            membersSeeMoreLayout = null
        }
        if (summarySeeMoreLayout != null) {
            summarySeeMoreLayout!!.removeAllViews()
            summarySeeMoreLayout = null
        }
        if (summaryGradientLayout != null) {
            summaryGradientLayout!!.removeAllViews()
            summaryGradientLayout = null
        }
        if (siteAboutImageView != null) {
            siteAboutImageView!!.setImageDrawable(null)
            siteAboutImageView = null
        }
        if (favouriteImageView != null) {
            favouriteImageView!!.setImageDrawable(null)
            favouriteImageView = null
        }
        if (featuredImageView != null) {
            featuredImageView!!.setImageDrawable(null)
            featuredImageView = null
        }
        if (refreshImageView != null) {
            refreshImageView!!.setOnClickListener(null)
            refreshImageView!!.setImageDrawable(null)
            refreshImageView = null
        }
        if (siteNameTextView != null) {
            siteNameTextView!!.setOnClickListener(null)
            siteNameTextView = null
        }
        if (departmentTextView != null) {
            departmentTextView!!.setOnClickListener(null)
            departmentTextView = null
        }
        aboutDetailTextView = null
        if (moreAboutButton != null) {
            moreAboutButton!!.setOnClickListener(null)
            moreAboutButton = null
        }
        if (moreManagersButton != null) {
            moreManagersButton!!.setOnClickListener(null)
            moreManagersButton = null
        }
        noResultsTextView = null
        noResultsLabelTextView = null
        memberItems?.clear()
        followerItems?.clear()
        if (noDataLayout != null) {
            noDataLayout!!.removeAllViews()
            noDataLayout = null
        }
        imageLoader = null
        if (picassoInstance != null) {
            // Shuts down the Picasso built in init, then drops the reference.
            picassoInstance!!.shutdown()
            picassoInstance = null
        }
        if (rootView != null) {
            rootView!!.removeCallbacks(null)
            rootView = null
        }
        super.onDestroyView()
        // Runs after super, so the cached views of the old hierarchy are dropped and
        // findViewCached looks them up again in the next view.
        clearPendingRequests()
    }

    // Pull-to-refresh is enabled only while the app bar offset is 0, which means fully expanded;
    // any other offset, for example -40, disables it. swipeRefreshLayout is asserted, so this must
    // run only between onViewCreated and onDestroyView.
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        swipeRefreshLayout!!.setEnabled(i == 0)
    }


    // Notifies the host before super.onResume; the cast requires the host to be a
    // NavigationDrawerActivity and throws for any other host.
    override fun onResume() {
        (getActivity() as NavigationDrawerActivity).onFragmentResumed()
        super.onResume()
    }
    // Reads the site id, finds and styles the views, starts the first load and subscribes to three
    // event streams. loadSiteAbout is called as soon as progressBarTop is assigned, because it
    // asserts that field; the remaining views are found after the load has been requested.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = binding.root
        // Read from a static field on SiteDashboardBaseFragment, so that field must hold the site
        // before this view is created.
        siteId = SiteDashboardBaseFragment.siteid_atDashboard
        AppUtils.tintDrawableBlack90(R.drawable.mandatory, context)
        noResultsTextView = rootView?.findViewById<View>(R.id.noresultstextviewText) as TextView
        noResultsLabelTextView = rootView?.findViewById<View>(R.id.noresultstextview) as TextView
        noDataLayout = rootView?.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout
        refreshImageView = rootView?.findViewById<View>(R.id.imageViewRefresh) as ImageView
        // The no-data panel starts hidden.
        noDataLayout!!.setVisibility(View.GONE)

        val nestedScrollView = rootView?.findViewById<View>(R.id.nestedscroll) as NestedScrollView

        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                view: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Redraws the avatar frames on every scroll change, but only for lists that are
                // present and non-empty: isEmpty() == false is false for a null siteData or a null
                // list. showFollowers additionally requires public access.
                if (siteData?.memberList?.isEmpty() == false)
                    showMembers(siteData)
                if (siteData?.followerList?.isEmpty() == false)
                    showFollowers(siteData)
            }
        })
        progressBarTop = rootView?.findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar

        // The brand color goes to the progress, background and indeterminate tints, so every mode
        // of the bar shows it.
        val colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progressBarTop!!.setProgressTintList(colorStateList)
        progressBarTop!!.setBackgroundTintList(colorStateList)
        progressBarTop!!.setIndeterminateTintList(colorStateList)
        progressBarTop!!.setIndeterminate(true)
        recyclerView = rootView?.findViewById<View>(R.id.recycler_view) as RecyclerView
        // First load, with the progress bar shown.
        loadSiteAbout(true)
        swipeRefreshLayout = rootView?.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        hostActivity = getActivity()
        recyclerAdapter = PeopleAdapter(0, hostActivity, memberItems!! as ArrayList<Any?>)
        strokeDrawable = GradientDrawable()
        // In GradientDrawable, gradient type 0 is LINEAR_GRADIENT, and shape 0 in setShape below
        // is RECTANGLE.
        strokeDrawable!!.setGradientType(0)
        strokeDrawable!!.setStroke(AppUtils.densityScaleInt(1.0f), SharedPreferencesManager.getBrandColor())
        // Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two right-hand corners get a 2-pixel radius.
        strokeDrawable!!.setCornerRadii(floatArrayOf(0.0f, 0.0f, 2.0f, 2.0f, 2.0f, 2.0f, 0.0f, 0.0f))
        strokeDrawable!!.setShape(0)
        recyclerView!!.setAdapter(recyclerAdapter)
        // A pull reloads with the progress bar shown, the same as the first load.
        swipeRefreshLayout!!.setOnRefreshListener { loadSiteAbout(true) }
        swipeRefreshLayout!!.setVisibility(View.VISIBLE)
        recyclerView!!.setHasFixedSize(true)
        // Nested scrolling is turned off on the list, so scrolling is left to the enclosing
        // NestedScrollView.
        recyclerView!!.setNestedScrollingEnabled(false)
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        recyclerView!!.setItemAnimator(DefaultItemAnimator())
        aboutTextLayout = rootView?.findViewById<View>(R.id.frameAboutTextSite) as LinearLayout
        summaryGradientLayout = rootView?.findViewById<View>(R.id.gradeint_textsummery) as LinearLayout
        managersListLayout = rootView?.findViewById<View>(R.id.managersList_linear) as LinearLayout
        summarySeeMoreLayout = rootView?.findViewById<View>(R.id.buttonSeeMore_summery_linear) as LinearLayout
        mainLayout = rootView?.findViewById<View>(R.id.lmainlayout) as LinearLayout
        // The main content starts hidden.
        mainLayout!!.setVisibility(View.GONE)
        membersSeeMoreLayout = rootView?.findViewById<View>(R.id.buttonSeeMore_summery_linear_members) as LinearLayout
        managersLayout = rootView?.findViewById<View>(R.id.gradeint_managerslist) as LinearLayout
        siteNameTextView = rootView?.findViewById<View>(R.id.textViewSiteName) as TextView
        siteAboutImageView = rootView?.findViewById<View>(R.id.imageViewUserSiteAbtImage) as ImageView
        favouriteImageView = rootView?.findViewById<View>(R.id.imagefavouriteIcon) as ImageView
        favouriteIconLayout = rootView?.findViewById<View>(R.id.rlayoutimagefavouriteIcon) as RelativeLayout
        followSiteLayout = rootView?.findViewById<View>(R.id.follow_site) as RelativeLayout
        val imageView = rootView?.findViewById<View>(R.id.seemoreabout_img) as ImageView
        val moreManagerImage = rootView?.findViewById<View>(R.id.img_more_manager) as ImageView
        // A background may be absent; when it is present, SRC_IN tints it with the brand color
        // while keeping the drawable's own shape.
        if (imageView.getBackground() != null) {
            imageView.getBackground().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
        }
        if (moreManagerImage.getBackground() != null) {
            moreManagerImage.getBackground().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
        }
        featuredImageView = rootView?.findViewById<View>(R.id.imageViewFeatured) as ImageView
        privateSiteIconView = rootView?.findViewById<View>(R.id.pvtSiteIcon) as ImageView
        departmentTextView = rootView?.findViewById<View>(R.id.textViewInDepartment) as TextView
        aboutDetailTextView = rootView?.findViewById<View>(R.id.textViewAboutdetail) as TextView
        moreAboutButton = rootView?.findViewById<View>(R.id.buttonMoreAbout) as TextView
        moreAboutButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        moreAboutButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        moreManagersButton = rootView?.findViewById<View>(R.id.buttonMoreManagers) as TextView
        moreManagersButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        moreManagersButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        // Each subscription pairs a SiteAboutEventHandler bound to this fragment with a
        // CallbackConsumer, and its disposable goes into disposables so that onDestroyView ends
        // it.
        val favSubject = SiteFavouriteEvents.getInstance().subject
        val siteAboutEventHandler = SiteAboutEventHandler(this,1)
        var disposable = favSubject.subscribe(CallbackConsumer(11, siteAboutEventHandler))
        disposables.add(disposable)
        val analyticsSubject = AnalyticsTracker.getInstance().eventSubject
        val siteAboutEventHandler1 = SiteAboutEventHandler(this,2)
        disposable = analyticsSubject.subscribe(CallbackConsumer(12, siteAboutEventHandler1))
        disposables.add(disposable)

        val mapEventsSubject = MapProvider.getInstance().subject
        val siteAboutEventHandler2 = SiteAboutEventHandler(this,0)
        disposable = mapEventsSubject.subscribe(CallbackConsumer(10, siteAboutEventHandler2))
        disposables.add(disposable)

    }
    // Draws the follower avatar stack into listFollowerFrameLayout in the same way showMembers
    // draws members. It publishes followerCount to leaveState and the followers heading to
    // accessState. Unlike showMembers, it does not record siteData, and it draws nothing unless
    // the site's access is public. Profile pictures get a systemgrey6 border instead of white.
    fun showFollowers(resultData: SiteDetail?) {

        // A null resultData or access compares unequal, so the method returns; "Public" passes
        // because case is ignored, while "private" returns.
        if(!resultData?.access.equals("public", ignoreCase = true))
            return
        val context = getContext() ?: return
        val viewModel = viewModel!!
        val frameLayout = findViewCached(R.id.listFollowerFrameLayout) as FrameLayout
        if(resultData != null && resultData.followerList != null) {
            viewModel.leaveState.postValue(resultData.followerCount)
            if (resultData.followerList.size > 0) {
                viewModel.accessState.postValue(Html.fromHtml(context.getString(R.string.site_about_followers) +"<font color=" +  context.getColor(R.color.black_40a)+ "> ("+ resultData.followerCount + ")"+ "</font>"))
            }

            frameLayout.removeAllViews()
            // Caps the stack at eight followers; for example, 12 followers give 8.
            var size: Int = if (resultData.followerList.size <= 8) resultData.followerList.size else 8
            // Avatars are stacked from the last visible follower to the first
            for (item in resultData.followerList.subList(0, size).asReversed()) {
                // After this decrement, size equals the follower's index, counting down from the
                // last one shown.
                size--
                val profileImg = item.profileImg

                    val imageView = CircleImageView(context)
                    AppUtils.loadProfilePicture(profileImg, context, imageView, viewModel.picasso)
                    val avatarSize = AppUtils.densityScaleDp(50.0f)
                    val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize)

                    ViewUtils.setGridMargins(avatarSize, 5, avatarSize, size, layoutParams, 0, 0, 0)
                    imageView.setLayoutParams(layoutParams)
                    imageView.setBorderColor(context.getResources().getColor(R.color.systemgrey6))
                    imageView.setBorderWidth(AppUtils.densityScaleDp(4.0f))

                    val backingCircle = CircleImageView(context)
                    backingCircle.setLayoutParams(layoutParams)
                    backingCircle.setBorderColor(context.getResources().getColor(R.color.systemgrey6))
                    backingCircle.setBorderWidth(AppUtils.densityScaleDp(4.0f))
                    backingCircle.setBackground(DrawableUtils.loadDrawable(context, R.drawable.profile_pic_border))

                    frameLayout.addView(backingCircle)
                    frameLayout.addView(imageView)

                    if (size == 0)
                    return

                    // As in showMembers, only the index-7 pass of an eight-avatar stack adds the
                    // more icon.
                    if(size == 7 && resultData.followerList.size >= 8) {

                        val relativeLayout = RelativeLayout(context)
                        val moreImageView = ImageView(context)
                        val moreSize = AppUtils.densityScaleDp(50.0f)
                        val moreLayoutParams = FrameLayout.LayoutParams(moreSize, moreSize)
                        ViewUtils.setGridMargins(moreSize, 5, moreSize, size, moreLayoutParams, 0, 0, 0)
                        moreImageView.setBackgroundResource(R.drawable.more_attendies)
                        moreImageView.setScaleType(ImageView.ScaleType.CENTER)
                        relativeLayout.setGravity(Gravity.CENTER)
                        relativeLayout.setLayoutParams(moreLayoutParams)
                        val profilePicBorderDrawable: Drawable? = DrawableUtils.loadDrawable(
                            context,
                            R.drawable.relativelayoutcircle
                        )
                        relativeLayout.setBackground(profilePicBorderDrawable)
                        relativeLayout.addView(moreImageView)

                        val linearLayout = LinearLayout(context)
                        linearLayout.setLayoutParams(moreLayoutParams)
                        frameLayout.addView(relativeLayout)
                    }
                }
        }

    }


// Requests the About data for siteId: it shows the top progress bar when asked, builds a fresh
// parameter map with only siteId, and calls getSiteAbout_Site_SiteDashboard on the host
// BaseActivity's restInterface with that map and a "{}" body. It then passes call.enqueue a
// callback built from this fragment, and the response is handled there. The host must be a
// BaseActivity, and when showProgressBar is true, progressBarTop must already be assigned.
fun loadSiteAbout(showProgressBar: Boolean) {
    val sysTime = System.currentTimeMillis()
    if (showProgressBar)
        progressBarTop!!.setVisibility(View.VISIBLE)
    hashMap = WeakHashMap<String, String>()
    hashMap["siteId"] = siteId
    val restInterface = (getActivity() as BaseActivity).restInterface
    val call = restInterface.getSiteAbout_Site_SiteDashboard(hashMap, "{}")
    val callback = i3_2(this,7)
    call.enqueue(callback)
}
    // Returns true as soon as any entry's peopleId matches the stored people id, ignoring case; a
    // null or empty list, or entries without a peopleId, give false. For example, ids [null,
    // "ab12"] against a stored "AB12" match on the second entry.
    fun isCurrentUserMember(list: List<PeopleItem2>?): Boolean {
        if (list != null && list.size > 0) {
            for (next in list) {
                if (next.peopleId != null && next.peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }
    // Here this only clears the view cache; onDestroyView calls it as its last step.
    override fun clearPendingRequests() {
        viewCache.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    // Looks up a view once and then serves it from viewCache. A miss that returns null is not
    // cached, so the lookup is tried again on the next call.
    override fun findViewCached(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            // getView() returns null before the view exists and after it is destroyed, so those
            // calls return null and nothing is cached.
            view = getView()?.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
