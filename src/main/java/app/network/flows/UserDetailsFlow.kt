/*
 * Fetches the user details and emits them into the receiving collector. When checkUserDetails and
 * checkProfile are both true, a successful result is first stored through
 * UserSessionSync.applyUserDetails.
 */
package app.network.flows

import app.base2.ErrorResult
import app.base2.SuccessResult
import app.share.NetworkErrorMapper
import userprofile.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsFlow(
    private val checkUserDetails: Boolean,
    private val checkProfile: Boolean,
    private val repository: UserSessionSync
) {
    suspend fun FlowCollector<Any>.invoke() {
        try {
            if (checkUserDetails && checkProfile) {
                val response = repository.restService.getUserDetails()
                val resultState = NetworkErrorMapper.toResultSimple(response)
                if (resultState is SuccessResult<*>) {
                    // If the data is not a UserProfile, the cast throws, so the catch emits an
                    // ErrorResult rather than the success.
                    UserSessionSync.applyUserDetails(repository, resultState.data as UserProfile?)
                }
                emit(resultState)
            } else {
                val response = repository.restService.getUserDetails()
                emit(NetworkErrorMapper.toResultSimple(response))
            }
        } catch (e: Exception) {
            // Carries the exception's own message, which may be null.
            emit(ErrorResult(null, message = e.message, throwable = NetworkErrorMapper.mapThrowable(e)))
        }
    }
}
