package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource

class SetLoadingFalseStateLambda(private val viewModel: NominateColleagueViewModel) {
    operator fun invoke() {
        viewModel.loading.postValue(false)
        // Clears loading and posts submit result 3 as an error resource; SetLoadingFalseLambda posts
        // 2 as a success, so observers tell the outcomes apart by the resource kind.
        viewModel.submitResult.setValue(Resource.Error(3))
    }
}
