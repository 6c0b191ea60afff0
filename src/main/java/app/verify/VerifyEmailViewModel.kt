package app.verify

import app.attach.UploadRepository
import app.base2.InitialUiState
import app.base2.UiState
import app.feed.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The repository defaults to a new instance; pass one in to share or replace it.
 */
class VerifyEmailViewModel(val verifyEmailRepository: UploadRepository = UploadRepository()) :
	BaseViewModel(null) {
	// MutableStateFlow for UI rendering
	val state = MutableStateFlow<UiState>(InitialUiState())
}
