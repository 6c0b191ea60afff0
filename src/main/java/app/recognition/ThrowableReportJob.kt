package app.recognition

/** Reports a failed awards load through the view model's error handling (no items shown, not the splash). */
class ThrowableReportJob(private val viewModel: AwardRecognitionViewModel, private val throwable: Throwable) {
    fun run() {
        viewModel.reportError(throwable, 0, false)
    }
}
