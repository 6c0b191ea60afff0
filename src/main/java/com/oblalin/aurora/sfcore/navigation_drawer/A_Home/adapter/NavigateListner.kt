/*
 * Callbacks that a sidebar calls on its host to close it or to report which item, profile entry or
 * resource id was picked.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter

/**
 * Interface for Sidebar.
 */
interface NavigateListner {
    fun closeDrawer()
    fun itemClicked(itemName: String?)
    fun profileItemClicked()
    fun selectItem(resId: Int)
}
