package destination

import com.google.android.datatransport.cct.CCTDestination
import encoding.PayloadEncoding

/** The messaging transport's destination (the legacy cloud-transport endpoint) and what it accepts. */
object TransportDestination {
    /** The payload encodings the destination accepts, by name. */
    @JvmStatic
    val supportedEncodings: Set<PayloadEncoding>
        get() = CCTDestination.LEGACY_INSTANCE.supportedEncodings.mapTo(HashSet()) { PayloadEncoding(it.name) }
}
