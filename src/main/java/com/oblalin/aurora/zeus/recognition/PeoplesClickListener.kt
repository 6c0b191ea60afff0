/*
 * Callback that hands the FeedPost behind a click to its listener.
 */
package com.oblalin.aurora.zeus.recognition

import com.oblalin.aurora.zeus.model.feed.FeedPost

interface PeoplesClickListener {
    fun onClick(app: FeedPost)
}
