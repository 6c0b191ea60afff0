/*
 * Reports through a listener the adapter position of the view a snap helper picks, either on every
 * scroll event or only when scrolling settles, as chosen by the behavior enum passed to the
 * constructor. notifySnapPosition asks getSnapPosition for the current position. It calls
 * onSnapPositionChanged with that position, the children list and layoutManager only when the
 * position differs from the last stored snapPosition. attachToRecyclerView must be called to hook
 * both the snap helper and this listener to a list.
 */
package app.orgchart2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OnSnapPositionChangeListener
import androidx.recyclerview.widget.LinearSnapHelper
import app.orgchart.ZeusSnapBehavior
import app.orgchart3.OrganizationChild

class SnapScrollListener : RecyclerView.OnScrollListener {
    val snapHelper: SnapHelper
    /**
     * Typed Enum<*> so it can hold either enum; the when blocks match constants of both, and any
     * other constant never triggers a report.
     */
    val behavior: Enum<*>
    val listener: Any?
    val layoutManager: LinearLayoutManager
    /**
     * Starts at RecyclerView.NO_POSITION, so the first real snap position always differs and is
     * reported.
     */
    var snapPosition: Int =-1
    // 0 uses the sfcore listener and behavior types, 1 the zeus ones
    val mode: Int
    /**
     * Passed as is to each callback; stays null until set from outside.
     */
    var children: List<*>?=null


    constructor(snapHelper: LinearSnapHelper,
                behavior: ScrollNotifyMode,
                listener: com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OnSnapPositionChangeListener?, linearLayoutManager: LinearLayoutManager){
        this.mode=0
        this.snapHelper = snapHelper
        this.behavior = behavior
        this.listener = listener
        layoutManager = linearLayoutManager
        snapPosition = RecyclerView.NO_POSITION
    }
    constructor(snapHelper: LinearSnapHelper,
                behavior: ZeusSnapBehavior,
                listener: OnSnapPositionChangeListener?, linearLayoutManager: LinearLayoutManager){
        this.mode=1

        this.snapHelper = snapHelper
        this.behavior = behavior
        this.listener = listener
        layoutManager = linearLayoutManager
        snapPosition = RecyclerView.NO_POSITION
    }
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        when(behavior){
            ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE->{
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySnapPosition(recyclerView)
                }
            }
           ZeusSnapBehavior.NOTIFY_ON_SCROLL_STATE_IDLE->{
               if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                   notifySnapPosition(recyclerView)
               }
           }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        when(behavior){
            ScrollNotifyMode.NOTIFY_ON_SCROLL->{
                notifySnapPosition(recyclerView)
            }
            ZeusSnapBehavior.NOTIFY_ON_SCROLL->{
                notifySnapPosition(recyclerView)
            }
        }
    }

    /**
     * Returns NO_POSITION when the list has no layout manager or the snap helper finds no view,
     * and reads the recycler view's layout manager rather than the field.
     */
    fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {

        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION

        var position = RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager)
        if (snapView != null) {
            position = layoutManager.getPosition(snapView)
        }
        return position
    }

    fun notifySnapPosition(recyclerView: RecyclerView) {
        val snapPosition = getSnapPosition(snapHelper, recyclerView)
        // Only changes are reported: a snap going from 0 to 1 calls the listener once, and later
        // scroll events that keep it at 1 do nothing. Losing the snap view gives NO_POSITION,
        // which also counts as a change.
        val snapPositionChanged = this.snapPosition != snapPosition
        if (snapPositionChanged) {
           listener?.let {
               when(mode){
                   0-> (listener as com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OnSnapPositionChangeListener).onSnapPositionChanged(snapPosition,children as MutableList<OrganizationChild>?,layoutManager)
                   else-> (listener as OnSnapPositionChangeListener).onSnapPositionChanged(snapPosition,children as MutableList<OrganizationChild>?,layoutManager)
               }
           }
            // Updated even when listener is null, so an instance without a listener still tracks
            // the position.
            this.snapPosition = snapPosition
        }
    }

    /**
     * Attaches the snap helper first, then registers this listener on the same list.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(this)
    }
}
