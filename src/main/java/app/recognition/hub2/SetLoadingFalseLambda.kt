package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource

class SetLoadingFalseLambda(private val viewModel: NominateColleagueViewModel) {
    operator fun invoke() {
        viewModel.loading.postValue(false)
        // Clears loading and posts submit result 2 (as a success resource, which the screen reads),
        // in contrast to 3 (an error resource) from SetLoadingFalseStateLambda.
        viewModel.submitResult.setValue(Resource.Success(2))
    }
}
