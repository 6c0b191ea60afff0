/*
 * Routes login flow states to LoginActivity by a mode number fixed at construction: 0 for token
 * results, 1 for organisation data, and anything else for email verification results. Loading
 * states toggle the activity's loader, success payloads are cast and saved, and errors go to the
 * activity's error handling.
 */
package app.login

import app.core.state.AppPreferences
import com.oblalin.aurora.commons.model.auth.AuthorizationResponse
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import app.core.base.AbstractRecord
import app.core.base.LoadingState
import app.core.base.SuccessState
import app.core.base.ErrorState
import app.api.model4.OrgInfoDetail
import verifyemail.VerifyEmailResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The suppression covers the BaseResponse casts, whose type argument is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal class LoginEventCollector(private val activity: LoginActivity, private val mode: Int) : FlowCollector<AbstractRecord?> {
    suspend fun handleResult2(event: AbstractRecord) {
        when (mode) {
            0 -> when (event) {
                is LoadingState -> {
                    activity.showHideLoading(event.isLoading, true)
                }
                is SuccessState -> {
                    event.data?.let { response -> activity.saveToken(response as AuthorizationResponse) }
                }
                is ErrorState -> {
                    // When tokenApiCount is 1, the error is not reported. Instead, a refresh is
                    // requested with the saved bundleCode, or an empty string when none is saved.
                    if (activity.tokenApiCount == 1) {
                        activity.getRefreshTokenFromServer(
                            AppPreferences.getInstance().bundleCode ?: "",
                            false
                        )
                    } else {
                        // The leading 0 passed here, like the 1 in the organisation branch,
                        // matches this collector's mode.
                        activity.handleApiError(
                            0, event.throwable, event.responseCode, event
                                .message
                        )
                    }
                }
            }
            1 -> when (event) {
                is LoadingState -> {
                    activity.showHideLoading(event.isLoading, true)
                }
                is SuccessState -> {
                    event.data?.let { response -> activity.saveOrgData(response as BaseResponse<OrgInfoDetail>) }
                }
                is ErrorState -> {
                    activity.handleApiError(
                        1, event.throwable, event.responseCode, event
                            .message
                    )
                }
            }
            else -> when (event) {
                is LoadingState -> {
                    // the loading state is not shown in this mode
                    event.isLoading
                }
                is SuccessState -> {
                    event.data?.let { response -> activity.saveResponseData(response as BaseResponse<VerifyEmailResult>) }
                }
                is ErrorState -> {
                    // Verification errors only raise the activity's error flag, and no message or
                    // response code is passed on.
                    activity.setIsErrorCame(true)
                }
            }

        }
    }

    override suspend fun emit(value: AbstractRecord?) {
        // The login states start from a value, so a null never reaches the handlers.
        if (value == null) return
        // All three branches call the same handler, which does its own switch on mode.
        when (mode) {
            0 -> handleResult2(value)
            1 -> handleResult2(value)
            else -> handleResult2(value)
        }
    }

}
