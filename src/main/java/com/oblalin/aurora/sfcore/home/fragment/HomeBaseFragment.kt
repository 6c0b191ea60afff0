/*
 * Base fragment for the home screens. It keeps a per-id view cache and empties it through
 * clearPendingRequests whenever its view is destroyed.
 */
package com.oblalin.aurora.sfcore.home.fragment

import android.view.View

import com.oblalin.aurora.sfcore.utils.BaseFragment

open class HomeBaseFragment : BaseFragment() {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Clears the cached view lookups
     */
    override fun clearPendingRequests() {
        viewCache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }
}
