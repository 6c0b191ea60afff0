package fileevents

import org.json.JSONObject
import reporting.AnalyticsUtils

/** Reports a file action with its properties (file type and id) to analytics. */
object FileEventLogger {
    @JvmStatic
    fun log(type: FileEventType, data: JSONObject?) {
        AnalyticsUtils.logAnalyticsEvent(type.event, data)
    }
}
