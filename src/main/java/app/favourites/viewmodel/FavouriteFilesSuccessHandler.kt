/*
 * Applies a successful favourites page to the view model's shared list as a coroutine body. It
 * clears the list when asked and records the next page number. It then appends each entry's item,
 * plus a null placeholder when more pages remain, and reports an empty list as an error before
 * publishing it.
 */
package app.favourites.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.core.base.AbstractRecord
import app.core.base.SuccessState

import com.oblalin.aurora.sfcore.model.Favrioute.Files.FileListResult
import com.oblalin.aurora.sfcore.model.base.BaseResponse

class FavouriteFilesSuccessHandler(
   private val viewModel: FavouriteFilesViewModel,
   private val fileResponse: AbstractRecord,
   private val clearList: Boolean,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) = handle()

   fun handle() {
      val response = fileResponse as SuccessState
      val result: FileListResult? = (response.data as BaseResponse<FileListResult>?)?.result
      viewModel.contentVisibility.postValue(8)
      val items = viewModel.items
      if (clearList) {
         items.clear()
      }
      if (result?.nextPageToken != null) {
         viewModel.nextPage = result.getNextPageTokenInInt()
      } else {
         // No token means there are no further pages, and -1 keeps every later nextPage > 0 check
         // false.
         viewModel.nextPage = -1
      }
      viewModel.isFetching = false
      result?.listOfItems?.let {
         viewModel.refreshing.postValue(8)
         for (sourceItem in it) {
            items.add(sourceItem.item)
         }
         if (viewModel.nextPage > 0) {
            // For example, three entries with a next page of 2 leave four elements, the last one
            // null.
            items.add(null)
         }
      }
      if (items.size == 0) {
         val foundCondition = 0
         viewModel.reportError(Throwable("Genric"), foundCondition, false)
      }
      viewModel.loading.postValue(false)
      viewModel.filesLiveData.postValue(items)
   }
}
