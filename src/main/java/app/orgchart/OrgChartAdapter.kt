/*
 * Feeds one horizontal level of the org chart into a RecyclerView, turning each OrganizationChild
 * into either a shimmering skeleton row or a person card. getItemViewType picks the row kind from
 * markers in the user id, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * routes to bindSkeletonRow or bindUserRow. bindUserRow fills in the text, profile image and
 * child-count badge, then asks the click listener for this level's node position, visibility and
 * last-node status to set the selection border, the manager label and the direct-reports line. The
 * image loader sits in a companion field, so later adapters reuse the first one's.
 */
package app.orgchart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.core.BitmapCache
import app.image2.ViewUtils
import app.crash.CrashReporter
import app.net.AppPreferences
import app.orgchart3.OrganizationChild
import app.sitecontent.ActionRunnable
import app.ui.DrawableUtils
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso.RequestTransformer
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgUserAdapter
import retrofit2.a_2

/**
 * userList is read live by every callback, so after it changes one of the notify calls must run
 * before the rows match it.
 */
class OrgChartAdapter(val context: Context?, val userList: ArrayList<OrganizationChild>, val clickListener: OrgUserAdapter.LoadChildParentClickInterface, val linearLayoutManager: LinearLayoutManager, val showProfileAction:Boolean, val managerLabel: String?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // One image loader shared by all adapters, built on the application context by the first one
    val imageLoader = sharedImageLoader ?: run {
        // Built from AppContext rather than the context parameter, so the first construction
        // throws when AppContext.context is null even if a context was passed in.
        val baseContext = AppContext.context ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = baseContext.applicationContext
        // Downloads go through the shared HTTP client from AppUtils.
        val downloader = x(AppUtils.getHttpClient())
        val cache = BitmapCache(applicationContext, 2)
        val service = f0_2()
        val requestTransformer = RequestTransformer.IDENTITY
        // The one cache instance is handed to stats, the dispatcher and the loader alike.
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
        c0_2(applicationContext, dispatcher, cache, null, requestTransformer, stats)
    }.also { sharedImageLoader = it }
    /**
     * While true, bindUserRow sends every row to the GONE branch of the manager block, so the
     * manager label disappears from the first level too.
     */
    var expandedFlag = false

    /**
     * getItemViewType can also return -1; both onCreateViewHolder and onBindViewHolder send that
     * to their else branch, which treats it as a user row.
     */
    val VIEW_TYPE_USER = 1
    val VIEW_TYPE_SKELETON_TOP = 2
    val VIEW_TYPE_SKELETON_BOTTOM = 3

    override fun getItemViewType(position: Int): Int {
        return try{
        // The "skeletontop" test runs first, so an id containing both markers becomes a top
        // skeleton; an id like "skeletonbottom1" matches only the second test.
        if (userList != null && userList.size > 0 && userList[position] != null && AppUtils.isValidString(userList[position].user.userId)
                && userList[position].user.userId.contains("skeletontop")) {
            VIEW_TYPE_SKELETON_TOP
        } else if (userList != null && userList.size > 0 && userList[position] != null && AppUtils.isValidString(userList[position].user.userId)
                && userList[position].user.userId.contains("skeletonbottom")) {
            VIEW_TYPE_SKELETON_BOTTOM
        }else{
            VIEW_TYPE_USER
        }
        }catch (e:Exception){
            // A bad position or a null user lands here, and -1 is returned instead of crashing the
            // layout pass.
            CrashReporter.logException(e)
            e.printStackTrace()
            -1;
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_SKELETON_TOP -> {
                bindSkeletonRow(holder as SkeletonViewHolder)
            }
            VIEW_TYPE_SKELETON_BOTTOM -> {
                val skeletonHolder = holder as SkeletonViewHolder
                // Only the bottom placeholder hides its connector line; holders are reused only
                // within their own view type, so top holders never carry this GONE.
                skeletonHolder.directReportsLineSkeleton.visibility = View.GONE
                bindSkeletonRow(skeletonHolder)
            }
            VIEW_TYPE_USER -> {
                bindUserRow(holder as OrgChartViewHolder, position)
            }
            else-> {
                // Reached for -1, matching the user-row layout that onCreateViewHolder inflated
                // for the same type.
                bindUserRow(holder as OrgChartViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SKELETON_TOP -> {
                // Both skeleton types share one layout; they differ only in the connector hidden
                // while binding.
                val view = LayoutInflater.from(context).inflate(R.layout.skeleton_orgchart_user_row, parent, false)
                 SkeletonViewHolder(view)
            }
            VIEW_TYPE_SKELETON_BOTTOM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.skeleton_orgchart_user_row, parent, false)
                 SkeletonViewHolder(view)
            }
            VIEW_TYPE_USER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.orgchart_user_row, parent, false)
                 OrgChartViewHolder(this, view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.orgchart_user_row, parent, false)
                 OrgChartViewHolder(this, view)
            }
        }
    }

    /**
     * Captured once at construction; bindUserRow uses it only as a non-null gate before reading
     * the other a_2 fields.
     */
    val selectionState = a_2.Z

    override fun getItemCount(): Int {
        return userList.size
    }

    /** Rebinds every row, e.g. after expandedFlag changed so the manager label is redrawn. */
    fun refreshItems() {
        notifyDataSetChanged()
    }

    /**
     * Rebinds this level's rows on a tap at [position]. The screen records the selection itself
     * (updateSelection) after comparing the tap with the one stored: another person moves the
     * chart to them, the selected one opens their card.
     */
    fun selectItem(position: Int) {
        // position is not used; each row works out its own selected look again in bindUserRow.
        notifyDataSetChanged()
    }

    /**
     * Selected rows get a 4 px border in the brand colour; unselected rows get a 1 px grey border
     * and lose the manager views.
     */
    fun applySelectedStyle(selected: Boolean, holder: OrgChartViewHolder) {
        // A fresh drawable is fetched and mutated on each call before its stroke is changed, so
        // each row gets its own background state. When context is null the cast below throws.
        var drawable = if(context != null) DrawableUtils.getDrawable(context, R.drawable.org_chart_view_background) else null
        if (selected) {
            var layoutDrawable = drawable?.mutate() as GradientDrawable
            layoutDrawable.setStroke(4, AppPreferences.getBrandColor())
            holder.userContainer.background = layoutDrawable
        } else{
            drawable = if (context != null) DrawableUtils.getDrawable(context, R.drawable.org_chart_view_background) else null
            var layoutDrawable = drawable?.mutate() as GradientDrawable
            layoutDrawable.setStroke(1, Color.parseColor("#b6b7b7"))
            holder.userContainer.background = layoutDrawable
            // bindUserRow calls this before its manager block, which sets these views' visibility
            // again afterwards.
            holder.llManager.visibility = View.GONE
            holder.managerLine.visibility = View.GONE
        }
    }


    fun bindUserRow(holder: OrgChartViewHolder, position: Int) {
        val nodeList = userList
        // Title "Engineer" with department "Sales" is joined with a dash; when only one is
        // non-null it stands alone, and when both are null the text is cleared.
        val title = nodeList[position].user.title
        val department = nodeList[position].user.department
        if (title != null) {
            if (department != null) {
                holder.tvUserDesignation.text = ViewUtils.joinWithDash(title, department)
            } else {
                holder.tvUserDesignation.text = title
            }
        } else {
            holder.tvUserDesignation.text = department
        }
        val userName = nodeList[position].user.name
        holder.tvUserName.text = userName

        val userLocation = nodeList[position].user.location
        holder.tvUserLocation!!.text = userLocation
        // ActionRunnable gets the holder and 18 and is posted, so it runs on a later turn of the
        // UI queue, after the new location text is set.
        holder.tvUserLocation!!.post(ActionRunnable(holder, 18))

        val childCount = nodeList[position].childCount
        val imageUrl = nodeList[position].user.img
        AppUtils.loadProfileImage(imageUrl, context, holder.imageView, imageLoader)
        // Hidden by default; only the last-level branch below shows it.
        holder.llChild!!.visibility = View.GONE



        var drawable = if(context != null) DrawableUtils.getDrawable(context, R.drawable.circle_green) else null
        val circlelayoutDrawable = drawable as GradientDrawable
        circlelayoutDrawable.setColor(AppPreferences.getBrandColor())
        holder.tvChildCountInImageView.background = circlelayoutDrawable


        val clickInterface = clickListener


        // The result is the same whichever way this test goes: the row is styled as selected only
        // when a_2.w0 equals position and a_2.x0 == nodeList, which is equals and so also matches
        // a list with equal contents.
        if (selectionState != null && a_2.f0 == clickInterface.nodePosition(nodeList)) {
            if (selectionState != null && a_2.w0 == position) {
                val selected = selectionState != null && a_2.x0 == nodeList
                applySelectedStyle(selected, holder)
            }else{
                applySelectedStyle(false,holder)
            }
        } else {
            if (selectionState != null && a_2.w0 == position) {
                val selected = selectionState != null && a_2.x0 == nodeList
                applySelectedStyle(selected, holder)
            } else {
                applySelectedStyle(false,holder)
            }
        }

        // The manager label appears only on level 0 when managerLabel is set and the chart is not
        // expanded. It is VISIBLE when the item is visible or showProfileAction is set, and
        // otherwise INVISIBLE, so the row keeps its height. On level 1 the label is always GONE.
        if (clickInterface.nodePosition(nodeList) == 0 && managerLabel != null && !expandedFlag && (clickInterface.isItemVisible(nodeList, position, false) || showProfileAction)) {
            holder.llManager!!.visibility = View.VISIBLE
            // The name is followed directly by the string, with no separator in between.
            holder.tvManager!!.contentDescription = userList[position].user.name+ context?.getString(R.string.profile_details_manager)
            holder.managerLine!!.visibility = View.VISIBLE
        } else if (clickInterface.nodePosition(nodeList) == 0 && managerLabel != null && !expandedFlag) {
            holder.llManager!!.visibility = View.INVISIBLE
            holder.tvManager!!.contentDescription =  userList[position].user.name +context?.getString(R.string.profile_details_manager)
            holder.managerLine!!.visibility = View.INVISIBLE
        } else {
            holder.llManager!!.visibility = View.GONE
            holder.managerLine!!.visibility = View.GONE
        }

        // For childCount 3 the badge shows "3" and the plural text is built for 3.
        if (childCount > 0) {
            holder.tvChildCountInImageView!!.visibility = View.VISIBLE
            holder.tvChildCountInImageView!!.text = childCount.toString()
            if (clickInterface.isItemVisible(nodeList, position, true) || showProfileAction) {
                holder.tvDirectReports!!.visibility = View.VISIBLE
                // childCount is passed twice: once to pick the plural form and once as the format
                // argument.
                val directReportText: String? = if(context != null) context.resources?.getQuantityString(R.plurals.orgChart_direct_report_plurals, childCount, childCount) else null

                holder.tvDirectReports!!.text = directReportText
                holder.directReportsLine!!.visibility = View.VISIBLE
                holder.llChild!!.visibility = View.GONE
                // On the last level every row except the one at a_2.y0 (level) and a_2.z0
                // (position) moves its report text from tvDirectReports into llChild.
                if (clickInterface.isLastNode(nodeList)) {
                    val nodePos = clickInterface.nodePosition(nodeList)
                    val lastNodeAndItemPos = selectionState != null && a_2.y0 == nodePos
                            && a_2.z0 == position

                    if (!lastNodeAndItemPos) {
                        holder.tvDirectReports!!.visibility = View.GONE
                        holder.llChild!!.visibility = View.VISIBLE
                        holder.tvDirectReportsChild!!.text = directReportText
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so cards stay aligned with
                // their neighbours.
                holder.tvDirectReports!!.visibility = View.INVISIBLE
                holder.llChild!!.visibility = View.GONE
                holder.directReportsLine!!.visibility = View.INVISIBLE
            }
        } else {
            holder.tvChildCountInImageView!!.visibility = View.GONE
            holder.tvDirectReports!!.visibility = View.INVISIBLE
            holder.llChild!!.visibility = View.GONE
            holder.directReportsLine!!.visibility = View.INVISIBLE
        }
    }


    /**
     * Placeholders are disabled and unclickable, so taps on them do nothing, and the shimmer
     * restarts on every bind.
     */
    fun bindSkeletonRow(holder: SkeletonViewHolder) {
        holder.itemView.isClickable = false
        holder.itemView.isEnabled = false
        val skl = holder.skeletonLayout
        skl.visibility = View.VISIBLE
        skl.startShimmer()

        val drawable = if(context != null) DrawableUtils.getDrawable(context, R.drawable.org_chart_view_background) else null
        val layoutDrawable = drawable as GradientDrawable
        // The same 1 px grey border as an unselected user row, so placeholders look like idle
        // cards.
        layoutDrawable.setStroke(1, Color.parseColor("#b6b7b7"))
        holder.userContainerSkeleton.background = layoutDrawable
    }

    private companion object {
        /**
         * Set by the first adapter's construction and read by every later one for as long as the
         * class is loaded.
         */
        private var sharedImageLoader: c0_2? = null
    }
}
