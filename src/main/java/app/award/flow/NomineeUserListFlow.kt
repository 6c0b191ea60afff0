/*
 * Requests one page of users available for nomination, filtered by search text and nominee filter,
 * and emits the converted response to the collector.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun NomineeUserListFlow(collector: FlowCollector<Resource<*>>, repository: AwardRepository, searchText: String,nomineeFilter: String,pageIndex: Int,pageLimit: Int)
{
    val response = repository.service.getUserListForNominee(searchText,nomineeFilter,pageIndex,pageLimit)
    collector.emit(toEmptyResource(response))
}
