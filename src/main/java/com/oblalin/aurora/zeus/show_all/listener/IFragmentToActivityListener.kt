package com.oblalin.aurora.zeus.show_all.listener

/**
 * Callbacks a fragment uses to drive its host activity: navigation to the page listing screen, the
 * title bar and toolbar visibility.
 */
interface IFragmentToActivityListener {
    /** The function opens the next fragment i.e RalvoNixFragment
     * @param categoryName - Category Name Requested for display on the header section of the next fragment
     * @param siteId - Site Id
     * @param pageCategoryId - Category id  for which details are to be displayed
     */
    fun openRalvoNixFragment(categoryName : String, siteId : String?, pageCategoryId : String?)

    /** The function updates the title bar
     * @param title - Title name Requested for display on the header section
     */
    fun setActivityTitle(title : String)

    /** The function hides / shows the toolbar
     * @param needToShow - 1) value as true - Shows  the Toolbar Present
     *                      2) value as false - Hides the Toolbar
     */
    fun showHideToolbar( needToShow : Boolean)
}
