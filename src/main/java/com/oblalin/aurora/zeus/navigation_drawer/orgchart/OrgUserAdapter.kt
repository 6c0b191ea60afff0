package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.orgchart3.OrganizationChild

/**
 * Contract between the org chart's column adapters and the org chart screen.
 */
object OrgUserAdapter {

    interface LoadChildParentClickInterface {
        // Loads the direct reports of the tapped person as a new column.
        fun handleLoadChildClick(peopleId: String, listOfSiblingsAndUser: ArrayList<OrganizationChild>, loadChildPosition: Int)

        // Loads the manager of the person at the top of the chart.
        fun handleLoadParentClick(peopleId: String)

        fun handleUserLoadClicked(
            peopleId: String,
            listPosition: Int,
            listOfSiblingsAndUser: ArrayList<OrganizationChild>,
            nodePosition: Int,
            linearLayoutManager: LinearLayoutManager,
            isNodeRemoved: Boolean,
            textView: View?
        )

        fun isItemVisible(listofSiblingsAndUser: ArrayList<OrganizationChild>, level: Int, isNodeRemoved: Boolean): Boolean

        fun isLastNode(listofSiblingsAndUser: ArrayList<OrganizationChild>): Boolean

        fun nodePosition(listofSiblingsAndUser: ArrayList<OrganizationChild>): Int

        // Showing a person's card focuses the chart on them, the same as tapping their row.
        fun showProfile(
            peopleId: String,
            nodePosition: Int,
            listOfSiblingsAndUser: ArrayList<OrganizationChild>,
            listPosition: Int,
            linearLayoutManager: LinearLayoutManager,
            view: View?
        ) {
            // The screen reads the column second and the row fourth, as its snap listener passes them.
            handleUserLoadClicked(peopleId, nodePosition, listOfSiblingsAndUser, listPosition, linearLayoutManager, false, view)
        }
    }
}
