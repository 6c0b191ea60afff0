/*
 * Receives Resource emissions from the mention repository flows and writes them into
 * MentionsViewModel state, depending on the type it was built with. Type 0 stores people results
 * in mentionsLiveData and type 1 stores site results in topicsLiveData. Any other type rebuilds
 * resultItems as topics and publishes them through resultsLiveData. Error and Success are unpacked
 * the same way, by reading BaseResponse.result from the resource data, so an error carrying data
 * still fills a list. Other resource kinds are ignored.
 */
package mentions

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import app.group.SiteResult
import kotlinx.coroutines.flow.FlowCollector
import app.people9.PeopleListItem
import app.people9.PeopleResult
import app.collections.ListUtils

class MentionsCollector(
    private val viewModel: MentionsViewModel,
    private val type: Int
) : FlowCollector<Resource<*>> {

    /**
     * All three branches call handleResource, which does the switch on type itself.
     */
    override suspend fun emit(value: Resource<*>) {
        when (type) {
            0 -> handleResource(value)
            1 -> handleResource(value)
            else -> handleResource(value)
        }
    }

    suspend fun handleResource(resource: Resource<*>) {
        when (type) {
            0 -> { // fetch Mentions
                when (resource) {
                    is Resource.Error -> viewModel.mentionsLiveData.setValue(((resource.data as BaseResponse<*>?)?.result as PeopleResult?)?.listOfItems)
                    is Resource.Success -> viewModel.mentionsLiveData.setValue(((resource.data as BaseResponse<*>?)?.result as PeopleResult?)?.listOfItems)
                    else -> {}
                }
            }
            1 -> { // fetch Sites
                when (resource) {
                    is Resource.Error -> viewModel.topicsLiveData.setValue(((resource.data as BaseResponse<*>?)?.result as SiteResult?)?.listOfItems)
                    is Resource.Success -> viewModel.topicsLiveData.setValue(((resource.data as BaseResponse<*>?)?.result as SiteResult?)?.listOfItems)
                    else -> {}
                }
            }
            else -> { // fetch Topics
                // Topic results are dropped when searchJob is null or cancelled, the same guard
                // the merge path uses.
                if (viewModel.searchJob == null || viewModel.searchJob!!.isCancelled) return
                when (resource) {
                    is Resource.Error -> {
                        // On error, resultItems takes the returned items as they are, without
                        // setting listType.
                        viewModel.resultItems.clear()
                        val mentions = ((resource.data as BaseResponse<*>?)?.result as PeopleResult?)?.listOfItems
                        if (mentions != null) {
                            viewModel.resultItems.addAll(mentions)
                        }
                        viewModel.resultsLiveData.setValue(viewModel.resultItems)
                    }
                    is Resource.Success -> {
                        // On success, each entry is copied into a new PeopleListItem with name,
                        // url, id and listType "topics", and the list is cached under lastQuery.
                        viewModel.resultItems.clear()
                        val mentions = ((resource.data as BaseResponse<*>?)?.result as PeopleResult?)?.listOfItems
                        if (mentions != null) {
                            viewModel.resultItems.clear()
                            for (mentions1 in mentions.indices) {
                                val peopleListItem = PeopleListItem()
                                peopleListItem.name = mentions[mentions1]?.name
                                peopleListItem.url = mentions[mentions1]?.url
                                peopleListItem.id = mentions[mentions1]?.id
                                peopleListItem.listType = "topics"
                                viewModel.resultItems.add(peopleListItem)
                            }
                            ListUtils.cacheList(viewModel.lastQuery, viewModel.resultItems)
                        }
                        // This runs even when the list was null, so observers then receive an
                        // empty list.
                        viewModel.resultsLiveData.setValue(viewModel.resultItems)
                    }
                    else -> {}
                }
            }
        }
    }
}
