package app.orgchart5

import androidx.lifecycle.MutableLiveData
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
}
