package app.util4

/**
 * What was running at the crash: the threads, the exception, the exit info, the signal and the
 * loaded binaries; only the signal and the binaries are always there.
 */
data class ExecutionDetails(
    val threads: ReportList?,
    val exception: ExceptionInfo?,
    val appExitInfo: ExecutionExtra?,
    val signal: SignalInfo,
    val binaries: ReportList
)
