/*
 * Routes one tab's load result into the matching LiveData of ProfileDetailViewModel: tab 0 to
 * endorsements, tab 1 to org chart, any other tab to content.
 */
package app.profile

import app.home.sites.BaseSiteModel
import app.home.sites.ErrorResult
import app.home.sites.SuccessResult
import app.orgchart3.OrgChartResponse
import app.content3.ApiResponse
import endorse.model.ItemsResponse

class ProfileResultObserver(
    private val viewModel: ProfileDetailViewModel,
    private val tab: Int
) : (BaseSiteModel) -> Unit {

    override fun invoke(model: BaseSiteModel) {
        // Success stores the data cast to that tab's type, which throws if the data is another
        // type; ErrorResult stores null; any other BaseSiteModel leaves the value as it was.
        when (tab) {
            0 -> {
                if (model is SuccessResult) {
                    // setValue must run on the main thread, so this observer has to be invoked
                    // there.
                    viewModel.endorsementLiveData.value = model.data as ItemsResponse
                } else if (model is ErrorResult) {
                    viewModel.endorsementLiveData.value = null
                }
            }
            1 -> {
                if (model is SuccessResult) {
                    viewModel.orgChartLiveData.value = model.data as OrgChartResponse
                } else if (model is ErrorResult) {
                    viewModel.orgChartLiveData.value = null
                }
            }
            else -> {
                if (model is SuccessResult) {
                    viewModel.contentLiveData.value = model.data as ApiResponse
                } else if (model is ErrorResult) {
                    viewModel.contentLiveData.value = null
                }
            }
        }
    }
}
