/*
 * Reports the throwable with the published app count, or zero while appsLiveData holds no list.
 */
package app.launchpad3

internal class ErrorCountReporter(private val viewModel: LaunchpadViewModel, private val t: Throwable) {

    fun report() {
        var count = 0
        viewModel.appsLiveData.value?.let {
            count = it.size
        }
        viewModel.reportError(t, count)
    }
}
