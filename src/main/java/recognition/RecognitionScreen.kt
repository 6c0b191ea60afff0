package recognition

/** A recognition screen that shows its load state: loading, failed, or the content. */
interface RecognitionScreen {
    fun showLoading()
    fun showError()
    fun showContent()
}
