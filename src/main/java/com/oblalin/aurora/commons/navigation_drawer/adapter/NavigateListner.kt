/*
 * Contract through which the navigation drawer reports selections, clicks and closing.
 */
package com.oblalin.aurora.commons.navigation_drawer.adapter

interface NavigateListner {
    fun selectItem(resId: Int)
    fun itemClicked(itemName: String)
    fun closeDrawer()
    fun profileItemClicked()
}
