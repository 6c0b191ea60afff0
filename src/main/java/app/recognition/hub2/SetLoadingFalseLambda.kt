package app.recognition.hub2

class SetLoadingFalseLambda(private val viewModel: NominateColleagueViewModel) {
    operator fun invoke() {
        viewModel.loading.postValue(false)
        // Clears loading and posts submit result 2, in contrast to 3 from
        // SetLoadingFalseStateLambda.
        viewModel.submitResult.setValue(2)
    }
}
