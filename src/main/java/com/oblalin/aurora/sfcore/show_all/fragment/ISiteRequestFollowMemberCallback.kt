/*
 * Single-method callback an implementer uses to show a network failure.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

interface ISiteRequestFollowMemberCallback {
    fun showNetworkFailure()
}
