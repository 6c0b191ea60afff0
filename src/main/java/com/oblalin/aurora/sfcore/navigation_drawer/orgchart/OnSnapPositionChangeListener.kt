/*
 * Single callback that receives a new position, the OrganizationChild list (which may be null) and
 * the LinearLayoutManager.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import androidx.recyclerview.widget.LinearLayoutManager

import app.orgchart3.OrganizationChild

interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int, listOfSiblingsAndUser: MutableList<OrganizationChild>?, linearLayoutManager: LinearLayoutManager)
}
