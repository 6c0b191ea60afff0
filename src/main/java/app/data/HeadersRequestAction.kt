/*
 * Builds a fresh Retrofit service on each run and sends the given headers through AppUpdateFlow.
 * ApiResponseHandler receives the outcomes with code 0, while CatchErrorLambda handles upstream
 * errors. The header map is cast from nullable keys to non-null keys without being copied, so from
 * here on its keys are treated as non-null.
 */
package app.data

import app.settings.ServerAddress
import kotlinx.coroutines.CoroutineScope
import app.deeplink.CatchErrorLambda
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import app.network9.AppUpdateFlow
import app.network9.RecognitionBadgeView
import com.oblalin.aurora.sfcore.network.IRestApiService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Headers request handler
 */
class HeadersRequestAction(
    private val viewModel: MobileContentModel,
    private val headers: HashMap<String?, String>,
    private val header: String
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(viewModel: MobileContentModel, headers: HashMap<String?, String>, header: String, continuation: Any?) : this(viewModel, headers, header)

    override suspend fun invoke(scope: CoroutineScope) = run()

    
    suspend fun run() {
        val scope = viewModel.storageLazy.value as RecognitionBadgeView
        // A new OkHttpClient on every call means this request shares no connection pool or cache
        // with other clients.
        val httpClient: OkHttpClient = OkHttpClient.Builder().build()
        
        val retrofit: Retrofit = Retrofit.Builder().run {
            addConverterFactory(GsonConverterFactory.create())
            // Retrofit requires a base URL that ends in a slash; the relative endpoint paths in
            // IRestApiService resolve against it.
            baseUrl(ServerAddress.of("https://staging.api.company.example/mobile/"))
            // The RxJava2 call adapter lets IRestApiService methods return Rx types, which the
            // Gson converter above fills from JSON.
            addCallAdapterFactory(CallAdapterFactories.create())
            client(httpClient)
            build()
        }
        
        val service = retrofit.create<IRestApiService>(IRestApiService::class.java)
        
        @Suppress("UNCHECKED_CAST")
        flow(AppUpdateFlow(service, headers as HashMap<String, String>, header, scope))
            .catch(CatchErrorLambda(scope, 19))
            .collect(ApiResponseHandler(viewModel, 0))
    }
}
