package com.oblalin.aurora.zeus.navigation_drawer.Search

import android.content.Context
import android.widget.Toast
import com.simpplr.cb.arcfield.R

/**
 * The search's "no results" notice: shown as a toast when a search comes back with nothing in any
 * tab and the screen goes back to the plain search page.
 */
object SearchNoResultFragment {

    @JvmStatic
    fun showToast(context: Context?) {
        context ?: return
        Toast.makeText(context, context.getString(R.string.common_no_results_message), Toast.LENGTH_SHORT).show()
    }
}
