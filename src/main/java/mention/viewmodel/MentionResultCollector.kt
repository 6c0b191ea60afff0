/*
 * Turns each Resource from a mention request into LiveData updates on the shared MentionViewModel,
 * choosing the handler from the sourceType fixed at construction. Type 0 publishes a PeopleResult
 * list to topicsLiveData, and type 1 publishes a SiteResult list to peopleLiveData. Any other type
 * rebuilds mentionList and publishes it to recentTopicsLiveData. Loading, Start, NoData and
 * DataError change nothing.
 */
package mention.viewmodel

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import files.FilePathUtils
import kotlinx.coroutines.flow.FlowCollector
import app.people9.ListOfItem
import app.people9.PeopleResult
import app.model.site.SiteResult

class MentionResultCollector(
    private val viewModel: MentionViewModel, private val sourceType: Int
) : FlowCollector<Resource<*>> {

    /**
     * For example, FetchMentionsTask passes 2, which matches neither 0 nor 1 and so lands in the
     * else branch.
     */
    override suspend fun emit(value: Resource<*>) {
        when (sourceType) {
            0 -> handleTopicsResult(value)
            1 -> handlePeopleResult(value)
            else -> handleRecentTopicsResult(value)
        }
    }

    private suspend fun handleTopicsResult(resource: Resource<*>) {
        when (resource) {
            is Resource.Success<*> -> {
                // Null data or a null result publishes null, and a result that is not a
                // PeopleResult throws ClassCastException.
                viewModel.topicsLiveData.setValue((resource.data as BaseResponse<*>?)?.result?.let { result ->
                    (result as PeopleResult).listOfItems
                })
            }

            is Resource.Error<*> -> {
                // Error is read the same way as Success, so observers get the list with no sign of
                // failure.
                viewModel.topicsLiveData.setValue((resource.data as BaseResponse<*>?)?.result?.let { result ->
                    (result as PeopleResult).listOfItems
                })
            }

            is Resource.Loading, is Resource.Start<*>, is Resource.NoData, is Resource.DataError -> {}
        }
    }

    private suspend fun handlePeopleResult(resource: Resource<*>) {
        when (resource) {
            is Resource.Success<*> -> {
                // Same shape as the topics handler, but the result must be a SiteResult.
                viewModel.peopleLiveData.setValue((resource.data as BaseResponse<*>?)?.result?.let { result ->
                    (result as SiteResult).listOfItems
                })
            }

            is Resource.Error<*> -> {
                viewModel.peopleLiveData.setValue((resource.data as BaseResponse<*>?)?.result?.let { result ->
                    (result as SiteResult).listOfItems
                })
            }

            is Resource.Loading, is Resource.Start<*>, is Resource.NoData, is Resource.DataError -> {}
        }
    }

    private suspend fun handleRecentTopicsResult(resource: Resource<*>) {
        // Results are only applied while the search job is still active
        if (viewModel.searchJob == null || viewModel.searchJob!!.isCancelled) return
        when (resource) {
            is Resource.Loading, is Resource.Start<*>, is Resource.NoData, is Resource.DataError -> {}
            is Resource.Success<*> -> {
                // Cleared before the null checks, so a Success without data still publishes an
                // empty list.
                viewModel.mentionList.clear()
                (resource.data as BaseResponse<*>?)?.result?.let { result ->
                    (result as PeopleResult).listOfItems?.let { list ->
                        viewModel.mentionList.clear()
                        // Null elements still yield a row with null name, url and id rather than
                        // being skipped.
                        for (i in list.indices) {
                            val lOI = ListOfItem().apply {
                                name = list[i]?.name
                                url = list[i]?.url
                                id = list[i]?.id
                                listType = "topics"
                            }
                            viewModel.mentionList.add(lOI)
                        }
                        // mentionList is replaced by what saveMentions returns for scopeId, and
                        // the cast throws if that is not an ArrayList.
                        viewModel.mentionList =
                            FilePathUtils.saveMentions(viewModel.scopeId, viewModel.mentionList) as ArrayList<ListOfItem?>
                    }
                }
                viewModel.recentTopicsLiveData.setValue(viewModel.mentionList)
            }

            is Resource.Error<*> -> {
                // Error rows are added unchanged, without the topics rebuild or saveMentions.
                viewModel.mentionList.clear()
                (resource.data as BaseResponse<*>?)?.result?.let { result ->
                    (result as PeopleResult).listOfItems?.let { list ->
                        viewModel.mentionList.addAll(list)
                    }
                }
                viewModel.recentTopicsLiveData.setValue(viewModel.mentionList)
            }
        }
    }
}
