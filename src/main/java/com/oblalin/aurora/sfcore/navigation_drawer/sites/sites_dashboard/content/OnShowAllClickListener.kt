/*
 * Callback for a "show all" click; the clicked item may be null.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems

interface OnShowAllClickListener {
	fun onShowAllClick(item: ListOfItems?)
}
