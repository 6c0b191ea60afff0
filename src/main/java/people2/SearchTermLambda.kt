/*
 * Records the filter's action, target, type, the filter itself and the term in a fresh
 * filterParams map. It then loads that filter type's custom data for the term and sends each
 * resource to PeopleResourceCollector branch 1. A null term does nothing.
 */
package people2

import app.model.response4.FilterModel
import java.util.WeakHashMap

class SearchTermLambda(
        private val term: String?,
        private val viewModel: PeopleViewModel,
        private val filter: FilterModel
) {

    suspend operator fun invoke() {
        if (term != null) {
            viewModel.filterParams = WeakHashMap<String, Any?>().apply {
                this["action"] = filter.action
                this["target"] = filter.target
                this["title"] = filter.type
                this["filterData"] = filter
                this["term"] = term
            }
            val filterId = filter.type
            FilterCustomDataFlow(viewModel.repository, filterId, term).load()
                    .collect(PeopleResourceCollector(viewModel, 1))
        }
    }
}
