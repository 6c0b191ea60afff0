/*
 * Fetches organisation info and emits it into the receiving collector. When checkOrganisation and
 * checkProfile are both true, a successful result is first applied as AppSettings through
 * UserSessionSync.applyConfig.
 */
package app.network.flows

import app.base2.ErrorResult
import app.base2.SuccessResult
import app.branding.AppSettings
import app.share.NetworkErrorMapper
import com.oblalin.aurora.zeus.model.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class OrganisationInfoFlow(
    private val checkOrganisation: Boolean,
    private val checkProfile: Boolean,
    private val repository: UserSessionSync
) {
    suspend fun FlowCollector<Any>.invoke() {
        try {
            if (checkOrganisation && checkProfile) {
                val response = repository.restService.getOrganisationInfo()
                val resultState = NetworkErrorMapper.toResult(response)
                if (resultState is SuccessResult<*>) {
                    // This runs before the emit. If the data is not a BaseResponse, the cast
                    // throws and the catch below emits an ErrorResult instead.
                    UserSessionSync.applyConfig(
                        repository,
                        (resultState.data as BaseResponse<*>?)?.result as AppSettings?
                    )
                }
                emit(resultState)
            } else {
                val response = repository.restService.getOrganisationInfo()
                emit(NetworkErrorMapper.toResult(response))
            }
        } catch (e: Exception) {
            // Covers both branches and uses a fixed message.
            emit(ErrorResult(null, "error", NetworkErrorMapper.mapThrowable(e)))
        }
    }
}
