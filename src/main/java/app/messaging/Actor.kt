package app.messaging

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportFactory
import com.google.android.datatransport.TransportScheduleCallback

/**
 * Fallback transport factory for messaging: its transports drop every event (no destination to send to)
 * and report scheduling as done, so callers waiting on the callback are released.
 */
class Actor : TransportFactory {
    override fun <T> getTransport(name: String, payloadType: Class<T>, transformer: Transformer<T, ByteArray>): Transport<T> =
        DroppingTransport()

    override fun <T> getTransport(name: String, payloadType: Class<T>, encoding: Encoding, transformer: Transformer<T, ByteArray>): Transport<T> =
        DroppingTransport()

    private class DroppingTransport<T> : Transport<T> {
        override fun send(event: Event<T>) {}

        override fun schedule(event: Event<T>, callback: TransportScheduleCallback) {
            callback.onSchedule(null)
        }
    }
}
