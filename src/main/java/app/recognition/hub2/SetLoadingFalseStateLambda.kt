package app.recognition.hub2

class SetLoadingFalseStateLambda(private val viewModel: NominateColleagueViewModel) {
    operator fun invoke() {
        viewModel.loading.postValue(false)
        // Clears loading and posts submit result 3; SetLoadingFalseLambda does the same with 2, so
        // observers tell the outcomes apart by that number.
        viewModel.submitResult.setValue(3)
    }
}
