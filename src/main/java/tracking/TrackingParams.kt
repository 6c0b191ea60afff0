package tracking

import android.os.Bundle
import app.core.session.SessionUtils

/** Parameters of the org chart analytics events. */
object TrackingParams {

    /** The signed-in user under [userKey], with the [action] taken and what it was [target]ed at. */
    @JvmStatic
    fun putParams(bundle: Bundle, userKey: String, action: String, target: String) {
        bundle.putString(userKey, SessionUtils.getPeopleId())
        bundle.putString("action", action)
        bundle.putString("action_target", target)
    }
}
