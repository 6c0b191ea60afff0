/*
 * Declares callbacks, implemented elsewhere, that load a person's children or parent from a list
 * of OrganizationChild siblings, and that report that list's last node, whether an item is visible
 * and which position a node has.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.orgchart3.OrganizationChild

interface LoadChildParentClickInterface {
    /**
     * The view parameter defaults to null here, and overriding implementations cannot redeclare
     * that default, so callers may leave it out.
     */
    fun handleUserLoadClicked(
            peopleId: String,
            nodePosition: Int,
            listofSiblingsAndUser: ArrayList<OrganizationChild>,
            clickedItemIndex: Int,
            linearLayoutManager: LinearLayoutManager,
            isSwiped: Boolean, view: View? = null
    )

    fun handleLoadChildClick(peopleId: String, listofSiblingsAndUser: ArrayList<OrganizationChild>, clickedItemIndex: Int)

    fun handleLoadParentClick(peopleId: String)

    fun isLastNode(listofSiblingsAndUser: ArrayList<OrganizationChild>): Boolean

    fun isItemVisible(listofSiblingsAndUser: ArrayList<OrganizationChild>, position: Int, directReport: Boolean): Boolean

    fun nodePosition(listofSiblingsAndUser: ArrayList<OrganizationChild>): Int
}
