/*
 * A callback that a caller implements to be told of a network failure.
 */
package com.oblalin.aurora.zeus.show_all.fragment

interface ISiteRequestFollowMemberCallback {
    fun showNetworkFailure()
}
