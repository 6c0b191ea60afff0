package androidx.activity

/** A fully-drawn report gate: [a] reports once, when no reporter is still pending. */
class h_2(private val report: () -> Unit) {
    val lock = Any()
    var reporterCount = 0
    var reportPosted = false
    var reported = false

    companion object {
        @JvmStatic
        fun a(gate: h_2) {
            synchronized(gate.lock) {
                gate.reportPosted = false
                if (gate.reporterCount == 0 && !gate.reported) {
                    gate.reported = true
                    gate.report()
                }
            }
        }
    }
}
