package transport

import com.google.android.datatransport.cct.internal.BatchedLogRequest
import java.net.URL

/** One upload of a log batch: where it goes, the batch, and the API key header (may be null). */
class SendRequest(val url: URL?, val body: BatchedLogRequest?, val header: String?)
