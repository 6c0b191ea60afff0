package app.callback

import analytics2.track
import app.connectivity.ConfigState
import org.json.JSONObject

/**
 * Sends the analytics event a [ConfigState] names, with its status and email ("message"); a failure
 * also carries the error code ("timeoutMs") and error message ("detail"). Nothing is sent while the
 * state has no event. [kind] is the report kind the state was made for (0: a status report).
 */
class ConfigStateCallback(val state: ConfigState, val kind: Int) {

    /** Sends the state as it stands. */
    fun dispatch() {
        val event = state.event ?: return
        val properties = JSONObject()
        properties.put("status", state.status)
        properties.put("email", state.message)
        if (state.status.equals("no", ignoreCase = true)) {
            properties.put("error_code", state.timeoutMs)
            properties.put("error_message", state.detail)
        }
        track(event, properties)
    }

    fun success() {
        state.status = "yes"
        dispatch()
    }

    fun failure() {
        state.status = "no"
        dispatch()
    }
}
