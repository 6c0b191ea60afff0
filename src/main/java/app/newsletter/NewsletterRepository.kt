package app.newsletter

import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import com.oblalin.aurora.zeus.network.IRestApiService
import common.CrashReporter
import app.core.session.toNetworkError
import app.base2.BaseModel
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.news_letter.NewsLetterData
import com.oblalin.aurora.zeus.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import params.RequestParams
import retrofit2.Response

class NewsletterRepository(val restService: IRestApiService, val dataBase: AppCommonDatabase): CrashReporter() {

    /** Maps a failure to the network error the screens show. */
    fun handleError(error: Throwable): Throwable = toNetworkError(error)

    /**
     * The snapshot reply carries no status field, so only the HTTP outcome and the body's presence
     * decide between success (with the snapshot) and error.
     */
    fun handleNewsletterResponse(response: Response<NewsLetterData>): BaseModel? =
        NetworkErrorMapper.toResultSimple(response)

    /** The session reply is a base response: success only for a non-"error" status. */
    fun handlePollingResponse(response: Response<BaseResponse<String>>): BaseModel? =
        NetworkErrorMapper.toResult(response)

    /**
     * The newsletter's snapshot for the signed-in user; a failure is emitted as an error result
     * instead of being thrown.
     */
    suspend fun getNewsletter(newsletterId: String?): Flow<BaseModel?> =
        NewsletterFetchFlow(this, newsletterId)()
            .catch { e -> NewsletterErrorFlow(this@NewsletterRepository).emitError(this, e) }

    /** Reports a newsletter session with the given values; a failure is emitted as an error result. */
    suspend fun postPollingNewsletter(params: Map<String, Any?>): Flow<BaseModel?> =
        NewsletterPollingFlow(this, RequestParams().apply { putAll(params) })()
            .catch { e -> NewsletterErrorFlow(this@NewsletterRepository).emitError(this, e) }


    /**
     * A NullPointerException from the insert is printed and swallowed, so the caller gets no
     * signal. Other exceptions propagate.
     */
    suspend fun insertPollingData(pollingData:NewsletterPollingData ){
        try {
            dataBase.getNewsLetterDao().insertNewsletterPollingData(pollingData)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }


}
