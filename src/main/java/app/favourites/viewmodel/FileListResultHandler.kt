/*
 * Turns a favourites listing outcome into list updates, with mode choosing the path. Mode 0
 * expects a FavoriteListing and merges its files into the shared item list. Any other mode treats
 * the value as a Throwable and shows it as an error. Both paths clear isFetching, and both the
 * error path and the listing case publish the same list object through filesLiveData.
 */
package app.favourites.viewmodel

import android.content.Context

import androidx.fragment.app.r_2

import app.common.CommonUtils
import app.favorites.FavoriteListing

import com.simpplr.cb.arcfield.R

class FileListResultHandler(
   private val viewModel: FavouriteFilesViewModel,
   private val context: Context,
   private val clearList: Boolean,
   private val mode: Int,
) : (Any?) -> Unit {

   override fun invoke(value: Any?) {
      when (mode) {
         0 -> {
            if (value is FavoriteListing) {
               val list = viewModel.items
               // a trailing null marks the "more pages" placeholder; drop it before appending
               if (viewModel.nextPage > 0 && list.size > 0 && CommonUtils.elementRelativeToSize(list, -1) == null) {
                  r_2.z(list, -1)
               }
               val contentVisibility = viewModel.contentVisibility
               contentVisibility.postValue(8)
               if (clearList) {
                  list.clear()
               }
               val result = value.result
               if (result != null) {
                  viewModel.nextPage = result.nextPageTokenFile
               }
               value.result?.files?.let {
                  list.addAll(it)
                  if (viewModel.nextPage > 0) {
                     list.add(null)
                  }
               }
               // Reached when the list was cleared and no files arrived, or when nothing had
               // loaded before; the user then gets an empty-list message.
               if (list.size == 0) {
                  val e1 = Throwable("Genric")
                  contentVisibility.postValue(8)
                  viewModel.loading.postValue(false)
                  viewModel.refreshing.postValue(0)
                  val foundCondition1 = e1.message?.contains("403") ?: false
                  val errorTitle = viewModel.errorTitle
                  val errorMessage = viewModel.errorMessage
                  if (foundCondition1 || e1.message?.contains("404") == true) {
                     errorMessage.postValue(context.getString(R.string.error_content_detail_not_found))
                     errorTitle.postValue(e1.message)
                  } else {
                     errorMessage.postValue(context.getString(R.string.common_no_list_item))
                     errorTitle.postValue(null)
                  }
               }
               viewModel.loading.postValue(false)
               viewModel.filesLiveData.postValue(list)
            }
            // Cleared even when the value is not a FavoriteListing, so a mismatched value still
            // ends the fetch without posting anything.
            viewModel.isFetching = false
         }
         else -> {
            // Throws ClassCastException for any value that is not a Throwable.
            val e1 = value as Throwable
            viewModel.contentVisibility.postValue(8)
            val items = viewModel.items
            // The last argument is true only when appending a later page. For example, clearList
            // false with nextPage 3 gives true, while clearList true always gives false.
            viewModel.showError(context, e1, items.size, !clearList && viewModel.nextPage > 0)
            viewModel.isFetching = false
            if (viewModel.nextPage > 0 && CommonUtils.elementFromEnd(items, 1) == null) {
               r_2.B(items, 1)
            }
            viewModel.filesLiveData.postValue(items)
         }
      }
   }
}
