/*
 * Requests one page of values for a filter. The search parameters are first stored in a weak map
 * that is kept on the view model. A PeopleFilterCollector flow, built with that map and a payload
 * of page, term and size, is then collected. Errors are caught by PeopleErrorCollector, and
 * results go to ResourceCollector case 1, which hands Success pages to the view model.
 */
package app.people8

import app.filter.FilterItem
import com.oblalin.aurora.commons.model.people.PeopleFilterPayload
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class PeopleFilterSearch(
    private val viewModel: PeopleViewModel,
    private val filterCriteria: FilterItem,
    private val searchTerm: String,
    private val pageSize: Int?,
    private val page: Int
) {
    suspend operator fun invoke() {
        val repository = viewModel.peopleRepo
        repository.let {
            val weakCache = WeakHashMap<String, Any?>().apply {
                put("action", filterCriteria.action)
                put("target", filterCriteria.target)
                // The filter's type is stored under the "title" key, not its title.
                put("title", filterCriteria.type)
                put("filterData", filterCriteria)
                put("term", searchTerm)
            }
            // Replaces any earlier search's map, so the view model holds only the latest
            // parameters.
            viewModel.weakCache = weakCache
            // Only getFieldValues filters send their type as the column name; any other action
            // sends null.
            flow(
                PeopleFilterCollector(
                    weakCache, repository,
                    payload = PeopleFilterPayload(
                        nextPageToken = page,
                        term = searchTerm,
                        size = pageSize,
                        columnName = if (filterCriteria.action == "getFieldValues") filterCriteria.type else null
                    )
                )
            ).catch(
                PeopleErrorCollector(repository)
            )
                .collect(
                    ResourceCollector(
                        viewModel = viewModel,
                        dispatchCase = 1
                    )
                )
        }
    }
}
