package app.newsletter3

import app.base2.BaseModel
import app.base2.SuccessResult
import eventstate.EventError
import eventstate.EventState
import eventstate.EventSuccess

/**
 * The state after a fetch that brought the newsletter's snapshot: the snapshot and the reply's
 * message replace whatever [state] showed.
 */
fun getNewsLetterControls(state: EventState, result: BaseModel?): EventState {
    val success = result as? SuccessResult<*> ?: return setFailUiState(state)
    return EventSuccess(success.data, success.message)
}

/**
 * The state after a fetch that brought no snapshot: whatever [state] showed, the screen shows its
 * no-data view.
 */
@Suppress("UNUSED_PARAMETER")
fun setFailUiState(state: EventState): EventState = EventError()
