package tasks

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment

/** Brings the reply at [position] into view once the list has laid out; [kind] tells the callers apart. */
class ScrollToReplyRunnable(private val fragment: ReplyFragment, private val position: Int, val kind: Int) : Runnable {

    override fun run() {
        if (position >= 0) fragment.repliesRecyclerView.scrollToPosition(position)
    }
}
