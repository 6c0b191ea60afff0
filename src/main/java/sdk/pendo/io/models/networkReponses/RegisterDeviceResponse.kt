package sdk.pendo.io.models.networkReponses

/**
 * Response of the register device request.
 */
data class RegisterDeviceResponse (
	var id : Int = 0,
	var errorId : Int = 0,
	var errorMessage : String? = null
)
