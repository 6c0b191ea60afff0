package profile

import app.orgchart3.OrgChartResponse
import app.content3.ApiResponse
import app.profile.ProfileDetailViewModel
import endorse.model.ItemsResponse
import network.Response

/**
 * Hands one profile-screen reply (a [Response] made by ResponseMappers) to [viewModel]'s live
 * data: [kind] 0 is the expertise reply, 1 the org chart, 2 the published content list. Failed
 * replies leave the live data as it is.
 */
class ProfileResultHandler(private val viewModel: ProfileDetailViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if (response !is Response.Success) return
        when (kind) {
            0 -> viewModel.endorsementLiveData.setValue(response.data as ItemsResponse)
            1 -> viewModel.orgChartLiveData.setValue(response.data as OrgChartResponse)
            else -> viewModel.contentLiveData.setValue(response.data as ApiResponse)
        }
    }
}
