/*
 * Callback that receives the FeedPost picked from a people list.
 */
package com.oblalin.aurora.sfcore.recognition

import com.oblalin.aurora.sfcore.model.feed.FeedPost

interface PeoplesClickListener {
    fun onClick(peopleItem: FeedPost)
}
