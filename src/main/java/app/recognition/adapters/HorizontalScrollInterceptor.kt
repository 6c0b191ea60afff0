package app.recognition.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import android.view.MotionEvent

/**
 * Intercept touch event and decide whether or not recyclerview should process it
 * all depends on the type of recyclerview
 */
class HorizontalScrollInterceptor(val viewHolder: o1_2, val type: Int) : RecyclerView.OnItemTouchListener {

    /**
     * When the inner list cannot scroll either way, the parent may take the gesture and this
     * listener removes itself from the inner list; otherwise the parent is told not to intercept
     * during moves.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val action = e.action

        when (type) {
            AWARDS_VIEW_TYPE -> {
                val _holder = viewHolder as AwardsViewHolder
                // Checking both directions means the list fits entirely on screen, so horizontal
                // drags have nothing to do.
                if (!_holder.binding.list.canScrollHorizontally(2) &&
                        !_holder.binding.list.canScrollHorizontally(-2)) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Removal happens on the first event seen, so a list that later grows will not
                    // regain this listener until bindItems adds it again.
                    _holder.binding.list.removeOnItemTouchListener(this)
                    // Returning false leaves the event to the inner list and its children.
                    return false;
                } else {
                    if (action == MotionEvent.ACTION_MOVE) {
                        /* enable scrolling */
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

             else -> {
                // Every type other than AWARDS_VIEW_TYPE is treated as a TeamMateViewHolder; any
                // other holder class throws on this cast.
                val _holder = viewHolder as TeamMateViewHolder
                if (!_holder.binding.listView.canScrollHorizontally(2) &&
                        !_holder.binding.listView.canScrollHorizontally(-2)) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        /* let parent scroll */
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    _holder.binding.listView.removeOnItemTouchListener(this)
                    return false
                } else {
                    if (action == MotionEvent.ACTION_MOVE) {
                        /* enable scrolling */
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

            }
        }
       // False lets the inner list handle the event normally.
       return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    companion object {

        /*
         define recyclerview to identify
         whether or not to intercept touch event
         */
        const val AWARDS_VIEW_TYPE = 0
        /**
         * Any value other than AWARDS_VIEW_TYPE selects the team mate branch.
         */
        const val TEAM_MATE_VIEW_TYPE = 1

    }

}
