package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.QueryParams
import app.content3.ApiResponse
import endorse.model.ItemsResponse
import app.home.sites.BaseSiteModel
import app.home.sites.ErrorResult
import app.home.sites.SuccessResult
import app.messaging.MessagingComponentFactory
import app.orgchart3.OrgChartResponse
import app.customfield.model.UserInfoResponse
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import app.social.ProfileFetcher
import app.social.ProfileRepository
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.ErrorResponse
import io.reactivex.Observable

class ProfileDetailViewModel(
    private val profileRepository: ProfileRepository,
    scheduler: MessagingComponentFactory
) : ErrorViewModel(profileRepository) {

    private val scheduler: BaseSchedulerProvider = scheduler

    val detailLiveData = MutableLiveData<BaseSiteModel>()
    /** The signed-in or viewed user's profile as the profile screen reads it (status, user info, error). */
    val profileLiveData=MutableLiveData<HomeResult?>()
    val endorsementLiveData = MutableLiveData<ItemsResponse>()
    val contentLiveData = MutableLiveData<ApiResponse>()
    val orgChartLiveData = MutableLiveData<OrgChartResponse>()

    fun loadProfile(peopleId: String) {
        val queryParams = QueryParams()
        queryParams.includeSites = false
        queryParams.size = 16
        // The fetch runs on the io scheduler and results arrive on the ui scheduler. Errors are
        // turned into ErrorResult, so the stream completes normally instead of signalling onError.
        Observable.create(ProfileFetcher(profileRepository, peopleId, 0))
            .map<BaseSiteModel> { SuccessResult(it as ErrorResponse) }
            .onErrorReturn { ErrorResult(it) }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            // Success and error both arrive here and are published as the profile result the
            // screen observes; a loaded profile starts its expertise, org chart and content loads.
            .subscribe { profileLiveData.setValue(toHomeResult(it)); if (it is SuccessResult) app.callbacks5.DispatchLambda(this, peopleId)(network.Response.Success((it.data as UserInfoResponse).result)) }
            .let { addToDisposable(it) }
    }

    /**
     * The get-user result: the user info on success, an "error" status with its throwable on
     * failure.
     */
    private fun toHomeResult(result: BaseSiteModel): HomeResult {
        val homeResult = HomeResult()
        homeResult.setForGetUserApi(true)
        when (result) {
            is SuccessResult -> homeResult.setUserInfoResult(result.data as UserInfoResponse)
            is ErrorResult -> {
                homeResult.setStatus("error")
                homeResult.setThrowable(result.t)
            }
        }
        return homeResult
    }

    /** The merged user info (profile plus custom fields) of the profile load that DispatchLambda runs. */
    val profileDetailsModel = MutableLiveData<com.oblalin.aurora.zeus.modelnew.home.MergedUserInfo>()
    val schedulerProvider: BaseSchedulerProvider get() = scheduler
    val profileDetailRepository: ProfileRepository get() = profileRepository
}
