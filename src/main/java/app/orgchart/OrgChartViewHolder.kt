/*
 * Holds the views of one org chart row and routes taps on them to the adapter's click listener.
 * The constructor looks up every view once and registers this holder as the click handler for the
 * manager, direct-reports child and user card views, so onClick tells them apart by view id. A
 * manager tap expands and refreshes the adapter, then asks for the parent's data. A child tap asks
 * for the node's children, and a card tap selects the row and opens the profile. Only the manager
 * and child paths need a network connection.
 */
package app.orgchart

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.orgchart3.OrganizationChild
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold

class OrgChartViewHolder(@JvmField val adapter: OrgChartAdapter, rowView: View) : RecyclerView.ViewHolder(rowView),
    View.OnClickListener {
    /**
     * The manager area above the user card; a tap here or on tvManager starts the parent load.
     */
    @JvmField
    val llManager: LinearLayout

    @JvmField
    val managerLine: View

    @JvmField
    val tvManager: CustomTextView_Regular

    /**
     * A tap anywhere on this card selects the row and opens the profile.
     */
    @JvmField
    val userContainer: ConstraintLayout
    @JvmField
    val imageView: CircleImageView
    @JvmField
    val tvChildCountInImageView: CustomTextView_Semibold

    @JvmField
    val tvUserName: com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
    @JvmField
    val tvUserDesignation: com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
    @JvmField
    val tvUserLocation: com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular

    @JvmField
    val directReportsLine: View
    @JvmField
    val tvDirectReports: CustomTextView_Regular
    /**
     * Together with tvDirectReportsChild, a tap here starts loading the node's direct reports.
     */
    @JvmField
    val llChild: LinearLayout

    @JvmField
    val tvDirectReportsChild: CustomTextView_Regular

    init {
        llManager = rowView.findViewById(R.id.llManager)

        managerLine = rowView.findViewById(R.id.mangerLine)

        tvManager = rowView.findViewById(R.id.tvManager)
        tvManager.setOnClickListener(this)
        llManager.setOnClickListener(this)


        userContainer = rowView.findViewById(R.id.userContainer)

        imageView = rowView.findViewById(R.id.imageView)

        tvChildCountInImageView = rowView.findViewById(R.id.tvChildCountInImageView)

        tvUserName = rowView.findViewById(R.id.tvUserName)
        tvUserDesignation = rowView.findViewById(R.id.tvUserDesignation)
        tvUserLocation = rowView.findViewById(R.id.tvUserLocation)

        directReportsLine = rowView.findViewById(R.id.directReportsLine)

        tvDirectReports = rowView.findViewById<CustomTextView_Regular>(R.id.tvDirectReports)!!

        llChild = rowView.findViewById(R.id.llChild)
        llChild.setOnClickListener(this)


        tvDirectReportsChild = rowView.findViewById(R.id.tvDirectReportsChild)
        tvDirectReportsChild.setOnClickListener(this)

        userContainer.setOnClickListener(this)

        // This runs each time a holder is created, and adapter.context must be non-null here or
        // the !! throws.
        CommonUtils.tintBlack90Icon(R.drawable.ic_arrow_up, adapter.context!!)
        CommonUtils.tintBlack90Icon(R.drawable.ic_arrow_down, adapter.context!!)


    }

    /**
     * A null view matches none of the ids below, so such a click does nothing.
     */
    override fun onClick(view: View?) {

        if (view?.id == R.id.llManager || view?.id == R.id.tvManager) {
            // If the row has no position while the network is up, neither branch acts, because the
            // error appears only for a lost connection and only inside a NetworkActivity.
            if (adapterPosition != RecyclerView.NO_POSITION && CommonUtils.isNetworkAvailable()) {
                // The adapter is expanded and refreshed before the parent load is requested, so
                // the peopleId below must be read by layout position.
                adapter.expandedFlag = true
                adapter.refreshItems()
                // A missing row or user falls back to an empty people ID. The refresh above leaves no adapter position until the next layout; the laid-out row stays.
                val peopleID = (adapter.userList?.get(layoutPosition) as OrganizationChild?)?.user?.peopleId ?: ""
                adapter.clickListener.handleLoadParentClick(peopleID)
            } else {
                if (!CommonUtils.isNetworkAvailable() && adapter.context is NetworkActivity) AppUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", adapter.context as NetworkActivity)
            }
        } else if (view?.id == R.id.llChild || view?.id == R.id.tvDirectReportsChild) {
            // This is computed before the checks, so the listener is asked for the node position
            // even when the click is then dropped.
            val nodePosition = adapter.clickListener.nodePosition(adapter.userList)
            if (adapterPosition != RecyclerView.NO_POSITION && CommonUtils.isNetworkAvailable()) {
                // remember the clicked row and node
                if (adapter.selectionState != null) {
                    retrofit2.a_2.z0 = adapterPosition
                    retrofit2.a_2.y0 = nodePosition
                }
                // No refresh has run in this branch, so adapterPosition is still valid here,
                // unlike in the manager branch.
                val peopleID = (adapter.userList?.get(adapterPosition) as OrganizationChild?)?.user?.peopleId ?: ""
                adapter.clickListener.handleLoadChildClick(peopleID, adapter.userList, adapterPosition)
            } else {
                if (!CommonUtils.isNetworkAvailable() && adapter.context is NetworkActivity) AppUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", adapter.context as NetworkActivity)
            }
        } else if (view?.id == R.id.userContainer) {
            val nodePosition = adapter.clickListener.nodePosition(adapter.userList)
            // There is no network check here, so selecting a row and opening a profile also go
            // ahead offline.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // remember the clicked row and node
                if (adapter.selectionState != null) {
                    retrofit2.a_2.z0 = adapterPosition
                    retrofit2.a_2.y0 = nodePosition
                }
                // The row is selected before showProfile is called, which is why the call below
                // must read layoutPosition.
                adapter.selectItem(adapterPosition)
                // Unlike the other branches, this assumes the user list and the row item are
                // non-null and an OrganizationChild.
                // selectItem's full rebind leaves the holder no adapter position until the next layout; its laid-out row stays.
                adapter.clickListener.showProfile((adapter.userList!![layoutPosition] as OrganizationChild).user.peopleId, nodePosition, adapter.userList, layoutPosition, adapter.linearLayoutManager, view = view!!)
            }
        }
    }
}
