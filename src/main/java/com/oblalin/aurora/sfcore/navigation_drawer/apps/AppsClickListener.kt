/*
 * Contract for a callback that receives the ListOfApp item a user clicked.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps

import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

interface AppsClickListener {

    fun onClick(app: ListOfApp)
}
