/*
 * Callbacks for a reply's menu actions, each given the reply's position.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

interface ReplyOptionAction {
    fun deleteReply(position: Int)
    fun reportPost(position: Int)
}
