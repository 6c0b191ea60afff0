/*
 * Callbacks to set a title, toggle a toolbar, and open a fragment by category.
 */
package com.oblalin.aurora.sfcore.show_all.listener

interface IFragmentToActivityListener {
    fun setActivityTitle(title: String)
    fun openRalvoNixFragment(categoryName: String, siteId: String?, pageCategoryId: String?)
    fun showHideToolbar(needToShow: Boolean)
}
