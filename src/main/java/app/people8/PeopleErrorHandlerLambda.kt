/*
 * Posts null on the view model's refreshEvent, then reports the error's throwable, if any, with
 * the people items of the last result; returns Unit only when it reported.
 */
package app.people8

import com.oblalin.aurora.commons.model.Resource
import lists.toItemList

class PeopleErrorHandlerLambda(
    private val viewModel: PeopleViewModel,
    private val resource: Resource<*>
) {
    suspend operator fun invoke(): Unit? {
        viewModel.refreshEvent.postValue(null)
        // The resource must be a Resource.Error; any other type throws ClassCastException here.
        val throwable = (resource as Resource.Error).throwable
        if (throwable != null) {
            val listOfItems = viewModel.resultLiveData.value?.listOfItems
            viewModel.reportError(throwable, listOfItems.toItemList(), false)
            return Unit
        }
        return null
    }
}
