/*
 * Callback to delete the reply at a given position.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

interface ReplyOptionAction {

    fun deleteReply(position: Int)

}
