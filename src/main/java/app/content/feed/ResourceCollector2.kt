/*
 * Merges people load results, wrapped in Resource, into PeopleViewModel.cachedItems. Kind 0 reads
 * a BaseResponse wrapping NewHireAndCelebrationResponse, and any other kind reads a HomeTileModel.
 * On success it clears the list when replacing, strips the old loader item and appends the page.
 * It then adds a loader item when a next page token is present and publishes with replace true. On
 * error it reports on Main using the size of the shown list.
 */
package app.content.feed

import androidx.lifecycle.viewModelScope
import app.collections.ListUtils
import app.home.model2.HomeTileModel
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.home.model.people.NewHireAndCelebrationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ResourceCollector2(
	private val viewModel: PeopleViewModel,
	private val replace: Boolean,
	private val kind: Int
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {

		val resource = value as Resource<*>
		// Every emitted value clears the refreshing flag; postValue lets this run from the IO
		// collector.
		viewModel.refreshing.postValue(false)
		when (kind) {
			0 -> {
				if (resource is Resource.Success) {
					val model = ((resource.data as BaseResponse<*>?)?.result as NewHireAndCelebrationResponse?)?.items
					if (model != null) {
						val listItems = viewModel.cachedItems
						if (replace) listItems.clear()
						PeopleViewModel.Companion.removeLoaderUi(viewModel)
						listItems.addAll(model)
					}
					val nextpageToken =
						((resource.data as BaseResponse<*>?)?.result as NewHireAndCelebrationResponse?)?.nextPageToken
					if (nextpageToken != null) {
						viewModel.nextPageToken = nextpageToken
						viewModel.cachedItems.add(
							PeopleListItemEntity(
								isLoaderUi = true
							)
						)
					} else {
						viewModel.nextPageToken = null
					}
					// publishItems always receives true here, whatever replace was, so an empty
					// page is reported as an error even on a load-more.
					viewModel.publishItems(true)
				} else if (resource is Resource.Error) {
					viewModel.viewModelScope.launch(Dispatchers.Main) {
						val e = resource.throwable ?: Throwable("Genric")
						viewModel.handleError(
							e, ListUtils.count(viewModel.peopleLiveData.value as ArrayList<*>?),
							false
						)
					}
					// Both launches run on Main after this emit. publishItems(false) then clears
					// the loading flags without replacing the list.
					viewModel.publishItems(false)
				}
			}

			else -> {
				if (resource is Resource.Success) {
					val model = resource.data as HomeTileModel?
					val listItems = viewModel.cachedItems
					val items = model?.items
					if (items != null) {
						if (replace) listItems.clear()
						PeopleViewModel.Companion.removeLoaderUi(viewModel)
						// Items that are not an ArrayList are skipped, after the old loader item
						// has already been removed.
						if (items is ArrayList<*>) listItems.addAll(items)
					}
					val nextpageToken: String? = (resource.data as HomeTileModel?)?.nextPageToken
					if (nextpageToken != null) {
						viewModel.nextPageToken = nextpageToken
						listItems.add(
							PeopleListItemEntity(
								isLoaderUi = true
							)
						)
					} else {
						viewModel.nextPageToken = null
					}
					viewModel.publishItems(true)
				} else if (resource is Resource.Error) {
					viewModel.viewModelScope.launch(Dispatchers.Main) {
						val e = resource.throwable ?: Throwable("Genric")
						viewModel.handleError(
							e, ListUtils.count(viewModel.peopleLiveData.value as ArrayList<*>?),
							false
						)
					}
					viewModel.publishItems(false)
				}
			}
		}
	}
}
