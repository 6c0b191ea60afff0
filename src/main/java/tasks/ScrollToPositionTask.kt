package tasks

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment

/** Scrolls the reply list to [position] (e.g. the reply just posted); [kind] tells the callers apart. */
class ScrollToPositionTask(private val fragment: ReplyFragment, private val position: Int, val kind: Int) : Runnable {

    override fun run() {
        if (position >= 0) fragment.repliesRecyclerView.smoothScrollToPosition(position)
    }
}
