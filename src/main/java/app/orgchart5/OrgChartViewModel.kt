package app.orgchart5

import androidx.lifecycle.MutableLiveData
import app.network8.RequestState
import app.feed.viewmodel.BaseViewModel
import com.oblalin.aurora.sfcore.network.NetworkResponse
import app.content.flow.BaseRepository
import repository.OrgChartRepository
import tracker.RequestTracker

/**
 * The repository is kept as its BaseRepository type, and orgChartData can carry a NetworkResponse
 * of any payload.
 */
class OrgChartViewModel(baseRepository: OrgChartRepository):
    BaseViewModel(baseRepository)  {

    private val orgchartRepository: BaseRepository = baseRepository
    val orgChartData = MutableLiveData<NetworkResponse<*>>()
    val tracker = RequestTracker()
    val cacheKey = "orgChartKey"

    /** The org chart request task that kind-19 dispatch runs each published request on (one shared instance). */
    val repository: app.orgchart.viewmodel.OrgChartViewModel
        get() = app.orgchart.viewmodel.OrgChartViewModel.instance
            ?: app.orgchart.viewmodel.OrgChartViewModel().also { app.orgchart.viewmodel.OrgChartViewModel.instance = it }

    /** Key under which the screen puts its org chart request in the request's multipart map. */
    val multiPartKey = "orgChartRequest"

    /** The request the screen fills (JSON body and parts) before publishing it on [loadOrgChart]. */
    val loadOrgChartInput = RequestState()

    /** Each request published here is switched onto the repository's response by the screen. */
    val loadOrgChart = MutableLiveData<RequestState>()
}
