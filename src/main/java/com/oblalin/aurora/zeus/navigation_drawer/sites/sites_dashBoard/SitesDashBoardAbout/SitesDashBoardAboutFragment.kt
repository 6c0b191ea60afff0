package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import util.AppUtils
import app.fragment.callbacks.FragmentCallbacks
import com.google.android.material.appbar.AppBarLayout
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import app.handlers.ConnectionProgressHandler
import app.site.dashboard.FunctionConsumer
import app.databinding3.SummaryBinding
import app.ui3.AnalyticsReporter
import app.ui3.NavigationEventSource
import app.album.viewmodel.RepositoryViewModelFactory
import app.view.ViewHolderHelper
import io.reactivex.disposables.CompositeDisposable
import app.content.ui.MultiLambda
import app.content.ui.ERROR_HANDLER
import home.LiveDataObserver
import com.oblalin.aurora.commons.model.people.PeopleItem
import app.people6.PeopleAdapter
import app.net.AppPreferences as SharedPreferencesManager
import app.sites.about.SiteAboutViewModel
import app.sites.about.SiteMembersClickListener
import app.sites.about.SitesAboutCallback
import app.model3.GroupInfo
import app.site.dashboard.SiteMembershipButtonHelper
import java.util.ArrayList

/**
 * Fragment for a site's About tab. onCreateView builds the data binding and both view models.
 * onViewCreated finds and styles the views, starts the About load and subscribes to three event
 * sources. onDestroyView drops every view reference, disposes the subscriptions and shuts down
 * Picasso. The getters below expose these fields to the callbacks and click listeners built with
 * this fragment.
 */
class SitesDashBoardAboutFragment :  BaseFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Only written through the aboutData setter; reading it before the first non-null aboutData
     * throws UninitializedPropertyAccessException.
     */
    lateinit  var resultData: Latest;
    private lateinit var binding: SummaryBinding
    var hostActivity: FragmentActivity? = null
    var rootView: View? = null
    var progressBar: ProgressBar? = null
    /**
     * Maps a view id to the view that findCachedViewById found; emptied at the end of
     * onDestroyView so a new view hierarchy never gets views from the old one.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    private var recyclerView: RecyclerView? = null
    private var followerListAdapter: PeopleAdapter? = null
    /**
     * Empty until onViewCreated copies the dashboard's site id, which happens before loadSiteAbout
     * reads it.
     */
    var siteId: String = ""
    private var noDataLayout: RelativeLayout? = null
    private val followersKey = "followers"
    private val membersKey = "members"
    /** The list types the members click listener opens. */
    val membersType: String get() = membersKey
    val followersType: String get() = followersKey
    var pullRefreshLayout: PullRefreshLayout? = null
    private var strokeDrawable: GradientDrawable? = null

    private var datagroup: GroupInfo? = null
    private var viewHolderHelper: ViewHolderHelper? = null
    private var picasso: Picasso? = null

    var favouriteLayout: RelativeLayout? = null
    var followSiteLayout: RelativeLayout? = null
    var aboutLayout: LinearLayout? = null
    var managersLayout: LinearLayout? = null
    var managersListLayout: LinearLayout? = null
    /**
     * The list object itself is never replaced: onViewCreated hands it to PeopleAdapter and
     * onDestroyView only clears it.
     */
    private val members: ArrayList<PeopleItem>? = ArrayList()
    private val followers: ArrayList<PeopleItem>? = ArrayList()
    var membersSeeMoreLayout: LinearLayout? = null
    var summarySeeMoreLayout: LinearLayout? = null
    var summaryGradientLayout: LinearLayout? = null
    var siteAboutImage: ImageView? = null
    var siteNameText: TextView? = null
    var favouriteIcon: ImageView? = null
    var refreshImage: ImageView? = null
    var featuredImage: ImageView? = null
    var siteIcon: ImageView? = null
    var departmentText: TextView? = null
    var aboutDetailText: TextView? = null
    var moreAboutButton: TextView? = null
    var moreManagersButton: TextView? = null
    private var mainLayout: LinearLayout? = null
    private var membershipHelper: SiteMembershipButtonHelper? = null
    /**
     * Created in onCreateView; the safe calls in loadSiteAbout make a call before then a no-op.
     */
    var siteAboutViewModel: SiteAboutViewModel? = null

    /** The site-about callback's names for the views, helpers and data above. */
    val refreshLayout: PullRefreshLayout? get() = pullRefreshLayout
    /**
     * favouriteView and favoriteView both return the same favouriteIcon field.
     */
    val favouriteView: ImageView? get() = favouriteIcon
    val iconView: ImageView? get() = siteIcon
    val titleTextView: TextView? get() = siteNameText
    val categoryView: TextView? get() = departmentText
    val descriptionTextView: TextView? get() = aboutDetailText
    val peopleAdapter: PeopleAdapter? get() = followerListAdapter
    val membershipButtonHelper: SiteMembershipButtonHelper? get() = membershipHelper
    val memberItems: ArrayList<PeopleItem>? get() = members
    val groupInfo: GroupInfo? get() = datagroup
    val emptyStateView: RelativeLayout? get() = noDataLayout
    val contentLayout: LinearLayout? get() = mainLayout
    val descriptionContainer: LinearLayout? get() = aboutLayout
    val showMoreView: LinearLayout? get() = membersSeeMoreLayout
    val favoriteView: ImageView? get() = favouriteIcon

    /** The loaded site; null until the About call returns. Setting it also makes it [resultData]. */
    var aboutData: Latest? = null
        set(value) {
            field = value
            // A null assignment clears aboutData but leaves resultData at its last loaded value.
            if (value != null) resultData = value
        }

    /** The About callback's names: followers bind the group info, members refresh it. */
    fun bindGroupInfo(groupInfo: GroupInfo?) = showFollowers(groupInfo)

    fun refreshGroupInfo(groupInfo: GroupInfo?) = showMembers(groupInfo)
    /** True when the signed-in user's people id (ignoring case) is among the site's members or followers. */
    fun containsCurrentUser(list: List<members.MemberItem>?): Boolean =
        list.orEmpty().any { it.peopleId != null && it.peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true) }

    /**
     * Runs once per fragment instance at construction, before onCreate. requireNotNull throws
     * IllegalArgumentException if AppContext.instance is still null.
     */
    init{
        val helperConfig = com.google.android.material.internal.c0_2()
        helperConfig.b()
        viewHolderHelper = ViewHolderHelper(helperConfig)
        val context = AppContext.instance
        requireNotNull(context) { "Context must not be null." }
        val downloader = OkHttp3Downloader(AppUtils.getOkHttpClient())
        // Picasso fetches images through the app's shared OkHttp client; onDestroyView shuts this
        // instance down and nulls it, and nothing here builds it again.
        picasso = Picasso.Builder(context).downloader(downloader).build()
    }

    /**
     * CompositeDisposable.clear() disposes the current subscriptions but leaves the container
     * usable, so a later onViewCreated can add new ones.
     */
    private val disposables = CompositeDisposable()

    companion object {

        const val DEFAULT_INDEX = 0
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hostActivity = getActivity();
        val context = AppContext.instance
    }
    // Initialize the binding variable using DataBindingUtil
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sites_dashboard_about_sites, container, false)
        // Lets LiveData-bound expressions in the layout update while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this // Attach the binding to the lifecycle owner
        // Initialize helper
        val factory = RepositoryViewModelFactory("siteMembershipRepository", 2)

        // Both view models come from this fragment's own ViewModelStore, so they are scoped to it
        // and outlive a recreated view.
        membershipHelper = ViewModelProvider(this.viewModelStore, factory).get(SiteMembershipButtonHelper::class.java)
        val aboutFactory = RepositoryViewModelFactory("siteAboutRepository", 2)
        siteAboutViewModel = ViewModelProvider(this.viewModelStore, aboutFactory).get(SiteAboutViewModel::class.java)

        // The layout's binding expressions read from the membership helper rather than the About
        // view model.
        binding.mViewModel = membershipHelper

        return binding.root;
    }

    /**
     * Drops every view reference the fragment holds, because the fragment object can outlive its
     * view. Fields are nulled inside each apply block, and then subscriptions, Picasso, rootView
     * and finally viewCache are released.
     */
    override fun onDestroyView() {
        hostActivity = null

        // Inside apply, adapter is the RecyclerView's own property, while recyclerView still names
        // the fragment's field.
        recyclerView?.apply {
            recycledViewPool.clear()
            removeAllViews()
            adapter = null
            recyclerView = null // Release reference
        }

        followerListAdapter?.apply {
            notifyDataSetChanged()
            followerListAdapter = null // Release reference
        }

        pullRefreshLayout?.apply {
            // The cast gives the null argument the listener type the setter expects.
            setOnRefreshListener(null as PullRefreshLayout.OnRefreshListener?)
            removeAllViews()
            pullRefreshLayout = null // Release reference
        }

        // Clear any additional UI elements
        favouriteLayout?.apply {
            removeAllViews()
            favouriteLayout = null
        }

        followSiteLayout?.apply {
            removeAllViews()
            followSiteLayout = null
        }

        aboutLayout?.apply {
            removeAllViews()
            aboutLayout = null
        }

        strokeDrawable?.apply {
            colorFilter = null
            strokeDrawable = null
        }

        managersLayout?.apply {
            removeAllViews()
            managersLayout = null
        }

        managersListLayout?.apply {
            removeAllViews()
            managersListLayout = null
        }

        membersSeeMoreLayout?.apply {
            removeAllViews()
            membersSeeMoreLayout = null
        }

        summarySeeMoreLayout?.apply {
            removeAllViews()
            summarySeeMoreLayout = null
        }

        summaryGradientLayout?.apply {
            removeAllViews()
            summaryGradientLayout = null
        }

        siteAboutImage?.apply {
            setImageDrawable(null)
            siteAboutImage = null
        }

        favouriteIcon?.apply {
            setImageDrawable(null)
            favouriteIcon = null
        }

        featuredImage?.apply {
            setImageDrawable(null)
            featuredImage = null
        }

        refreshImage?.apply {
            setOnClickListener(null)
            setImageDrawable(null)
            refreshImage = null
        }

        siteNameText?.apply {
            setOnClickListener(null)
            siteNameText = null
        }

        departmentText?.apply {
            setOnClickListener(null)
            departmentText = null
        }

        // Only the reference is dropped; the TextView itself is left as it is.
        aboutDetailText = null

        moreAboutButton?.apply {
            setOnClickListener(null)
            moreAboutButton = null
        }

        moreManagersButton?.apply {
            setOnClickListener(null)
            moreManagersButton = null
        }

        // Empties the lists in place; the fields are vals, so the same list objects stay in use.
        members?.clear()
        followers?.clear()
        noDataLayout?.apply {
            removeAllViews()
            noDataLayout = null
        }

        viewHolderHelper = null
        disposables.clear()
        // This stops the instance built in init.
        picasso?.shutdown()
        picasso = null
        rootView?.apply {
            removeCallbacks(null)
            // Must be qualified: inside apply on a View, a plain rootView resolves to
            // View.getRootView(), which is read-only.
            this@SitesDashBoardAboutFragment.rootView = null
        }

        // Call the superclass method
        super.onDestroyView()
        // Cleared after super so no cached lookups remain for the destroyed hierarchy.
        viewCache.clear()
    }

    // Listener to check if the app bar is expanded or collapsed
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        //pull to refresh apply only on top of the page
        pullRefreshLayout!!.setEnabled(verticalOffset == 0)
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity?)!!.onFragmentResumed()
        super.onResume()
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order below matters: rootView, siteId and progressBar must be set before
        // loadSiteAbout runs, because it reads siteId and dereferences progressBar.
        super.onViewCreated(view, savedInstanceState)

        rootView=binding.root

        // Throws NullPointerException if the dashboard has not stored a site id yet.
        siteId = SiteDashboardBaseFragment.siteid_atDashboard!!
        var imageViewMandatory = AppUtils.loadDrawable(R.drawable.mandatory,context);
        var noResultsTextViewSubtext = rootView!!.findViewById<View>(R.id.noresultstextviewText) as TextView
        var noResultsTextView = rootView!!.findViewById<View>(R.id.noresultstextview) as TextView
        noDataLayout = rootView!!.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout
        refreshImage = rootView!!.findViewById<View>(R.id.imageViewRefresh) as ImageView
        // The no-data layout and the main layout both start hidden until the About response is
        // handled.
        noDataLayout!!.visibility = View.GONE

        var nested_view = rootView!!.findViewById<View>(R.id.nestedscroll) as NestedScrollView
        nested_view.setOnScrollChangeListener(TaggedDispatcher(this, 1))

        progressBar = rootView!!.findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        // One brand colour tints the progress bar's progress, background and indeterminate
        // spinner.
        val color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progressBar!!.setProgressTintList(color)
        progressBar!!.setBackgroundTintList(color)
        progressBar!!.setIndeterminateTintList(color)
        progressBar!!.setIndeterminate(true)
        // Initialize the RecyclerView
        recyclerView = rootView!!.findViewById<View>(R.id.recycler_view) as RecyclerView

        // Runs before the refresh layout and the adapter exist, so the response handler must not
        // rely on them being set up in this call.
        loadSiteAbout(true)
        // Initialize the Swipe-to-Refresh layout
        pullRefreshLayout =
                rootView!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        hostActivity = getActivity()
        // The adapter is given the members list, which onDestroyView empties in place.
        followerListAdapter = PeopleAdapter(1, hostActivity, members!! as ArrayList<Any?>)

        strokeDrawable = GradientDrawable()
        strokeDrawable!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Stroke width is 1dp converted to pixels; the corner radius below is in raw pixels.
        strokeDrawable!!.setStroke(AppUtils.dpToPx(1f), SharedPreferencesManager.getBrandColor())
        val radius = 2f
        // GradientDrawable reads four (x, y) radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so only the two right-hand corners are rounded by 2px.
        strokeDrawable!!.cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        strokeDrawable!!.shape = GradientDrawable.RECTANGLE

        recyclerView!!.setAdapter(followerListAdapter)
        pullRefreshLayout!!.setOnRefreshListener(FragmentCallbacks(this, 19))
        pullRefreshLayout!!.setVisibility(View.VISIBLE)
        // Fixed size lets the RecyclerView skip relayout when adapter contents change; with nested
        // scrolling off, the enclosing NestedScrollView does all the scrolling.
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.setNestedScrollingEnabled(false)
        val layoutManager =  LinearLayoutManager(context)
        recyclerView!!.setLayoutManager(layoutManager)
        recyclerView!!.setItemAnimator(DefaultItemAnimator())


        aboutLayout = rootView!!.findViewById<View>(R.id.frameAboutTextSite) as LinearLayout
        summaryGradientLayout = rootView!!.findViewById<View>(R.id.gradeint_textsummery) as LinearLayout
        managersListLayout = rootView!!.findViewById<View>(R.id.managersList_linear) as LinearLayout
        summarySeeMoreLayout =
                rootView!!.findViewById<View>(R.id.buttonSeeMore_summery_linear) as LinearLayout
        mainLayout = rootView!!.findViewById<View>(R.id.lmainlayout) as LinearLayout
        mainLayout!!.visibility = View.GONE
        membersSeeMoreLayout =
                rootView!!.findViewById<View>(R.id.buttonSeeMore_summery_linear_members) as LinearLayout
        managersLayout = rootView!!.findViewById<View>(R.id.gradeint_managerslist) as LinearLayout
        siteNameText = rootView!!.findViewById<View>(R.id.textViewSiteName) as TextView
        siteAboutImage = rootView!!.findViewById<View>(R.id.imageViewUserSiteAbtImage) as ImageView
        favouriteIcon = rootView!!.findViewById<View>(R.id.imagefavouriteIcon) as ImageView
        favouriteLayout = rootView!!.findViewById<View>(R.id.rlayoutimagefavouriteIcon) as RelativeLayout
        followSiteLayout = rootView!!.findViewById<View>(R.id.follow_site) as RelativeLayout

        val listSeemore = rootView!!.findViewById<View>(R.id.seemoreabout_img) as ImageView
        val seemoreManager = rootView!!.findViewById<View>(R.id.img_more_manager) as ImageView
        if (listSeemore.getBackground() != null) {
            // SRC_IN repaints the background in the brand colour while keeping its alpha shape;
            // the null check covers icons with no background.
            listSeemore.getBackground().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
        }

        if (seemoreManager.getBackground() != null) {
            seemoreManager.getBackground().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
        }

        featuredImage = rootView!!.findViewById<View>(R.id.imageViewFeatured) as ImageView
        siteIcon = rootView!!.findViewById<View>(R.id.pvtSiteIcon) as ImageView
        departmentText = rootView!!.findViewById<View>(R.id.textViewInDepartment) as TextView
        aboutDetailText = rootView!!.findViewById<View>(R.id.textViewAboutdetail) as TextView
        moreAboutButton = rootView!!.findViewById<View>(R.id.buttonMoreAbout) as TextView
        moreAboutButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        moreAboutButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        moreManagersButton = rootView!!.findViewById<View>(R.id.buttonMoreManagers) as TextView
        moreManagersButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        moreManagersButton!!.setTextColor(SharedPreferencesManager.getBrandColor())
        // All subscriptions go into disposables, which are cleared in onDestroyView.
        disposables.add(NavigationEventSource.getInstance().subject.subscribe(FunctionConsumer(26, SitesAboutCallback(this, 5)), FunctionConsumer(27, MultiLambda.ERROR_HANDLER)))
        disposables.add(AnalyticsReporter.getInstance().subject.subscribe(FunctionConsumer(28, SitesAboutCallback(this, 6))))
        disposables.add(ConnectionProgressHandler.getInstance().subject.subscribe(FunctionConsumer(25, SitesAboutCallback(this, 4))))
    }

    /**
     * getSiteAbout starts the request, and observe registers a handler tied to viewLifecycleOwner,
     * which is removed when the view is destroyed. The view must exist, because reading
     * viewLifecycleOwner without one throws IllegalStateException. showProgressbar=false leaves
     * the progress bar's visibility unchanged.
     */
    fun loadSiteAbout(showProgressbar: Boolean) {
        val startTime = System.currentTimeMillis()
        if (showProgressbar)
            progressBar!!.setVisibility(View.VISIBLE)

        siteAboutViewModel?.getSiteAbout(siteId,context)
        siteAboutViewModel?.siteAboutResponse?.observe(viewLifecycleOwner, LiveDataObserver(15, SitesAboutCallback(this, 0)))
    }

    fun showMembers(groupInfo: GroupInfo?) {
        // A null groupInfo leaves datagroup and all listeners unchanged.
        groupInfo?.let {
            datagroup = it

            // Without a context, member data is not loaded, but the click listeners below are
            // still attached.
            context?.let { ctx ->
                membershipHelper!!.setMemberData(ctx, it, findCachedViewById(R.id.listMemberFrameLayout) as FrameLayout)
            }
            // This local shadows the members list field.
            var members = findCachedViewById(R.id.listMemberFrameLayout) as FrameLayout
            members.setOnClickListener(SiteMembersClickListener(this,it,0))

            val showallMember = findCachedViewById(R.id.showallTextViewMember) as CustomTextView_Regular
            showallMember.setOnClickListener(SiteMembersClickListener(this,it,1))
        }
    }

    fun showFollowers(groupInfo: GroupInfo?) {
        groupInfo?.let {
            // Followers are loaded only when access equals "public" ignoring case, so "Public"
            // loads them and "private" does not; the click listeners are set either way.
            if(it.access.equals("public", ignoreCase = true)) {
                context?.let { ctx ->
                    membershipHelper!!.setFollowersData(ctx, it, findCachedViewById(R.id.listFollowerFrameLayout) as FrameLayout)
                }
            }
            var member = findCachedViewById(R.id.listFollowerFrameLayout) as FrameLayout
            member.setOnClickListener(SiteMembersClickListener(this,it,2))
            val showallFollower = findCachedViewById(R.id.showallTextViewFollower) as CustomTextView_Regular
            showallFollower.setOnClickListener(SiteMembersClickListener(this,it,3))
        }
    }

    // True when the signed-in user's people id appears in the given list
    fun isCurrentUserInList(list: List<PeopleItem>?): Boolean {
        // Returns on the first match; a null or empty list gives false, and items with a null
        // peopleId are skipped.
        if (list != null && list.size > 0) {
            for (item in list) {
                if (item.peopleId != null && item.peopleId.equals(SharedPreferencesManager.getPeopleId(), ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    // Looks a view up under the fragment's root once and keeps it for later calls
    override fun findCachedViewById(id: Int): View? {
        // Only views that were found are cached, so a missing id is looked up again on each call.
        var view = viewCache[id]
        if (view == null) {
            // With no fragment view, this returns null and caches nothing.
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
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

    /** The header block above the site details; hidden once the about data is bound. */
    val headerLayout: View? get() = rootView?.findViewById(R.id.siteAboutHeaderLayout)

    /** The badge shown for restricted or mandatory-enrolled sites. */
    val restrictedBadge: View? get() = rootView?.findViewById(R.id.siteRestrictedBadge)

    /** The site image's shape: the system-grey framed shape the site cards use. */
    val imageTransformation: com.squareup.picasso.Transformation? get() = context?.let { util.AppUtils.buildSystemGreyShapeForContext(it) }
}
