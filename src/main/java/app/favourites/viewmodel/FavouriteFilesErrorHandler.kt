/*
 * Handles a failed favourites page load as a coroutine body. It hides the content, reports the
 * ErrorState's throwable (or a generic one when that is null), clears the fetching flag and
 * reposts the shared item list.
 */
package app.favourites.viewmodel

import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.r_2

import app.common.CommonUtils
import app.core.base.AbstractRecord
import app.core.base.ErrorState

class FavouriteFilesErrorHandler(
   private val viewModel: FavouriteFilesViewModel,
   private val errorResult: AbstractRecord,
   private val clearList: Boolean,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) = handle()

   fun handle() {
      viewModel.contentVisibility.postValue(8)
      // The cast throws ClassCastException if the record is not an ErrorState.
      val error = (errorResult as ErrorState).throwable ?: Throwable("Genric")
      val items = viewModel.items
      viewModel.reportError(error, items.size, !clearList && viewModel.nextPage > 0)
      viewModel.isFetching = false
      if (viewModel.nextPage > 0 && CommonUtils.elementFromEnd(items, 1) == null) {
         r_2.B(items, 1)
      }
      viewModel.filesLiveData.postValue(items)
   }
}
