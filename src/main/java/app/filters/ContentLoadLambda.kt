/*
 * Runs one content-list request for SiteContentViewModel as a flow. The response is mapped to a
 * BaseModel, and any thrown exception becomes an ErrorResult. On the main thread a success goes to
 * handlePage and anything else goes to handleError.
 */
package app.filters

import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.content.model.ContentListPayload
import app.share.NetworkErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal suspend fun SiteContentViewModel.loadContent(payload: ContentListPayload, append: Boolean) {
    val repo = repository
    flow<BaseModel> {
        val response = repo.restService2.getContentInSite(payload)
        emit(NetworkErrorMapper.toResult(response))
    }
        .catch { emit(ErrorResult(null, it.message, NetworkErrorMapper.mapThrowable(it))) }
        .collect { result ->
            withContext(Dispatchers.Main) {
                if (result is SuccessResult<*>) {
                    // The caller passes its reset flag here, so true makes handlePage clear the
                    // list first.
                    handlePage(result, append)
                } else {
                    handleError(result)
                }
            }
        }
}
