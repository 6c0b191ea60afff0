package app.verify

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.attach.UploadRepository
import app.base2.ErrorResult
import app.base2.InitialUiState
import app.base2.UiState
import app.feed.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The repository defaults to a new instance; pass one in to share or replace it.
 */
class VerifyEmailViewModel(val verifyEmailRepository: UploadRepository = UploadRepository()) :
	BaseViewModel(null) {
	// MutableStateFlow for UI rendering
	val state = MutableStateFlow<UiState>(InitialUiState())

	/**
	 * Failures of the email verification, with the numeric error key the failure was mapped to
	 * ("404", "403"; null for any other) and its message.
	 */
	val tokenError: Flow<TokenError> = state.filterIsInstance<ErrorResult>().map {
		TokenError(it.throwable?.message?.toIntOrNull(), it.message)
	}

	/**
	 * The login extras built from the verified org config; the login screen starts the sign-in
	 * page with each one.
	 */
	val verifyEmailResponse = MutableSharedFlow<Bundle?>(extraBufferCapacity = 1)

	/**
	 * Verifies the domain of [email]; [authKey] is sent as the auth key header. The loading state,
	 * then the reply (the org config) or the error, go to [state].
	 */
	fun verifyEmailRequestApi(email: String, authKey: String) {
		viewModelScope.launch {
			verifyEmailCoroutine(email, authKey)
		}
	}

	/** A failed email verification. */
	class TokenError(val errorCode: Int?, val errorMsg: String?)
}
