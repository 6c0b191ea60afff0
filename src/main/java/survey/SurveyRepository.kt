package survey

import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.networking.api_services.SurveyService
import app.core.session.BaseRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import utils.AppUtils

/**
 * The cached survey alerts are replaced only when the listing call returns Resource.Success; any
 * other outcome leaves the stored alerts untouched.
 */
class SurveyRepository(val externalRestServiceAws: SurveyService,val appCommonDatabase : AppCommonDatabase) : BaseRepository() {

    fun surveysFlow() = flow {

        val response = externalRestServiceAws.getSurveysListing()
        val resource = Q(response)
        if (resource is Resource.Success) {
            val data = resource.data
            // A null result still reaches the DAO call unchanged.
            val newList: ArrayList<SurveyAlert>? = AppUtils().mapToAnotherClass(data, "") as ArrayList<SurveyAlert>?
            appCommonDatabase.getSurveyAlertDao().insertAndDeleteSurveyAlertData(newList)
        }
        // The response is emitted whether or not the cache was written.
        emit(Q(response))
    }.catch { e: Throwable ->
        emit(Resource.Error(data = null, message = "error", throwable = E(e)))
    }

}
