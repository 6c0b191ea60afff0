/*
 * Builds a cold flow that can first emit the cached people rows of one type from the local
 * database, then requests celebration or new-hire data from the REST service and emits that
 * result. Every input is fixed in the constructor, and each collection runs the whole sequence
 * again. When refreshDatabase is set, a successful response's items replace the cached rows for
 * that type, so collectors see the cached data first and the fresh data second. A network error is
 * emitted as a new Error resource.
 */
package app.people

import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.home.model.people.NewHireAndCelebrationResponse
import strings.StringUtils
import params.RequestParams
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.flow

/**
 * mode 1 asks for celebrations, and any other value asks for hires. mode 3 also marks each
 * returned item as a hire.
 */
class CelebrationDataFlow( private  val refreshDatabase: Boolean,private val repository: PeopleRepository,private val type:String,val siteId:String?,val pageToken:String?,private val filterDays:Int,private val mode:Int) {

    fun asFlow() = flow {
        if (refreshDatabase) {
            var data = repository.appDatabase.celebrationDao.getPeopleData(type)
            // A null or empty cache emits NoData, and anything else emits Success wrapping the
            // list. The cast throws if the DAO returns a List that is not an ArrayList.
            val resData = if (data.isNullOrEmpty()) Resource.NoData() else Resource.Success(
                BaseResponse(
                    result = NewHireAndCelebrationResponse(items = data as ArrayList<PeopleListItemEntity>)
                )
            )
            emit(resData)
        }

        val requestParams = RequestParams()
        if (StringUtils.isNotEmpty(siteId)) {
            requestParams.put("siteId", siteId)
        }
        if(StringUtils.isNotEmpty(pageToken)){
            // The token is sent as an Int; a non-numeric token makes toInt throw
            // NumberFormatException, which escapes the flow.
            requestParams.put("nextPageToken",pageToken?.toInt())
        }
        requestParams.put("filterDays",filterDays)
        if(mode==1){
            requestParams.put("filter","celebrations")
            requestParams.put("sortBy","celebration")
        }
        else{
            requestParams.put("filter","hire")
            requestParams.put("sortBy","hire")
        }

        val response=repository.restService.getHomeCelebrationData(requestParams)
        // Error and Success are handled, and any other Resource variant emits nothing from the
        // network step.
        when(val responseData = b0_2.P(response)){
            is Resource.Error -> emit(Resource.Error(null, "error", b0_2.E(responseData.throwable)))
            is Resource.Success -> {
                val result = responseData.data?.result as NewHireAndCelebrationResponse?
                val data = result?.items
                // Items are changed in place before caching and emitting, so the stored rows and
                // the collector both see isHire and type "hire".
                if(mode==3){
                    data?.forEach {
                        it?.isHire = true
                        it?.type = "hire"

                    }
                }
                // Only a refreshing flow writes to the database; a null item list is skipped
                // inside replacePeopleData.
                if (refreshDatabase) {
                    repository.replacePeopleData(
                        data,type
                    )
                }
                emit(responseData)
            }

            else -> {}
        }

    }
}
