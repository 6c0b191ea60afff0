package fileevents

import analytics2.AnalyticsEvent

/** File actions the file detail screen logs, each tied to the analytics event it is reported as. */
enum class FileEventType(val event: AnalyticsEvent) {
    Preview(AnalyticsEvent.filePreview),
    Like(AnalyticsEvent.fileLike)
}
