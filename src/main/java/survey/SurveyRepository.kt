/*
 * Fetches and dismisses survey alerts through the survey service and exposes each call as a cold
 * flow. The listing flow also replaces the locally stored alerts before emitting. Both flows turn
 * thrown exceptions into an error resource.
 */
package survey

import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.pulse_survey.SurveyDismissPayload
import com.oblalin.aurora.networking.api_services.SurveyService
import app.core.session.BaseRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import utils.AppUtils

class SurveyRepository(val externalRestServiceAws: SurveyService,val appCommonDatabase : AppCommonDatabase) : BaseRepository() {

    fun surveysFlow() = flow {

        val response = externalRestServiceAws.getSurveysListing()
        val resource = toResource(response)
        // The local table is rewritten only on success, so an error reply leaves the cached alerts
        // untouched.
        if (resource is Resource.Success<*>) {
            val data = resource.data
            // The untyped resource data is remapped into SurveyAlert objects, and a null result is
            // still handed to the DAO.
            val newList: ArrayList<SurveyAlert>? = AppUtils().mapToAnotherClass(data, "") as ArrayList<SurveyAlert>?
            appCommonDatabase.getSurveyAlertDao().insertAndDeleteSurveyAlertData(newList)
        }
        // The resource is rebuilt from the same response and emitted only after the database write
        // finishes.
        emit(toResource(response))
    }.catch { e: Throwable ->
        emit(Resource.Error(data = null, message = "error", throwable = mapError(e)))
    }

    /** Dismisses the alerts of the payload's survey instances; emits the server's reply as a resource. */
    fun dismissSurvey(payload: SurveyDismissPayload) = flow {
        // Unlike DismissSurveyAlertFlow, a thrown exception here becomes an emitted error
        // resource.
        emit(toResource(externalRestServiceAws.dismissSurveyAlert(payload)))
    }.catch { e: Throwable ->
        emit(Resource.Error(data = null, message = "error", throwable = mapError(e)))
    }

}
