package profile

import app.home.sites.ErrorResult
import app.home.sites.SuccessResult
import app.profile.ProfileDetailViewModel
import app.profile.ProfileResultObserver
import com.oblalin.aurora.zeus.model.ErrorResponse
import network.Response

/**
 * Hands one profile-screen reply (a [Response] made by ResponseMappers) to the screen's
 * [ProfileResultObserver]: [kind] 0 is the expertise reply, 1 the org chart, 2 the published
 * content list; a failed reply posts null, which hides that section.
 */
class ProfileResultHandler(private val viewModel: ProfileDetailViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) = ProfileResultObserver(viewModel, kind)(
        if (response is Response.Success) SuccessResult(response.data as ErrorResponse) else ErrorResult((response as Response.Error).throwable ?: Throwable()))
}
