package app.util4

import model.DeviceInfo

/** One event of a crash report: when, of which type, the app and device parts, and extra text. */
data class ReportEvent(
    val timestamp: Long,
    val type: String,
    val app: AppInfo,
    val device: DeviceInfo,
    val extra: EventExtra?
)
