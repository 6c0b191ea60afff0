/*
 * Fragment base class that keeps a cache map and empties it through clearPendingRequests whenever
 * its view is destroyed.
 */
package com.oblalin.aurora.zeus.home.fragment

import com.oblalin.aurora.zeus.utils.BaseFragment

open class HomeBaseFragment : BaseFragment() {
    val cachedItems = mutableMapOf<Any, Any>()

    override fun clearPendingRequests() {
        cachedItems.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearPendingRequests()
    }
}
