/*
 * Verifies a login domain by calling the verify endpoint on a Retrofit client rooted at that same
 * domain, then emits the repository's conversion of the response.
 */
package app.errors2

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import com.oblalin.aurora.sfcore.network.IRestApiService
import app.content.flow.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.core.base.AbstractRecord

class DomainLoginFlow(private val domain: String, private val headers: HashMap<String, String>, private val authToken:String, private val repository: BaseRepository) {
    suspend operator fun invoke(): Flow<AbstractRecord> = flow {
        // The domain is verified through a service bound to that domain itself
        val baseUrl = "$domain/"
        val client = OkHttpClient.Builder().build()
        // A new client and Retrofit instance are built on every collection, so this request goes
        // through them rather than through repository.restService.
        val retrofit = Retrofit.Builder().run {
            addConverterFactory(GsonConverterFactory.create())
            baseUrl(baseUrl)
            addCallAdapterFactory(CallAdapterFactories.create())
            client(client)
            build()
        }
        val restApiService = retrofit.create(IRestApiService::class.java)


        // The domain is passed again as an argument, alongside the headers and the auth token.
        val response  = restApiService.verifyLoginDomain(domain, headers, authToken)
        emit(repository.toBaseResponseResult(response))
    }
}
