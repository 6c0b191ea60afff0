package app.network.flow

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.content.ContentFeed
import retrofit2.HttpException
import uistate.UiError
import uistate.UiLoading
import uistate.UiState
import uistate.UiSuccess

/**
 * The detail of the site [params] name (siteId, or chatterGroupId, with filter and term) from the
 * site-detail endpoint: [UiLoading], then [UiSuccess] with the reply as a BaseResponse of the site's
 * ContentFeed, or [UiError] (its data a BaseResponse whose message is the HTTP code, e.g. "404").
 * [json] is the same parameters in JSON form, as the callers build them; the GET sends [params].
 */
fun SharedTask.getSiteDetails(params: Map<String, String?>, json: String): Flow<UiState> = flow {
    emit(UiLoading())
    val reply = try {
        val body = apiService.getSiteDetailNewAPI(HashMap<String, Any?>(params)).blockingFirst()
        val gson = Gson()
        val type = object : TypeToken<BaseResponse<ContentFeed>>() {}.type
        UiSuccess(gson.fromJson<BaseResponse<ContentFeed>>(gson.toJsonTree(body), type), null)
    } catch (e: HttpException) {
        UiError(BaseResponse<ContentFeed>(status = "error", message = e.code().toString()), e)
    } catch (e: Exception) {
        UiError<BaseResponse<ContentFeed>>(null, e)
    }
    emit(reply)
}
