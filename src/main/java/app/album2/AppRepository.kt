package app.album2

import app.base.ApiTask
import com.oblalin.aurora.zeus.network.RestAPIInterface

/**
 * Album media and content detail requests; the REST interface is the one the dependency graph
 * injects when the task is built.
 */
class AppRepository : ApiTask() {
    val restApi: RestAPIInterface
        get() = apiService
}
