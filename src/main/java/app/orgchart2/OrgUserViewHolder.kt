/*
 * Binds one row of the org chart list to its views and turns taps on it into navigation. A tap on
 * the manager label or layout passes the row's people ID to the parent loader. A tap on the child
 * section passes the ID, the row list and the position to the child loader. A tap on the user
 * container selects the row and scrolls to it. All three read the row list and click interface
 * from the shared adapter, and the first two need a network connection.
 */
package app.orgchart2

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.LoadChildParentClickInterface
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import errors.ErrorHandler
import lists.ListUtils
import retrofit2.a_2

class OrgUserViewHolder(
    mainFeedAdapter: OrgChartAdapter,
    rowView: View
) : RecyclerView.ViewHolder(rowView), View.OnClickListener {
    /**
     * Shared adapter whose rowChildren, clickListener and selection state back every click handled
     * here.
     */
    private val adapter: OrgChartAdapter

    val managerLayout: LinearLayout = rowView.findViewById(R.id.llManager)

    val managerLine: View = rowView.findViewById(R.id.mangerLine)

    val managerName: CustomTextView_Regular = rowView.findViewById(R.id.tvManager)

    val userContainerLayout: ConstraintLayout = rowView.findViewById(R.id.userContainer)

    val userImage: CircleImageView = rowView.findViewById(R.id.imageView)

    val tvChildImage: CustomTextView_Semibold = rowView.findViewById(R.id.tvChildCountInImageView)

    val userName: CustomTextView_Semibold = rowView.findViewById(R.id.tvUserName)

     val userDesignation: CustomTextView_Regular = rowView.findViewById(R.id.tvUserDesignation)

    val userLocation: CustomTextView_Regular = rowView.findViewById(R.id.tvUserLocation)
    val directReportsLine: View = rowView.findViewById(R.id.directReportsLine)

    val directReports: CustomTextView_Regular = rowView.findViewById(R.id.tvDirectReports)

    val childLayout: LinearLayout = rowView.findViewById(R.id.llChild)

    val directReportChild: CustomTextView_Regular = rowView.findViewById(R.id.tvDirectReportsChild)

    override fun onClick(view: View?) {
        val viewId: Int? = view?.getId()
        // Kotlin's && binds tighter than ||, so this reads as a non-null id equal to llManager or
        // to tvManager.
        if (viewId != null && viewId.toInt() == R.id.llManager || viewId != null && viewId.toInt() == R.id.tvManager) {
            val position = adapterPosition
            // Both a valid position and a network connection are needed; a stale position with the
            // network up does nothing.
            if (position != RecyclerView.NO_POSITION && AppUtils.isNetworkAvailable()) {
                adapter.hasAnimated = true
                adapter.refresh()
                // A missing row or user falls back to an empty ID, which is still passed to the
                // parent loader.
                val userID = adapter.rowChildren?.get(position)?.user?.peopleId ?: ""
                adapter.clickListener.handleLoadParentClick(userID)

            } else if (!AppUtils.isNetworkAvailable()) {
                // The network error appears only when the adapter's context is a NetworkActivity;
                // otherwise nothing happens on the tap.
                if (adapter.context is NetworkActivity) {
                    ErrorHandler.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        adapter.context as NetworkActivity?
                    )
                }
            }
        } else if (viewId != null && viewId.toInt() == R.id.llChild) { // Child Click event
            val position = adapterPosition
            val clickInterface: LoadChildParentClickInterface = adapter.clickListener
            val userList = adapter.rowChildren
            // The node position is computed before the position and network checks, so it runs
            // even when the tap is then ignored.
            val nodePosition = clickInterface.nodePosition(userList)
            if (position != RecyclerView.NO_POSITION && AppUtils.isNetworkAvailable()) {
                // The clicked row and node positions are stored in a_2's F0 and E0 only when
                // highlight state is present.
                if (adapter.highlightState != null) {
                    a_2.F0 = position
                    a_2.E0 = nodePosition
                }
                val userID: String = userList?.get(position)?.user?.peopleId ?: ""
                clickInterface.handleLoadChildClick(userID, userList, position)
            } else if (!AppUtils.isNetworkAvailable()) {
                if (adapter.context is NetworkActivity) {
                    ErrorHandler.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        adapter.context as NetworkActivity?
                    )
                }
            }
        } else if (viewId != null && viewId.toInt() == R.id.userContainer) { // User View Click event
            val position = adapterPosition
            val clickInterface: LoadChildParentClickInterface = adapter.clickListener
            val userList = adapter.rowChildren
            val nodePosition = clickInterface.nodePosition(userList)
            // Unlike the manager and child paths, selecting a user row needs no network
            // connection.
            if (position != RecyclerView.NO_POSITION) {
                if (adapter.highlightState != null) {
                    a_2.F0 = position
                    a_2.E0 = nodePosition
                }
                // The row's selection is updated first, then the list scrolls using the same
                // position and node position.
                adapter.updateSelection(position)
                ListUtils.scrollToChild(
                    clickInterface,
                    userList[position].user.peopleId,
                    nodePosition,
                    adapter.rowChildren,
                    position,
                    adapter.linearLayoutManager,
                    false,
                    view!!
                )
            }
        }
    }

    /**
     * Registers this holder as the click listener on four views, so onClick dispatches by view ID.
     * The tint calls use the adapter's context, and their results are not kept.
     */
    init {
        adapter = mainFeedAdapter
        managerName.setOnClickListener(this)
        managerLayout.setOnClickListener(this)
        childLayout.setOnClickListener(this)
        userContainerLayout.setOnClickListener(this)
        AppUtils.tintDrawableBlack90(R.drawable.ic_arrow_up, mainFeedAdapter.context)
        AppUtils.tintDrawableBlack90(R.drawable.ic_arrow_down, mainFeedAdapter.context)
    }
}
