/*
 * Marks the nominate screen as busy by posting true to loading.
 */
package app.recognition.hub2

class ShowLoadingLambda(private val viewModel: NominateColleagueViewModel) {
    operator fun invoke() {
        viewModel.loading.postValue(true)
    }
}
