/*
 * Turns each value from the view model's flows into a screen update, picking the branch by the
 * fixed kind. Resource values carry service tokens and start a follow-up lambda on the main
 * dispatcher. BaseModel values carry response bodies or tokens, which are saved to a file, posted
 * as text or passed to owner.openFile. Failures and empty results start small lambdas that clear
 * urlEvent or other owner state.
 */
package app.externalfile2

import app.base2.BaseModel
import app.base2.InitialUiState
import app.base2.SuccessResult
import app.coroutines.CoroutineLauncher
import app.download.BodyFileSaver
import app.model.auth.ServiceTokenResponse
import app.model.auth.TokenResponse
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.DownloadedState
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Collector shared by several flows of [ExternalFileViewModel]; [kind] selects the branch.
 *
 * Kinds 0, 4 and 5 receive [Resource] values, all other kinds receive [BaseModel] values.
 * A saved file reaches the screen as a [DownloadedState] in downloadState (posted, since the
 * flows are collected off the main thread).
 */
class FileDownloadCollector(
    private val owner: ExternalFileViewModel,
    private val fileInfo: ExternalFileData,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The casts are unchecked against kind: a kind-0 collector given a BaseModel, or a kind-1
     * collector given a Resource, throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 4, 5 -> onResource(value as Resource<*>)
            else    -> onEvent(value as BaseModel)
        }
    }

    /**
     * Returns the ServiceTokenResponse inside a Success, and null for any other Resource or a null
     * result; a payload of another type throws on the casts.
     */
    private suspend fun onResource(resource: Resource<*>) {
        fun Resource<*>?.asServiceToken(): ServiceTokenResponse? =
            ((this as? Resource.Success)?.data as BaseResponse<*>?)?.result as ServiceTokenResponse?

        when (kind) {

            0 -> when {
                // A Success whose token data or accessToken is null does nothing; data!! cannot
                // fail here because accessToken was just read from that data.
                resource is Resource.Success -> resource.asServiceToken()?.data?.accessToken
                    ?.let { token -> CoroutineLauncher.runWith(Dispatchers.Main, SaveFileUrlLambda(owner, token, resource.asServiceToken()?.data!!, fileInfo)) }
                resource is Resource.NoData  -> CoroutineLauncher.runWith(Dispatchers.Main, ClearEventLambda(owner))
                else                        -> CoroutineLauncher.runWith(Dispatchers.Main, ClearErrorStateLambda(owner))
            }

            4 -> when {
                resource is Resource.Success -> resource.asServiceToken()?.data?.accessToken
                    ?.let { token -> CoroutineLauncher.runWith(Dispatchers.Main, OpenFileUrl(owner, token, resource.asServiceToken()?.data!!, fileInfo)) }
                resource is Resource.NoData  -> CoroutineLauncher.runWith(Dispatchers.Main, ClearFileCache(owner))
                else                        -> CoroutineLauncher.runWith(Dispatchers.Main, ClearFileState(owner))
            }

            else -> when {
                // Kind 5 passes the whole token data on without requiring an accessToken, unlike
                // kinds 0 and 4.
                resource is Resource.Success -> resource.asServiceToken()?.data
                    ?.let { token -> CoroutineLauncher.runWith(Dispatchers.Main, FetchWithAccessToken(token, owner, fileInfo)) }
                resource is Resource.NoData  -> CoroutineLauncher.runWith(Dispatchers.Main, ClearFileList(owner))
                else                        -> CoroutineLauncher.runWith(Dispatchers.Main, ClearFileErrors(owner))
            }
        }
    }

    private suspend fun onEvent(event: BaseModel) {
        when (kind) {

            1 -> {
                // A SuccessResult with a null body is ignored; any other event sets urlEvent to
                // null through ResetErrorLambda.
                if (event is SuccessResult<*>) (event.value as ResponseBody?)?.let { body ->
                    owner.downloadState.postValue(DownloadedState(BodyFileSaver.saveBody(body, fileInfo)))
                } else CoroutineLauncher.runWith(Dispatchers.Main, ResetErrorLambda(owner))
            }

            // Only PDF bodies are saved; any other content type clears the url event.
            2 -> {
                // The content type must match the string exactly, so a missing type (printed as
                // "null") or one with a charset parameter takes the else branch; the rejected body
                // is closed to release the response.
                if (event is SuccessResult<*>) (event.value as ResponseBody?)?.let { body ->
                    if (body.contentType().toString() == "application/pdf") owner.downloadState.postValue(DownloadedState(BodyFileSaver.saveBody(body, fileInfo)))
                    else { body.close(); CoroutineLauncher.runWith(Dispatchers.Main, ResetSessionLambda(owner)) }
                } else CoroutineLauncher.runWith(Dispatchers.Main, ResetPendingLambda(owner))
            }

            3 -> when {
                // Only a non-null result inside the TokenResponse reaches owner.openFile;
                // InitialUiState and every other event start separate cleanup lambdas.
                event is SuccessResult<*>  -> (event.value as TokenResponse?)?.result?.let { owner.openFile(it, fileInfo) }
                event is InitialUiState -> CoroutineLauncher.runWith(Dispatchers.Main, ResetCacheLambda(owner))
                else                    -> CoroutineLauncher.runWith(Dispatchers.Main, ResetUploadLambda(owner))
            }

            else -> {
                // Any kind other than 0 to 5 ends up here: a text/plain body is read whole into
                // progressState, which also closes it, while every other type, including a missing
                // one, is saved as a file.
                if (event is SuccessResult<*>) (event.value as ResponseBody?)?.let { body ->
                    if (body.contentType().toString() != "text/plain") owner.downloadState.postValue(DownloadedState(BodyFileSaver.saveBody(body, fileInfo)))
                    else owner.progressState.postValue(body.string())
                } else CoroutineLauncher.runWith(Dispatchers.Main, ClearFileProgress(owner))
            }
        }
    }
}
