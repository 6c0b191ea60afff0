/*
 * Renders an organization chart as a RecyclerView whose items are levels, each a group of people,
 * starting from the person id and JSON response passed in the fragment arguments. Two
 * index-aligned lists hold the chart: nodeItems is the adapter's data, and siblingGroups holds
 * each level's people, so a level's position is found by looking its list up in siblingGroups.
 * Taps and snap changes arrive through the adapter's listener interfaces. Levels already cached by
 * people id in organizationChartMap are inserted at once; otherwise a skeleton level may be shown
 * while fetchOrgChart posts a request to the view model, whose state is observed by
 * LiveDataObserver. Skeleton levels are recognised by the user ids "skeletontop" and
 * "skeletonbottom" and are removed before real levels are added.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.emoji2.text.r_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity as CoreDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import app.orgchart3.OrganizationChild
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OnSnapPositionChangeListener
import app.orgchart3.OrganizationUserEntity
import app.orgchart3.OrgChartResponse
import app.orgchart3.OrgChartUser
import app.user.UserNodeRef
import app.orgchart2.OrgChartAdapter2
import app.files.listeners.LiveDataObserver
import app.album.viewmodel.RepositoryViewModelFactory
import app.viewmodel2.RepositoryViewModel
import app.bottomsheet.AlertsBottomSheet
import util.AppUtils
import app.analytics4.AnalyticsLogger
import tracking.TrackingParams
import eventlog.EventLogger
import eventname.EventNames
import app.net.AppPreferences
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import com.google.gson.Gson
import kotlinx.android.synthetic.main.org_chart_fragment_layout.*
import kotlinx.android.synthetic.main.org_chart_fragment_layout.view.*
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap

class OrgChartFragment() : BaseFragment(), OrgUserAdapter.LoadChildParentClickInterface,
    OnSnapPositionChangeListener {
    /**
     * Set in onCreateView to whether the root response has a parent, and read and written only
     * through shouldCenterOnLoad.
     */
    private var hasParent: Boolean = false
    /**
     * Read from the "peopleId" argument with !!, so a missing argument throws in onCreateView; an
     * empty value skips building the chart.
     */
    private lateinit var rootPeopleId: String
    /**
     * Parsed by Gson from the "orgChart" argument and used only to build the root level.
     */
    private lateinit var orgChart: OrgChartResponse


    /**
     * People id to the level built for that person by addUserNode; a hit here lets a tap insert
     * levels without a request, a miss leads to fetchOrgChart. Cleared in onDestroy.
     */
    private lateinit var organizationChartMap: HashMap<String, UserNodeRef>
    private lateinit var organizationChartViewModel: RepositoryViewModel
    private lateinit var organizationChartObserver: LiveDataObserver
    /**
     * Captured from retrofit2.a_2.Z in onCreateView; every read of retrofit2.a_2.x0 or w0 in this
     * class is guarded by it being non-null.
     */
    private var savedState: retrofit2.a_2? = null


    lateinit var recyclerView: CustomRecyclerView
    private lateinit var profileDialog: AlertsBottomSheet
    private lateinit var orgUserNodeAdapter: OrgChartAdapter2
    /**
     * Entry i is the people list for nodeItems[i]; nodePosition finds a level with indexOf here.
     * List.equals compares contents, so two levels with equal contents resolve to the first one.
     * The bottom skeleton is the one exception to the alignment: it is added to nodeItems only.
     */
    private val siblingGroups = ArrayList<MutableList<OrganizationChild>>()
    /**
     * Handed to the adapter itself in onCreateView, so every change here must be followed by the
     * matching notify call, or the adapter's counts go stale.
     */
    private val nodeItems = ArrayList<UserNodeRef>()


    companion object {
        // Second UserNodeRef argument for appended child levels and bottom skeletons.
        const val INITIAL_INDEX = 0
    }


    /**
     * Logs a ViewProfile tap, then opens DetailActivity_All. The id equal to
     * AppPreferences.getPeopleId() opens "SelfProfile" without passing an id; any other non-empty
     * id is passed as "peopleId" with "OtherProfile". A null or empty id that doesn't match opens
     * nothing, though the event is still logged.
     */
    fun openProfile(peopleId: String?) {
        AnalyticsLogger.getInstance()
        val analyticsBundle = Bundle()
        TrackingParams.putParams(analyticsBundle, "user_id", "Tap", "ViewProfile")
        EventLogger.instance.tracker.logEvent(EventNames.format("OrgChart_Layover"), analyticsBundle)
        if (peopleId == AppPreferences.getPeopleId()) {
            requireContext().startActivity(
                Intent(context, DetailActivity_All::class.java)
                    .putExtra("contentType", "SelfProfile")
            )
        } else if (!peopleId.isNullOrEmpty()) {
            requireContext().startActivity(
                Intent(context, DetailActivity_All::class.java).putExtra(
                    "peopleId",
                    peopleId
                )
                    .putExtra("contentType", "OtherProfile")
            )
        }
    }

    /**
     * Appends a bottom skeleton at once so the user sees a placeholder, then updates the adapter's
     * selection. If the person's level is cached, the skeleton is replaced by a sorted level of
     * their cached children; otherwise a child-only request is posted and the skeleton stays until
     * the response is handled.
     */
    override fun handleLoadChildClick(
        peopleId: String,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        loadChildPosition: Int
    ) {
        // One placeholder is added per child, e.g. childCount 3 gives three entries with userId
        // "skeletonbottom". A count of 0 gives an empty level, which removeSkeletonPlaceholders
        // and onSnapPositionChanged do not treat as a skeleton.
        val localOrgUserNodeChildItemsSize = listOfSiblingsAndUser[loadChildPosition].childCount
        val myOrgItem = r_2(2).apply {
            val skeletonUser = OrgChartUser().apply {
                this.userId = "skeletonbottom"
            }
            val skeletonOrganizationChild = OrganizationChild(skeletonUser, localOrgUserNodeChildItemsSize)
            for (i in 0 until localOrgUserNodeChildItemsSize) {
                d().add(skeletonOrganizationChild)
            }
        }

        val skeletonLastNodeItem = UserNodeRef(myOrgItem, INITIAL_INDEX)
        // Added to nodeItems only, not siblingGroups; removeSkeletonPlaceholders relies on this
        // and drops it from nodeItems alone.
        nodeItems.add(skeletonLastNodeItem)
        recyclerView.adapter?.notifyItemInserted(nodeItems.size - 1)
        recyclerView.scrollToPosition(nodeItems.size - 1)


        AnalyticsLogger.getInstance()
        val analyticsBundle = Bundle()
        TrackingParams.putParams(analyticsBundle, "user_id", "Tap", "DirectReports")
        EventLogger.instance.tracker.logEvent(EventNames.format("OrgChart_Tap"), analyticsBundle)
        // Index of the tapped level in siblingGroups, or -1 when no level has equal contents.
        val currentPosition = nodePosition(listOfSiblingsAndUser)
        // Previous level and index come first, then the tapped ones. The two false values fill the
        // slots where handleUserLoadClicked passes isNodeRemoved and isLastNode.
        orgUserNodeAdapter.updateSelection(
            siblingGroups.indexOf(if (savedState != null) retrofit2.a_2.x0 else null),
            currentPosition,
            if (savedState != null) retrofit2.a_2.w0 else -1,
            loadChildPosition,
            listOfSiblingsAndUser as ArrayList<Any?>,
            (if (savedState != null) retrofit2.a_2.x0 else null) as ArrayList<Any?>,
            false,
            false
        )

        val currentNumberOfNodes = nodeItems.size
        if (organizationChartMap[peopleId] != null) {
            // Always true here, because the skeleton was just appended.
            if (currentNumberOfNodes > 0) {
                val userNodeRef = organizationChartMap[peopleId] as UserNodeRef
                val mutabeList = r_2(2)
                if (userNodeRef.userNode?.c() != null) {
                    mutabeList.d().addAll(userNodeRef.userNode?.c()!!)
                    // Sorting relies on OrganizationChild's natural order, as for every level
                    // built in this class.
                    Collections.sort(mutabeList.d())
                }
                // Clears the skeleton first, so the real level takes its place as the last item.
                removeSkeletonPlaceholders()

                val childrenNodeRef = UserNodeRef(mutabeList, INITIAL_INDEX)
                nodeItems.add(childrenNodeRef)
                siblingGroups.add(mutabeList.d())
                recyclerView.adapter?.notifyItemInserted(nodeItems.size - 1)
                recyclerView.scrollToPosition(nodeItems.size - 1)
            }
        } else {
            // Asks only for children; the skeleton stays in place until the response is handled.
            fetchOrgChart(peopleId, false, true, false)
        }
    }

    /**
     * Has three outcomes. If the person and the level keyed by their b() value are both cached,
     * that level is moved to the top. If only the person is cached, a "skeletontop" placeholder is
     * inserted at position 0 and parent data is fetched. Otherwise parent data is fetched with no
     * placeholder.
     */
    override fun handleLoadParentClick(peopleId: String) {
        AnalyticsLogger.getInstance()
        val analyticsBundle = Bundle()
        TrackingParams.putParams(analyticsBundle, "user_id", "Tap", "Manager")
        EventLogger.instance.tracker.logEvent(EventNames.format("OrgChart_Tap"), analyticsBundle)
        if (organizationChartMap[peopleId] != null) {
            val userNodeRef = organizationChartMap[peopleId]
            if (userNodeRef?.userNode?.b() != null) {
                val managerPeopleId = organizationChartMap[peopleId]?.userNode?.b()
                val grandManagerPeopleId = organizationChartMap[managerPeopleId]

                if (grandManagerPeopleId != null) {
                    val carbonUtilNodeItemAsParent =
                        organizationChartMap[managerPeopleId] as UserNodeRef
                    // The level is already on top, so nothing changes and no event beyond the
                    // analytics log occurs.
                    if (nodeItems.indexOf(carbonUtilNodeItemAsParent) == 0) {
                        return
                    }
                    // The manager's cached column is moved to the top rather than copied. If it is
                    // found further down, it is removed there first, from both index-aligned
                    // lists. An index of -1 means it is not present and nothing is removed.
                    val oldPos = nodeItems.indexOf(carbonUtilNodeItemAsParent)
                    if (oldPos >= 0 && nodeItems.size > oldPos) {
                        nodeItems.removeAt(oldPos)
                        siblingGroups.removeAt(oldPos)
                        recyclerView.adapter?.notifyItemRemoved(oldPos)
                    }
                    // Removed only after the old copy, so a top skeleton is not left above the
                    // moved level.
                    removeSkeletonPlaceholders()
                    nodeItems.add(0, carbonUtilNodeItemAsParent)
                    siblingGroups.add(
                        0,
                        carbonUtilNodeItemAsParent.userNode!!.d()
                    )

                    recyclerView.adapter?.notifyItemInserted(0)
                    // The level that was on top, now at 1, is rebound after the insert above it.
                    recyclerView.adapter?.notifyItemChanged(1)
                    recyclerView.scrollToPosition(0)
                    return
                }
                // One placeholder, added to both lists at 0 so they stay aligned;
                // removeSkeletonPlaceholders removes it from both.
                val mutableSkeletonItemList = r_2(2).apply {
                    val skeletonUser = OrgChartUser().apply {
                        this.userId = "skeletontop"
                    }
                    val skeletonOrganizationChild = OrganizationChild(skeletonUser, 0)
                    d().add(0, skeletonOrganizationChild)
                }
                val carbonUtilNodeItemAsParent = UserNodeRef(mutableSkeletonItemList, 0)
                siblingGroups.add(0, mutableSkeletonItemList.d())
                nodeItems.add(0, carbonUtilNodeItemAsParent)
                recyclerView.adapter?.notifyItemInserted(0)
                recyclerView.scrollToPosition(0)
                // Requests the parent and grandparent but not children, since the person's
                // children are already shown.
                fetchOrgChart(peopleId, true, false, true)
                return
            }
        }
        // Reached when the person is not cached or has no b() value; no placeholder is shown.
        fetchOrgChart(peopleId, true, false, true)

    }

    /**
     * Called for taps and, with isNodeRemoved true and a null textView, by onSnapPositionChanged.
     * Selecting the already selected person shows a profile popup, unless the call comes from a
     * snap. Any other person cuts off deeper levels, moves the selection and appends that person's
     * children, either from the cache or through a child request.
     */
    override fun handleUserLoadClicked(
        peopleId: String,
        listPosition: Int,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        nodePosition: Int,
        linearLayoutManager: LinearLayoutManager,
        isNodeRemoved: Boolean,
        textView: View?
    ) {

        // Skeletons are cleared first, so the counts and positions below refer only to real
        // levels.
        removeSkeletonPlaceholders()
        val currentNumberOfNodes = nodeItems.size
        val position = nodePosition(listOfSiblingsAndUser)

        // Level of the previously selected list and the index within it, both -1 when nothing
        // matches.
        val selected = siblingGroups.indexOf(if (savedState != null) retrofit2.a_2.x0 else null)
        val index = if (savedState != null) retrofit2.a_2.w0 else -1
        val name = listOfSiblingsAndUser[nodePosition].user.name
        val children = (if (savedState != null) retrofit2.a_2.x0 else null) as ArrayList<OrganizationChild>
        if ((selected == position && index == nodePosition)) {
            // A snap landing on the already selected person does nothing.
            if (isNodeRemoved) {
                return
            } else {
                AnalyticsLogger.getInstance()
                val analyticsBundle = Bundle()
                TrackingParams.putParams(analyticsBundle, "user_id", "ActiveProfile", "ActiveProfile")
                EventLogger.instance.tracker.logEvent(EventNames.format("OrgChart_Tap"), analyticsBundle)

                // Tablets with an anchor view get a balloon below textView; phones, and snap calls
                // with no view, fall through to the bottom sheet.
                if (AppUtils.isTablet() && textView != null) {
                    val currentContext = context
                    if (currentContext != null) {
                        val builder = BalloonBuilder(currentContext)
                            .setLayout(R.layout.org_chart_profile_bottom_sheet)
                            .setArrowOrientation(ArrowOrientation.TOP)
                            .setArrowPosition(0.5f)
                            .setBackgroundColor(
                                ContextCompat.getColor(
                                    currentContext,
                                    R.color.systemgrey5
                                )
                            )
                            .setCornerRadius(4f)
                            .setDismissWhenTouchOutside(true)
                            .setDismissWhenClicked(true)
                            .setLifecycleOwner(this)
                            .build()

                        // The overlay is made visible behind the balloon so an outside tap
                        // dismisses it; the dismiss listener hides it again.
                        transparent_view.setOnClickListener {
                            builder.dismiss()
                        }

                        val onClickListener = View.OnClickListener {
                            builder.dismiss()
                            openProfile(peopleId)
                        }
                        builder.getContentView().findViewById<CustomTextView_Semibold>(sdk.pendo.io.R.id.title).text =
                            name
                        builder.getContentView().findViewById<CustomTextView_Regular>(R.id.tvViewProfile)
                            .setOnClickListener(onClickListener)
                        builder.setOnBalloonDismissListener {
                            transparent_view.visibility = View.GONE
                        }
                        transparent_view.visibility = View.VISIBLE
                        builder.showAlignBottom(textView)
                        // Returns so the bottom sheet below is not also shown.
                        return
                    }
                }

                val bottomSheetUserView =
                    layoutInflater.inflate(R.layout.org_chart_profile_bottom_sheet, null)
                bottomSheetUserView.findViewById<CustomTextView_Semibold>(sdk.pendo.io.R.id.title).text = name
                bottomSheetUserView.findViewById<CustomTextView_Regular>(R.id.tvViewProfile)
                    .setTextColor(resources.getColor(R.color.bluecolor))
                // A new sheet replaces the old one on each show; the dialog getter exposes the
                // latest one.
                profileDialog = AlertsBottomSheet(activity as Context)
                bottomSheetUserView.findViewById<CustomTextView_Semibold>(R.id.tvCancel)
                    ?.setOnClickListener {
                        profileDialog.dismiss()
                    }

                bottomSheetUserView.findViewById<CustomTextView_Regular>(R.id.tvViewProfile)
                    .setOnClickListener {
                        profileDialog.dismiss()
                        openProfile(peopleId)
                    }
                profileDialog.setContentView(bottomSheetUserView)
                profileDialog.show()
            }
        } else {
            // Computed before the trim, so it says whether the tapped level was last before deeper
            // levels are removed.
            val isLastNode = isLastNode(listOfSiblingsAndUser)
            val total = currentNumberOfNodes
            // Example: with 4 levels and a tap on level 1, levels 2 and 3 are cleared and
            // notifyItemRangeRemoved(2, 2) is sent. If the level is not found, position is -1 and
            // every level is cleared.
            if (total > position + 1) {
                nodeItems.subList(position + 1, total).clear()
                siblingGroups.subList(position + 1, total).clear()
                recyclerView.adapter?.notifyItemRangeRemoved(
                    position + 1,
                    total - (position + 1)
                )
            }
            orgUserNodeAdapter.updateSelection(
                selected,
                position,
                index,
                nodePosition,
                listOfSiblingsAndUser as ArrayList<Any?>,
                children as ArrayList<Any?>,
                isNodeRemoved,
                isLastNode
            )
            // A snap onto the last level while another level was selected stops after moving the
            // selection.
            if (isNodeRemoved && isLastNode && selected != position) {
                return
            } else {
                // For snap-driven calls the new index and level are written to z0 and y0.
                if (isNodeRemoved && savedState != null) {
                    retrofit2.a_2.z0 = nodePosition
                    retrofit2.a_2.y0 = position
                }
                // After the trim the tapped level is normally the last one, so in practice
                // childCount > 0 decides whether children are appended.
                if ((siblingGroups.indexOf(listOfSiblingsAndUser) != siblingGroups.size - 1 && position != -1) || listOfSiblingsAndUser[nodePosition].childCount > 0) {
                    if (organizationChartMap[peopleId] != null) {
                        val numberOfNodes = nodeItems.size
                        if (numberOfNodes >= 0) {
                            val userNodeRef = organizationChartMap[peopleId] as UserNodeRef
                            val myOrgItem = r_2(2)
                            if (userNodeRef.userNode?.c() != null) {
                                myOrgItem.d().addAll(userNodeRef.userNode?.c()!!)
                                Collections.sort(myOrgItem.d())
                            }
                            val lastNodeItem = UserNodeRef(myOrgItem, INITIAL_INDEX)
                            // With no levels left, the cached level itself goes first and its
                            // children second, added to both lists in the same order to keep them
                            // aligned.
                            if (numberOfNodes == 0) {
                                nodeItems.add(userNodeRef)
                                nodeItems.add(lastNodeItem)
                                userNodeRef.userNode?.d()?.let { siblingGroups.add(it) }
                                siblingGroups.add(myOrgItem.d())
                            } else {
                                siblingGroups.add(myOrgItem.d())
                                nodeItems.add(lastNodeItem)
                            }
                            // From no columns, both added columns are reported; otherwise the one
                            // appended column is.
                            if (numberOfNodes == 0) {
                                recyclerView.adapter?.notifyItemRangeInserted(0, nodeItems.size)
                            } else {
                                recyclerView.adapter?.notifyItemInserted(nodeItems.size - 1)
                            }
                        }
                    } else {
                        // Unlike handleLoadChildClick, no skeleton is shown while this request
                        // runs.
                        fetchOrgChart(peopleId, false, true, false)
                    }
                    return
                }
            }
        }
    }

    /**
     * True only when the list is found and its UserNodeRef's level equals the given level; e.g. a
     * list not in siblingGroups gives -1 and returns false.
     */
    override fun isItemVisible(listofSiblingsAndUser: ArrayList<OrganizationChild>, level: Int, isNodeRemoved: Boolean): Boolean {
        val position = nodePosition(listofSiblingsAndUser)
        return nodeItems.size > position && position >= 0 && level==nodeItems[position].level
    }

    /**
     * Compares an index in siblingGroups with the size of nodeItems. A trailing bottom skeleton,
     * present only in nodeItems, therefore stops the real last level from counting as last, and a
     * missing list (-1) counts only when nodeItems is empty.
     */
    override fun isLastNode(listofSiblingsAndUser: ArrayList<OrganizationChild>): Boolean {
        val currentListIndex = siblingGroups.indexOf(listofSiblingsAndUser)
        if (currentListIndex == nodeItems.size - 1) {
            return true
        }
        return false
    }

    /**
     * Uses content equality of the lists, not identity.
     */
    override fun nodePosition(listofSiblingsAndUser: ArrayList<OrganizationChild>): Int {
        return siblingGroups.indexOf(listofSiblingsAndUser)
    }


    /**
     * The order matters. The map, adapter and view model observer are all set up before
     * addUserNode and handleLoadParentClick run, because those methods write to the map, notify
     * the adapter and may post fetch requests.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {

        val view = inflater.inflate(R.layout.org_chart_fragment_layout, null, false)

        rootPeopleId = requireArguments().getString("peopleId")!!

        orgChart = Gson().fromJson(
            requireArguments().getString("orgChart"),
            OrgChartResponse::class.java
        )

        view.toolbar.setBackgroundColor(AppPreferences.getBrandColor())
        view.textviewHeader.setText(R.string.screen_title_orgChart)
        view.backbutton_action.setOnClickListener {
            activity?.onBackPressed()
        }

        // savedState is read before the shared values are reset, and the reset happens on every
        // view creation.
        savedState = retrofit2.a_2.Z
        retrofit2.a_2.f0 = -1
        retrofit2.a_2.w0 = -1
        retrofit2.a_2.x0 = ArrayList<OrganizationChild>()
        if (savedState != null) {
            retrofit2.a_2.z0 = -1
            retrofit2.a_2.y0 = -1
        }

        organizationChartMap = HashMap<String, UserNodeRef>()
        organizationChartObserver = LiveDataObserver(this, 14)
        recyclerView = view.orgNodeRecyclerView as CustomRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The fragment fills both listener slots, and the last argument tells the adapter whether
        // touch exploration is on.
        orgUserNodeAdapter = OrgChartAdapter2(activity, nodeItems as ArrayList<Any?>, this, this, (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled)
        recyclerView.adapter = orgUserNodeAdapter


        val viewModelFactory = RepositoryViewModelFactory("orgChart", 2)
        organizationChartViewModel = ViewModelProvider(this, viewModelFactory).get(RepositoryViewModel::class.java) as RepositoryViewModel
        // Observed with viewLifecycleOwner, so delivery stops when this view is destroyed.
        okio.v.T(organizationChartViewModel.state as androidx.lifecycle.LiveData<Any?>, TaggedDispatcher(organizationChartViewModel, 16)).observe(viewLifecycleOwner, organizationChartObserver)



        if (rootPeopleId.isNotEmpty()) {
            hasParent = orgChart.result.parent != null
            // Builds the root's level and its children's level; the map now holds the root, so the
            // parent click below finds it.
            addUserNode(rootPeopleId, orgChart, true)
            if (orgChart.result.parent != null) {
                // Only when the response has a parent: this shows a top skeleton and fetches, or
                // moves a cached manager level to the top.
                handleLoadParentClick(rootPeopleId)
            }

        }

        // Analytics
        AnalyticsLogger.getInstance()
        val analyticsBundle = Bundle()
        analyticsBundle.putString("user_id", AppPreferences.getPeopleIdValue())
        EventLogger.instance.tracker.logEvent(EventNames.format("EVENT_ORGCHARTVIEW"), analyticsBundle)
        return view
    }

    override fun onDestroy() {
        // Drops cached levels so they are not reused after the fragment is destroyed.
        organizationChartMap.clear()
        super.onDestroy()
    }


    // The host is either variant's drawer activity (the first variant's profile opens this chart).
    override fun onPause() {
        val host = activity
        if (host is CoreDrawerActivity) host.onFragmentPaused() else (host as NavigationDrawerActivity).onFragmentPaused()
        super.onPause()
    }

    override fun onResume() {
        val host = activity
        if (host is CoreDrawerActivity) host.onFragmentResumed() else (host as NavigationDrawerActivity).onFragmentResumed()
        super.onResume()
    }

    /**
     * Treats snapping to entry position in a level as selecting that person. This happens only
     * when neither end of the list holds a skeleton, so nothing changes while a load is pending.
     */
    override fun onSnapPositionChanged(
        position: Int,
        listOfSiblingsAndUser: MutableList<OrganizationChild>?,
        linearLayoutManager: LinearLayoutManager
    ) {
        val nodePosition = nodePosition(listOfSiblingsAndUser as ArrayList<OrganizationChild>)
        val lastIndex = recyclerView.adapter!!.itemCount - 1
        // Children are only loaded while no skeleton placeholder is shown at the top or bottom
        var showSkeleton = true
        // The first entry of the top level marks a top skeleton; this assumes the top level is
        // non-empty.
        val topUserNodeName = nodeItems[0].userNode?.d()?.get(0)?.user?.userId

        if (topUserNodeName != "skeletontop") {
            // An empty bottom level counts as real, not as a skeleton.
            val isBottomUserNodeItemsEmpty = nodeItems[lastIndex].userNode?.d().isNullOrEmpty()
            if (!isBottomUserNodeItemsEmpty) {
                val bottomUserNodeName =
                    nodeItems[lastIndex].userNode?.d()?.get(0)?.user?.userId
                if (bottomUserNodeName != "skeletonbottom") {
                    showSkeleton = false
                }
            } else {
                showSkeleton = false
            }
        }
        // The snapped list must be a known level within nodeItems.
        if (!showSkeleton && nodePosition > -1 && nodeItems.size > nodePosition) {
            val userNodeRef =
                nodeItems[nodePosition].userNode?.d() as ArrayList<OrganizationChild>

            // A null id at the snapped index skips the selection.
            val userId =
                nodeItems[nodePosition].userNode?.d()?.get(position)?.user?.peopleId
            if (userId != null) {
                handleUserLoadClicked(
                    userId,
                    nodePosition,
                    userNodeRef,
                    position,
                    linearLayoutManager,
                    true,
                    null
                )
            }
        }
    }


    /**
     * Removes the top skeleton from both lists. The bottom skeleton is removed from nodeItems
     * only, matching how handleLoadChildClick added it.
     */
    fun removeSkeletonPlaceholders() {
        if (nodeItems.isNotEmpty()) {
            val firstUserNodeName =
                nodeItems[0].userNode?.d()?.get(0)?.user?.userId

            if (firstUserNodeName == "skeletontop") {
                siblingGroups.removeAt(0)
                nodeItems.removeAt(0)
                recyclerView.adapter?.notifyItemRemoved(0)
            }

            // Taken after any top removal, so the index refers to the current last item.
            val lastPosition = recyclerView.adapter!!.itemCount - 1
            val isLastNodeHasItems = nodeItems[lastPosition].userNode?.d().isNullOrEmpty()
            if (!isLastNodeHasItems) {
                val secondUserNodeName =
                    nodeItems[lastPosition].userNode?.d()?.get(0)?.user?.userId
                if (secondUserNodeName == "skeletonbottom") {
                    nodeItems.removeAt(lastPosition)
                    recyclerView.adapter?.notifyItemRemoved(lastPosition)
                }
            }

        }
    }

    /**
     * Builds the person's level (siblings plus the person, sorted) and a separate sorted level of
     * their children, and caches the first under userId. On an empty chart both levels are added;
     * otherwise only the children level is appended. A null userId does nothing.
     */
    fun addUserNode(userId: String?, orgChart: OrgChartResponse?, isRootNode: Boolean) {
        if (userId != null) {
            val rootCarbonNodeItemItems = r_2(2).apply {
                if (orgChart?.result?.userNode?.siblings != null) {
                    d().addAll(orgChart.result.userNode.siblings)
                }
                if (orgChart != null) {
                    d().add(orgChart.result.userNode.person)
                }
            }

            Collections.sort(rootCarbonNodeItemItems.d())
            val childNodeItemItems = r_2(2)
            if (orgChart?.result?.childrenList != null) {
                // The children are added to both the cached level and the new children level, each
                // sorted on its own.
                rootCarbonNodeItemItems.c().addAll(orgChart?.result?.childrenList!!)
                childNodeItemItems.d().addAll(orgChart?.result?.childrenList!!)
                Collections.sort(rootCarbonNodeItemItems.c())
                Collections.sort(childNodeItemItems.d())
            }

            val currentUser = orgChart?.result?.userNode?.person
            // Index of the person within their sorted level, or -1 if no equal entry is found.
            val position = rootCarbonNodeItemItems.d().indexOf(currentUser)

            val parentPerson = orgChart?.result?.parent?.person
            val parentSiblings = orgChart?.result?.parent?.siblings
            if (parentPerson != null) {
                rootCarbonNodeItemItems.e =
                    if (parentSiblings != null) OrganizationUserEntity(parentSiblings, parentPerson) else null
                rootCarbonNodeItemItems.g(parentPerson.user.peopleId)
            } else if (isRootNode) {
                rootCarbonNodeItemItems.f(false)
            }

            // For the root, when savedState exists, the selection is preset to the person in their
            // own level.
            if (isRootNode && savedState != null) {
                val flag = 0
                val index = position
                val children = rootCarbonNodeItemItems.d()
                retrofit2.a_2.f0 = flag
                retrofit2.a_2.w0 = index
                retrofit2.a_2.x0 = children
            }

            val rootCarbonNodeItem = UserNodeRef(rootCarbonNodeItemItems, position)
            val childNodeItem = UserNodeRef(childNodeItemItems, 0)
            organizationChartMap[userId] = rootCarbonNodeItem
            // Counted before skeletons are removed. With only a skeleton present the count is 1,
            // so the else branch appends the children level alone.
            val currentNumberOfNodes = nodeItems.size
            removeSkeletonPlaceholders()
            if (currentNumberOfNodes >= 0) {
                if (currentNumberOfNodes == 0) {
                    nodeItems.add(rootCarbonNodeItem)
                    nodeItems.add(childNodeItem)
                    siblingGroups.add(
                        rootCarbonNodeItemItems.d())
                    siblingGroups.add(childNodeItemItems.d())

                    recyclerView.adapter?.notifyItemInserted(currentNumberOfNodes)
                    recyclerView.scrollToPosition(currentNumberOfNodes)
                } else {
                    nodeItems.add(childNodeItem)
                    siblingGroups.add(childNodeItemItems.d())

                    recyclerView.adapter?.notifyItemInserted(nodeItems.size - 1)
                    recyclerView.scrollToPosition(nodeItems.size - 1)
                }

            }
        }
    }

    /**
     * Writes the four flags into the view model's orgChartInput object and posts it to the view
     * model's state, so results arrive later through the observer. Because postValue keeps only
     * the latest pending value, and the same request object is reused, rapid calls send the last
     * parameters.
     */
    fun fetchOrgChart(
        peopleId: String,
        includeParent: Boolean,
        includeChild: Boolean,
        includeGrandParent: Boolean
    ) {
        val params = WeakHashMap<String, Any?>()
        params["peopleId"] = peopleId
        params["includeParent"] = includeParent
        params["includeChild"] = includeChild
        params["includeGrandParent"] = includeGrandParent
        val request = organizationChartViewModel.orgChartInput
        request.params = params
        organizationChartViewModel.state.postValue(request)
    }

    // The chart state under the names the org chart response handler (LiveDataObserver) reads.
    val organizationChartHashMap: HashMap<String, UserNodeRef> get() = organizationChartMap
    /**
     * Returns the same list the adapter holds, so changes through it also need notify calls.
     */
    val levelItems: ArrayList<UserNodeRef> get() = nodeItems
    val levelLists: ArrayList<MutableList<OrganizationChild>> get() = siblingGroups
    /**
     * Backed by hasParent.
     */
    var shouldCenterOnLoad: Boolean
        get() = hasParent
        set(value) { hasParent = value }
    /**
     * The value captured in onCreateView, not a fresh read of retrofit2.a_2.Z.
     */
    val focusedPerson: retrofit2.a_2? get() = savedState
    /**
     * Only removes skeleton placeholders; it does not touch the adapter's selection.
     */
    fun resetSelection() = removeSkeletonPlaceholders()
    /** The person bottom sheet, as the org chart's cancel listener closes it. */
    val dialog: AlertsBottomSheet get() = profileDialog
}
