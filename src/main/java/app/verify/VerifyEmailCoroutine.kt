/*
 * Runs the domain verification request for an email and moves the view model's state through it.
 * The loading state is set first, then a single-value flow yields one success or error result,
 * which is collected in the calling coroutine.
 */
package app.verify

import app.settings.ServerAddress
import app.base2.ErrorResult
import app.base2.UiState
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import app.share.NetworkErrorMapper
import com.oblalin.aurora.zeus.network.IRestApiService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

suspend fun VerifyEmailViewModel.verifyEmailCoroutine(
email:String,
authHeader:String
) {
	state.value = UiState(true, "")
	val multipartBody = HashMap<String, String>()
	multipartBody["email"] = email
	multipartBody["app_type"] = "BRANDED"
	val url = ServerAddress.of("https://api.company.example/mobile/verify-domain")
	// Any exception thrown inside this builder, from building the client or from the call, becomes
	// an ErrorResult through the catch below. Exceptions thrown in collect are not handled by that
	// catch.
	flow {
		// A dedicated client whose base URL is the verify endpoint itself
		val service = Retrofit.Builder()
			.addConverterFactory(GsonConverterFactory.create())
			.baseUrl("$url/")
			.addCallAdapterFactory(CallAdapterFactories.create())
			.client(OkHttpClient.Builder().build())
			.build()
			.create(IRestApiService::class.java)
		val response = service.verifyLoginDomain(url, multipartBody, authHeader)
		emit(NetworkErrorMapper.toResult(response))
	}.catch {
		emit(ErrorResult(null, "error", NetworkErrorMapper.mapThrowable(it)))
	}.collect {
		// The result (success or error) replaces the loading state.
		state.value = it as UiState
	}
}
