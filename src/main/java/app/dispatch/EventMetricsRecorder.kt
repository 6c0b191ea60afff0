package app.dispatch

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/**
 * The two stores an upload's outcome is written to: sent events are marked in [eventStore], and
 * events the backend dropped are counted per log source in [clientHealthMetricsStore].
 */
class EventMetricsRecorder(
    val eventStore: EventStore,
    val clientHealthMetricsStore: ClientHealthMetricsStore
)
