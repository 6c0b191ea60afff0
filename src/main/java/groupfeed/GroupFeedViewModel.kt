package groupfeed

import eventstate.EventState
import zeusstate.ZeusStateViewModel

/** State of a group's feed screen: each request event collected for it becomes the screen's [state]. */
class GroupFeedViewModel : ZeusStateViewModel() {

    fun handleEvent(event: EventState) {
        state.value = event
    }
}
