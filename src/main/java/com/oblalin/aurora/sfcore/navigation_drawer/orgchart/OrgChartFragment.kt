/*
 * Shows a person's place in the organization as a vertical list of rows, each row a sorted list of
 * people, with the manager's row inserted above and direct reports appended below. flattenedNodes
 * is the adapter's own backing list and nodeLists holds each row's people in the same order, so
 * each insert or removal edits both, except the bottom placeholder row, which lives only in
 * flattenedNodes, and is followed by a matching adapter notify call. Taps, snaps and the manager
 * button reach the listener overrides, which rebuild rows from organizationChartHashMap or post a
 * request through fetchOrgChart while a placeholder row shows. The initial person's list and index
 * go into class-level fields of a_2, which onCreateView resets before any row is built.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.r_2
import androidx.lifecycle.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import app.album.listener2.ActionClickListener
import app.analytics.AnalyticsTracker
import app.bottomsheet.AlertsBottomSheet
import base.AppContext
import app.core.session.SessionUtils
import app.core.state.SharedPreferencesManager
import app.files.listeners.LiveDataObserver
import app.imageload.SwitchObserver
import app.orgchart2.OrgChartAdapter2
import app.orgchart2.OrgChartClickListener
import app.orgchart5.OrgChartViewModel
import app.recognition.hub.DispatchingCallback
import strings.StringUtils
import app.util.AppUtils
import app.util.DisplayUtils
import app.album.viewmodel.RepositoryViewModelFactory
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.profile.ui.BalloonClickListener
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import app.user.UserNodeRef as OrganizationUserNodeWrapper
import app.orgchart3.OrgChartResponse
import app.orgchart3.OrganizationChild
import app.orgchart3.OrgChartUser
import app.orgchart3.OrganizationUserEntity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import json.JsonParser
import okio.v
import orgchart2.OrgChartRequest
import profile.viewmodel.ProfileFetchViewModel
import retrofit2.a_2
import sdk.pendo.io.R.id as PendoResourceIds
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap

/**
 * It passes itself twice to OrgChartAdapter2, so the adapter's row callbacks and snap callbacks
 * land on the overrides below.
 */
class OrgChartFragment : BaseFragment() ,

    LoadChildParentClickInterface,
    OnSnapPositionChangeListener
{
    // Read from arguments and empty when the argument is missing, which skips the initial build.
    lateinit var peopleId: String
    // Set only when the orgChart argument is present, yet the initial build reads it whenever
    // fromLink is false and peopleId is non-empty, so that argument is required in that case.
    lateinit var orgChart: OrgChartResponse
    lateinit var organizationChartViewModel: OrgChartViewModel
    lateinit var organizationChartObserver: LiveDataObserver
    lateinit var recyclerView: CustomRecyclerView
    // Reassigned each time the fallback profile bottom sheet is shown.
    lateinit var dialog: AlertsBottomSheet
    // Set from whether the initial chart response has a parent.
    var hasParent: Boolean=false
    // Created only when fromLink is true; otherwise this and profileObserver stay null.
    var profileViewModel: ProfileFetchViewModel? = null
    var profileObserver: SwitchObserver? = null
    var fromLink: Boolean = false
    // Built rows keyed by the userId passed to buildOrgChartNodes; the click handlers reuse an
    // entry instead of fetching, and onCreateView replaces the map on every view creation.
    lateinit var organizationChartHashMap: HashMap<String, OrganizationUserNodeWrapper>
    // The same list instance backs the adapter, so every change here must be followed by a notify
    // call or the RecyclerView falls out of step.
    val flattenedNodes = ArrayList<OrganizationUserNodeWrapper>() // Rows shown by the adapter
    // Kept index-aligned with flattenedNodes so nodePosition can map a row's list to its adapter
    // position; the bottom placeholder row is the one row with no entry here.
    val nodeLists = ArrayList<MutableList<OrganizationChild>?>() // Person lists of the rows, in adapter order
    // The handlers read a_2.C0 and a_2.D0 only while this is non-null.
    var treeState: a_2? = null
    lateinit var orgUserNodeAdapter: OrgChartAdapter2
    // Holds the transparent overlay view by id; emptied when the view is destroyed.
    val viewCache = LinkedHashMap<Int, View>()
    companion object {
        const val DEFAULT_INDEX = 0  // First position in a list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.sf_org_chart_fragment_layout, null, false)

        // Missing arguments fall back to an empty id and fromLink false.
        peopleId = arguments?.getString("peopleId") ?: ""
        if (arguments?.getString("orgChart") != null) {
            orgChart = JsonParser().fromJson(OrgChartResponse::class.java, arguments?.getString("orgChart")) as OrgChartResponse
        }
        fromLink = arguments?.getBoolean("fromLink") ?: false

        (view.findViewById(R.id.toolbar) as Toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        (view.findViewById(R.id.textviewHeader) as CustomTextView_Semibold).setText(R.string.screen_title_orgChart)
        (view.findViewById(R.id.backbutton_action) as RelativeLayout).setOnClickListener(
            OrgChartClickListener(
                this, 0)
        )
        // The a_2 fields are reached through the class, so they outlive this fragment instance and
        // are reset here; buildOrgChartNodes later writes B0, C0 and D0.
        treeState = a_2.A0
        a_2.B0 = -1
        a_2.C0 = -1
        a_2.D0 = ArrayList<Any?>()
        if(treeState!=null) {
            // F0 and E0 are written again only by snap-driven calls to handleUserLoadClicked.
            a_2.F0 = -1
            a_2.E0 = -1
        }
        organizationChartHashMap = HashMap()
        organizationChartObserver = LiveDataObserver(this,6)

        val myTintList: ColorStateList = ColorStateList.valueOf(
            SharedPreferencesManager.getBrandColor()
        )
        // Track, background and spinner all take the brand color, and the bar stays indeterminate
        // instead of showing a fraction.
        val loadingBar: ProgressBar = view.findViewById(R.id.progress_bar_top_detail)
        loadingBar.progressTintList = myTintList
        loadingBar.backgroundTintList = myTintList
        loadingBar.indeterminateTintList = myTintList
        loadingBar.isIndeterminate = true

        // Opened from a link: the profile for peopleId is fetched and observed, and the chart
        // build further down is skipped.
        if (fromLink) {
            profileViewModel =
                ViewModelProvider(
                    this,
                    RepositoryViewModelFactory("profileRepository", 0)
                ).get(ProfileFetchViewModel::class.java)
            AppUtils.show(view.findViewById<ProgressBar>(R.id.progress_bar_top_detail))
            profileObserver = SwitchObserver(1, view, this)
            profileViewModel?.fetchProfile(peopleId)
            val viewModel = profileViewModel
            if (viewModel != null) {
                // Bound to viewLifecycleOwner, so the observation stops when the view is destroyed
                // even if the fragment lives on.
                v.T(
                    viewModel.result,
                    DispatchingCallback(
                        viewModel,
                        18
                    )
                ).observe(viewLifecycleOwner, profileObserver!!)
            }
        }

        recyclerView = view.findViewById(R.id.orgNodeRecyclerView) as CustomRecyclerView
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager=linearLayoutManager
        // Touch exploration is on while a screen reader runs; the adapter receives this flag.
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isScreenReaderActive = accessibilityManager.isTouchExplorationEnabled
        // flattenedNodes is handed over as the same list object, since a cast makes no copy, so
        // later edits here are what the adapter displays.
        orgUserNodeAdapter=
            OrgChartAdapter2(activity,flattenedNodes as ArrayList<Any?>, this,this,isScreenReaderActive)
        recyclerView.adapter = orgUserNodeAdapter
        organizationChartViewModel =
            ViewModelProvider(
                this,
                RepositoryViewModelFactory("orgChart", 0)
            ).get(
                OrgChartViewModel::class.java
            )
        // Responses to requests posted by fetchOrgChart come back through this observation, tied
        // to the view's lifecycle.
        v.T(
            organizationChartViewModel.loadOrgChart,
            DispatchingCallback(
                organizationChartViewModel,
                19
            )
        ).observe(
            viewLifecycleOwner,
            organizationChartObserver
        )
        // Initial build: the person's row and the children row are added, then, when a manager
        // exists, handleLoadParentClick inserts a top placeholder and moves the manager row in or
        // fetches it.
        if (!fromLink) {
            if (peopleId != null && peopleId.length > 0) {
                hasParent=orgChart.result.parent!=null
                buildOrgChartNodes(peopleId,orgChart,true)
                if(orgChart.result.parent!=null) {
                    handleLoadParentClick(peopleId)
                }
            }
        }
        AnalyticsTracker.getInstance()
        var bundle = Bundle()
        bundle.putString("user_id", SessionUtils.getUserId())
        AppContext.instance.analytics.logEvent(StringUtils.formatEventName("EVENT_ORGCHARTVIEW"), bundle)
        return view
    }
    // Posts a request instead of calling the network here: the request is serialized into
    // loadOrgChartInput.url and also kept in a WeakHashMap under multiPartKey. postValue delivers
    // later on the main thread, and if several posts land before delivery only the last is seen.
    // The same input object is reused and mutated on every call.
    fun fetchOrgChart(userId:String,isParent:Boolean,isSelectedChild:Boolean,fromClick:Boolean){
        val viewModel = organizationChartViewModel
        // The constructor takes the flags as isParent, fromClick, isSelectedChild, unlike this
        // function's order; report loads call with isParent false, isSelectedChild true, fromClick
        // false, and manager loads with isParent true, isSelectedChild false, fromClick true.
        val orgChartRequest = OrgChartRequest(userId, isParent, fromClick, isSelectedChild)
        val multiPart = WeakHashMap<Any?, Any?>()
        multiPart[viewModel.multiPartKey] = orgChartRequest
        val requestJson = JsonParser().toJson(orgChartRequest)
        val input = viewModel.loadOrgChartInput
        input.url = requestJson
        input.requestTags = multiPart
        viewModel.loadOrgChart.postValue(input)
    }



    // Turns one chart response into rows. nodeList gets the person plus siblings in d() and the
    // children in c(), childrenList gets the same children in d(), and nodeList's wrapper is
    // cached under userId. On an empty list both rows are added; otherwise only the children row
    // is appended at the end.
    fun buildOrgChartNodes(userId: String,orgChart:OrgChartResponse,scrollToIndex:Boolean) {

        val nodeList = androidx.emoji2.text.r_2(1)
        val childrenList = androidx.emoji2.text.r_2(1)

        // Add siblings and main person to node list
        if (orgChart.result.userNode.siblings != null) {
            nodeList.d()?.addAll(orgChart.result.userNode.siblings)
        }
        var mainPerson =  orgChart.result.userNode.person
        nodeList.d()?.add(mainPerson)
        // Sorting needs OrganizationChild to be Comparable; the person's index is looked up after
        // the sort, so it points into the sorted list.
        Collections.sort(nodeList.d())

        // Add children to main node and child node list
        val childrenListTemp = orgChart.result?.childrenList
        if (childrenListTemp != null) {
            nodeList.c()?.addAll(orgChart.result?.childrenList!!)
            childrenList.d()?.addAll(orgChart.result?.childrenList!!)
            Collections.sort(nodeList.c())
            Collections.sort(childrenList.d())
        }

        // -1 when the person isn't in the list or d() is null.
        val index = nodeList.d()?.indexOf(orgChart.result.userNode.person)?:-1
        // Set parent node if present, else mark no parent
        val parentUser = orgChart.result?.parent?.person
        val parentSiblings = orgChart.result?.parent?.siblings
        if (parentUser != null) {
            // Without a sibling list nodeList.e is set to null, but the parent's peopleId is still
            // passed to g().
            nodeList.e = if (parentSiblings != null) {
                OrganizationUserEntity(parentSiblings,parentUser)
            } else {
                null
            }
            nodeList.g(parentUser.user.peopleId)
        } else if(scrollToIndex){
            nodeList.f(false)
        }

        // Remember the selected person's row and position
        if(scrollToIndex&&treeState!=null) {
            val nodes = nodeList.d()
            a_2.B0=0
            a_2.C0=index
            a_2.D0=nodes as ArrayList<Any?>
        }

        val node = OrganizationUserNodeWrapper(nodeList,index)
        val children = OrganizationUserNodeWrapper(childrenList,DEFAULT_INDEX)
        organizationChartHashMap.put(userId, node)
        val size=flattenedNodes.size

        // Clears a top or bottom placeholder left by the handler that started this load.
        removeSkeletonNodes()
        if (size >= 0) {
            // Worked case: an empty list gets the person row at 0 and the children row at 1, with
            // both lists added to nodeLists; with three rows and no placeholder, only the children
            // row is added, at index 3.
            if (size == 0) {
                flattenedNodes.add(node)
                flattenedNodes.add(children)
                nodeLists.add(nodeList.d())
                nodeLists.add(childrenList.d())
                recyclerView.adapter?.notifyItemInserted(size)
                recyclerView.scrollToPosition(size)
            }else{
                flattenedNodes.add(children)
                nodeLists.add(childrenList.d())
                recyclerView.adapter?.notifyItemInserted(size)
                recyclerView.scrollToPosition(size)
            }
        }
    }

    // The stored current id opens the self profile and any other non-empty id the other-person
    // profile. The comparison uses Kotlin's null-safe equals, and a null or empty id that doesn't
    // match opens nothing.
    fun openProfile(peopleId: String?) {
        AnalyticsTracker.getInstance()
        var bundle = Bundle()
        r_2.s(bundle, "user_id", "Tap", "ViewProfile")
        AppContext.instance.analytics.logEvent(StringUtils.formatEventName("OrgChart_Layover"), bundle)

        if (peopleId.equals(SharedPreferencesManager.getCurrentPeopleId())){
            requireContext().startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
        } else {
            if (peopleId != null && peopleId.length != 0) {
                requireContext().startActivity(Intent(context, DetailActivity_All::class.java).putExtra("peopleId", peopleId).putExtra("contentType", "OtherProfile"))
            }
        }
    }

    // Shows the direct reports of the person at index i: a bottom placeholder row with one entry
    // per reported child appears at once, the adapter selection is updated, then the reports come
    // from organizationChartHashMap or from a fetch.
    override fun handleLoadChildClick(
        peopleId: String,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        i: Int
    ) {
        val numeberOfChild=listOfSiblingsAndUser[i].childCount
        val list = androidx.emoji2.text.r_2(1)
        // All placeholder entries share one object whose userId removeSkeletonNodes looks for; a
        // childCount of 0 gives an empty row, which removeSkeletonNodes leaves in place.
        val skeletonUserdata = OrgChartUser(userId = "skeletonbottom", isActive = true)
        val skeUserdata = OrganizationChild(skeletonUserdata, numeberOfChild)
        for (index in 0 until numeberOfChild) {
            list.d()?.add(skeUserdata)
        }
        val skeletonUserNode =  OrganizationUserNodeWrapper(list, DEFAULT_INDEX)
        // Added to flattenedNodes only, not to nodeLists, so the nodeLists indices of the real
        // rows don't move.
        flattenedNodes.add(skeletonUserNode)
            recyclerView.adapter?.notifyItemInserted(flattenedNodes.size - 1)
            recyclerView.scrollToPosition(flattenedNodes.size - 1)

        AnalyticsTracker.getInstance()
        var bundle = Bundle()
        r_2.s(bundle, "user_id", "Tap", "DirectReports")
        AppContext.instance.analytics.logEvent(StringUtils.formatEventName("OrgChart_Tap"), bundle)

        val indexNodePeople = nodePosition(listOfSiblingsAndUser)

        // indexOf compares lists by content, so this finds the row whose list equals the one
        // stored in a_2.D0.
        val indexMainPeopleChild = nodeLists.indexOf(treeState?.let { a_2.D0 as MutableList<OrganizationChild>? } )
        val indexMainPeopleChildClickIndex= if(treeState!=null) a_2.C0 else -1
        // Requires treeState to be non-null, because casting null to the non-null ArrayList type
        // throws.
        var listOfSiblingsAndUsernew = (if (treeState != null) a_2.D0 else null) as ArrayList<OrganizationChild>
        orgUserNodeAdapter.updateNodeSelection(indexMainPeopleChild,
            indexNodePeople,
            indexMainPeopleChildClickIndex,
            i,
            listOfSiblingsAndUser,
            listOfSiblingsAndUsernew,
            false,
            false
        )

        val size=flattenedNodes.size
        // Cached: the cached row's c() list is copied, sorted and appended once the placeholder is
        // removed. Not cached: the placeholder stays and a fetch is posted.
        if (organizationChartHashMap.get(peopleId) != null) {
            if(size>0 ) {
                val listOfNode = organizationChartHashMap.get(peopleId)!!
                val nodeList = androidx.emoji2.text.r_2(1)
                if (listOfNode.userNode?.c() != null) {
                    nodeList.d()?.addAll(listOfNode.userNode?.c()!!)
                    Collections.sort(nodeList.d())
                }
                removeSkeletonNodes() // Remove skeleton if present
                val node = OrganizationUserNodeWrapper(nodeList, DEFAULT_INDEX)
                flattenedNodes.add(node)
                nodeLists.add(nodeList.d())
                recyclerView.adapter?.notifyItemInserted(flattenedNodes.size - 1)
                recyclerView.scrollToPosition(flattenedNodes.size - 1)
            }
        }else {
            fetchOrgChart(peopleId,false,true,false)
        }
    }

    // Removes a placeholder at either end, found by the userId of the row's first entry. The top
    // one comes from handleLoadParentClick and is in both lists; the bottom one comes from
    // handleLoadChildClick and is only in flattenedNodes, so only that list is trimmed for it.
    fun removeSkeletonNodes() {
        // Check node at position 0
        if (flattenedNodes.isEmpty()) return

        val firstNodeChildId = flattenedNodes[0].userNode?.d()?.get(0)?.user?.userId

        if ("skeletontop".equals(firstNodeChildId)) {
            nodeLists.removeAt(DEFAULT_INDEX)
            flattenedNodes.removeAt(DEFAULT_INDEX)
            recyclerView.adapter?.notifyItemRemoved(DEFAULT_INDEX)
        }

        // Check node at the last position
        val lastIndex = recyclerView.adapter!!.itemCount - 1
        val lastNodeChildren = flattenedNodes[lastIndex].userNode?.d()
        if (lastNodeChildren != null && !lastNodeChildren.isEmpty()) {
            val lastNodeChildId = flattenedNodes[lastIndex].userNode?.d()?.get(0)?.user?.userId

            if ("skeletonbottom".equals(lastNodeChildId)) {
                flattenedNodes.removeAt(lastIndex)
                recyclerView.adapter?.notifyItemRemoved(lastIndex)
            }
        }
    }



    // Brings the manager's row in above the current top: a top placeholder is inserted in both
    // lists at 0, then the manager row is moved to the top from the cache or requested with a
    // fetch.
    override fun handleLoadParentClick(peopleId: String) {

        /**
         * Add skeleton at top first index
         * */
        val list = androidx.emoji2.text.r_2(1)
        val skeletonUserdata = OrgChartUser(userId = "skeletontop", isActive = true)
        val skeUserdata = OrganizationChild(skeletonUserdata, 0)
        list.d()?.add(0,skeUserdata)
        val skeletonUserNode =  OrganizationUserNodeWrapper(list, DEFAULT_INDEX)
        nodeLists.add(DEFAULT_INDEX,list.d())
        flattenedNodes.add(DEFAULT_INDEX,skeletonUserNode)
        recyclerView.adapter?.notifyItemInserted(0)
        recyclerView.scrollToPosition(0)


       AnalyticsTracker.getInstance()
       var  bundle = Bundle()
       r_2.s(bundle, "user_id", "Tap", "Manager")
       AppContext.instance.analytics.logEvent(StringUtils.formatEventName("OrgChart_Tap"), bundle)

        // The entry for peopleId gives an id through userNode.b(), and the row cached under that
        // id is used; any missing link ends in a manager fetch with the placeholder still showing.
        if (organizationChartHashMap.get(peopleId) != null) {
            val  parentId= organizationChartHashMap.get(peopleId)?.userNode?.b()
            if (parentId != null) {
                val  grandParentId = organizationChartHashMap.get(peopleId)?.userNode?.b()
                if (organizationChartHashMap.get(grandParentId) != null) {
                    var parentNodeListTem = organizationChartHashMap.get(grandParentId)!!

                    // Already at the top: nothing moves and the placeholder stays.
                    if(flattenedNodes.indexOf(parentNodeListTem)==0){
                     return
                    }
                    // Removed from its old position first, so the row appears only once after it
                    // is reinserted at 0.
                    val index = flattenedNodes.indexOf(parentNodeListTem)
                    if(index >= 0 && flattenedNodes.size>index) {
                        flattenedNodes.removeAt(index)
                        nodeLists.removeAt(index)
                        recyclerView.adapter?.notifyItemRemoved(index)
                    }
                    removeSkeletonNodes() // Remove skeleton if at the ends
                    flattenedNodes.add(DEFAULT_INDEX,parentNodeListTem)
                    nodeLists.add(DEFAULT_INDEX,parentNodeListTem.userNode!!.d())
                    recyclerView.adapter?.notifyItemInserted(0)
                    recyclerView.adapter?.notifyItemChanged(1)
                    recyclerView.scrollToPosition(0)

                }
                else{
                    fetchOrgChart(peopleId,true,false,true)
                }
            }
            else{
                fetchOrgChart(peopleId,true,false,true)
            }
        }
        else{
            fetchOrgChart(peopleId,true,false,true)
        }

    }

    // Handles a tap on, or a snap to, the person at position in a row; fromScroll marks calls from
    // onSnapPositionChanged. Choosing the recorded person again opens a profile popup; any other
    // choice drops the rows below, updates the selection and appends that person's reports from
    // the cache or a fetch.
    override fun handleUserLoadClicked(
        peopleId: String,
        nodeIndex: Int,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        position: Int,
        linearLayoutManager: LinearLayoutManager,
        fromScroll: Boolean,
        view: View?
    ) {
        // Placeholders go first so flattenedNodes and nodeLists line up for the range removal
        // below.
        removeSkeletonNodes()
        val size = flattenedNodes.size
        val indexNodePeople = nodePosition(listOfSiblingsAndUser)
        val indexMainPeopleChild = nodeLists.indexOf(treeState?.let { a_2.D0 as MutableList<OrganizationChild>? })
        val indexMainPeopleChildClickIndex = if (treeState != null) a_2.C0 else -1
        val name = listOfSiblingsAndUser[position].user.name
        val listOfSiblingsAndUsernew = (if (treeState != null) a_2.D0 else null) as ArrayList<OrganizationChild>

        // The selected person was tapped again: show the profile popup
        if (indexMainPeopleChild == indexNodePeople && indexMainPeopleChildClickIndex == position) {
            // A snap that lands on the recorded person does nothing.
            if (fromScroll) {
                return
            }
            AnalyticsTracker.getInstance()
            var bundle = Bundle()
            r_2.s(bundle, "user_id", "ActiveProfile", "ActiveProfile")
            AppContext.instance.analytics.logEvent(StringUtils.formatEventName("OrgChart_Tap"), bundle)
            // The balloon is used when DisplayUtils allows it and both an anchor view and a
            // context exist; otherwise a bottom sheet with the same layout is shown.
            if (DisplayUtils.shouldShowBalloon() && view != null) {
                val currentContext = context
                if (currentContext != null) {
                    val builder = BalloonBuilder(currentContext)
                    builder.layoutRes = R.layout.sf_org_chart_profile_bottom_sheet
                    builder.setArrowOrientation(ArrowOrientation.TOP)
                    builder.arrowPosition = 0.5f
                    builder.setCornerRadius(4.0f)
                    builder.backgroundColor = ContextCompat.getColor(currentContext, R.color.systemgrey5)
                    builder.dismissWhenClicked = true
                    builder.dismissWhenTouchOutside = true
                    builder.lifecycleOwner = this
                    val balloon: Balloon = builder.build()
                    // The transparent overlay gets a click listener tied to the balloon and is
                    // made visible just before the balloon shows under the tapped view.
                    findCachedView(R.id.transparent_view)!!.setOnClickListener(BalloonClickListener(balloon, 2))
                    (balloon.getContentView().findViewById(PendoResourceIds.title) as CustomTextView_Semibold).setText(name)
                    (balloon.getContentView().findViewById(R.id.tvViewProfile) as CustomTextView_Regular)
                        .setOnClickListener(ActionClickListener(9, balloon, this, peopleId))
                    balloon.setOnBalloonDismissListener { v0_2(this, 24).invoke() }
                    findCachedView(R.id.transparent_view)!!.visibility = View.VISIBLE
                    balloon.showAlignBottom(view)
                    return
                }
            }
            // Fallback bottom sheet: the same layout, with tvViewProfile recolored and the cancel
            // view wired to OrgChartClickListener(this, 1).
            val profileView = layoutInflater.inflate(R.layout.sf_org_chart_profile_bottom_sheet, null)
            (profileView.findViewById(PendoResourceIds.title) as CustomTextView_Semibold).setText(name)
            (profileView.findViewById(R.id.tvViewProfile) as CustomTextView_Regular)
                .setTextColor(resources.getColor(R.color.bluecolor))
            // Casting activity to Context needs the fragment to be attached.
            dialog = AlertsBottomSheet(activity as Context)
            val cancelView = profileView.findViewById<View>(R.id.tvCancel) as CustomTextView_Semibold?
            cancelView?.setOnClickListener(OrgChartClickListener(this, 1))
            (profileView.findViewById(R.id.tvViewProfile) as CustomTextView_Regular)
                .setOnClickListener(ContentClickListener(19, this, peopleId))
            dialog.setContentView(profileView)
            dialog.show()
            return
        }
        val lastNode = isLastNode(listOfSiblingsAndUser)
        // Worked case: with rows 0 to 3 and a tap in row 1, nextIndex is 2, rows 2 and 3 are
        // removed and notifyItemRangeRemoved(2, 2) is sent. If the list isn't found,
        // indexNodePeople is -1, nextIndex is 0 and every row is removed.
        val nextIndex = indexNodePeople + 1
        // Drop the rows below the tapped row
        if (size > nextIndex) {
            flattenedNodes.subList(nextIndex, size).clear()
            nodeLists.subList(nextIndex, size).clear()
            recyclerView.adapter?.notifyItemRangeRemoved(nextIndex, size - nextIndex)
        }
        orgUserNodeAdapter.updateNodeSelection(
            indexMainPeopleChild,
            indexNodePeople,
            indexMainPeopleChildClickIndex,
            position,
            listOfSiblingsAndUser,
            listOfSiblingsAndUsernew,
            fromScroll,
            lastNode
        )
        // A snap on the last row, outside the recorded row, stops after the selection update, so
        // it loads no reports.
        if (fromScroll && lastNode && indexMainPeopleChild != indexNodePeople) {
            return
        }
        // Only snaps write F0 and E0.
        if (fromScroll && treeState != null) {
            a_2.F0 = position
            a_2.E0 = indexNodePeople
        }
        // && binds before ||. After the trim, a found row is the last entry of nodeLists unless an
        // earlier row holds an equal list, so in that case the childCount test decides whether
        // reports load.
        if (nodeLists.indexOf(listOfSiblingsAndUser) != nodeLists.size - 1 && indexNodePeople != -1
            || listOfSiblingsAndUser[position].childCount > 0) {
            if (organizationChartHashMap.get(peopleId) != null) {
                val currentSize = flattenedNodes.size
                if (currentSize >= 0) {
                    val listOfNode = organizationChartHashMap.get(peopleId)!!
                    val nodeList = androidx.emoji2.text.r_2(1)
                    val children = listOfNode.userNode?.c()
                    val userNode = listOfNode.userNode
                    if (children != null) {
                        nodeList.d()?.addAll(userNode?.c()!!)
                        Collections.sort(nodeList.d())
                    }
                    val node = OrganizationUserNodeWrapper(nodeList, DEFAULT_INDEX)
                    // currentSize is 0 only when every row was trimmed; then the cached person row
                    // is restored too and both rows are announced with one
                    // notifyItemRangeInserted.
                    if (currentSize == 0) {
                        flattenedNodes.add(listOfNode)
                        flattenedNodes.add(node)
                        userNode?.d()?.let { nodeLists.add(it) }
                        nodeLists.add(nodeList.d())
                    } else {
                        nodeLists.add(nodeList.d())
                        flattenedNodes.add(node)
                    }
                    if (currentSize == 0) {
                        recyclerView.adapter?.notifyItemRangeInserted(0, flattenedNodes.size)
                    } else {
                        recyclerView.adapter?.notifyItemInserted(flattenedNodes.size - 1)
                    }
                }
            } else {
                fetchOrgChart(peopleId, false, true, false)
            }
        }
    }



    // Returns the transparent overlay, caching it by id after the first lookup; returns null when
    // nothing is cached and the fragment has no view.
    fun findCachedView(i: Int): View? {
        val cachedView =  viewCache[R.id.transparent_view]
        if (cachedView != null) {
            return cachedView
        }

        val view = view ?: return null
        val findViewById = view.findViewById<View>(R.id.transparent_view)
        if (findViewById != null) {
            viewCache[R.id.transparent_view] = findViewById
        }
        return findViewById
    }

    override fun clearPendingRequests() {
        // Emptying the cache stops a view from a destroyed hierarchy from being returned after the
        // view is recreated.
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearPendingRequests()
    }

    override fun onDestroy() {
        // Drops the cached rows along with the fragment.
        organizationChartHashMap.clear()
        super.onDestroy()
    }

    // The host must be NavigationDrawerActivity, here and in onResume; any other activity makes
    // the cast throw.
    override fun onPause() {
        (activity as NavigationDrawerActivity).onFragmentPaused()
        super.onPause()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity).onFragmentResumed()
        super.onResume()
    }

    // Compares by list content, not identity, so two rows with equal contents resolve to the
    // first. The bottom placeholder has no entry and is never found; -1 means the list isn't a
    // shown row.
    override fun nodePosition(listofSiblingsAndUser: ArrayList<OrganizationChild>): Int {
        return nodeLists.indexOf(listofSiblingsAndUser)
    }

    // Compares the nodeLists index with the last flattenedNodes index. Example: three rows with
    // the list at index 2 gives true; once a bottom placeholder is appended, flattenedNodes has
    // four rows and the same list gives false.
    override fun isLastNode(listofSiblingsAndUser: ArrayList<OrganizationChild>): Boolean {
        val indexMainPeopleChild=nodeLists.indexOf(listofSiblingsAndUser)
        val visibleNode= flattenedNodes.size-1
       return indexMainPeopleChild==visibleNode
    }

    // Turns a snap in a row into a load, as if the person at position were tapped, passing
    // fromScroll true. Snaps are ignored while the first row is a top placeholder or the last row
    // is a bottom placeholder; an empty or missing last row still counts as valid.
    override fun onSnapPositionChanged(
        position: Int,
        listofSiblingsAndUser: MutableList<OrganizationChild>?,
        linearLayoutManager: LinearLayoutManager
    ) {
        val indexNodePeople = nodePosition(listofSiblingsAndUser as ArrayList<OrganizationChild>)
        val size=recyclerView.adapter!!.itemCount-1 //(Last Index)
        val listOfSiblingsAndUser=flattenedNodes[0].userNode?.d()?.get(0)?.user?.userId
        var isValid=false
        if(listOfSiblingsAndUser.equals("skeletontop")){

        }
        else if(flattenedNodes[size].userNode?.d()==null || flattenedNodes[size].userNode?.d()?.isEmpty()!!){
            isValid=true
        }
        else if(flattenedNodes[size].userNode?.d()?.get(0)?.user?.userId.equals("skeletonbottom")){

        }
        else{
            isValid=true
        }
        if (isValid) {
            // The person is read from the flattened row rather than the passed list, and a null
            // peopleId skips the call.
            if (indexNodePeople > -1 && flattenedNodes.size > indexNodePeople) {
                val listOfSiblingsAndUsernew =
                    flattenedNodes[indexNodePeople].userNode?.d() as ArrayList<OrganizationChild>
                var childrenId =
                    flattenedNodes[indexNodePeople].userNode?.d()?.get(position)?.user?.peopleId

                if (childrenId != null) {
                    handleUserLoadClicked(
                        childrenId,
                        indexNodePeople,
                        listOfSiblingsAndUsernew,
                        position,
                        linearLayoutManager, true
                    )
                }
            }
        }
    }

    // True only when the list is a shown row and i equals that row's wrapper level.
    override fun isItemVisible(
        listofSiblingsAndUser: ArrayList<OrganizationChild>,
        i: Int,
        isItemToAdd: Boolean
    ): Boolean {
        val indexNodePeople = nodePosition(listofSiblingsAndUser)
        if(flattenedNodes.size>indexNodePeople && indexNodePeople>=0){
            val flattenedNodesitems=flattenedNodes[indexNodePeople]
        if(i==flattenedNodesitems.level){
            return true
        }
        }

        return false
    }


}
