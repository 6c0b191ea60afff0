/*
 * Switches on the constructor's value. With 0, each scroll asks the search fragment to fetch more
 * files once the last loaded item is visible, and the listener removes itself when the view model
 * reports no next page. With 1, any change in scroll state re-enables the refresh layout and stops
 * its refreshing indicator. With any other value, nothing happens.
 */
package app.files.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.favourites.files.view.SearchFileFragment

class SearchFileScrollListener(private val context:SearchFileFragment, private val value: Int):RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(value){
            0->{
                // no further pages to load: stop listening
                if(context.viewModel.nextPage <= 0) {
                    // Once removed, the listener never fetches again, even if nextPage later turns
                    // positive.
                    recyclerView.removeOnScrollListener(this)
                    return
                }

                // Any layout manager that is not a LinearLayoutManager gives null here, so no
                // fetch is ever triggered.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                if (!context.viewModel.isLoading) {
                    // For example, with 30 items the fetch fires only when position 29 is the last
                    // one visible, and only while isLoading is false.
                    val shouldLoadMore =
                        layoutManager != null && layoutManager.findLastVisibleItemPosition() == context.viewModel.items.size - 1

                    if (shouldLoadMore && context.viewModel.nextPage > -1) {
                        // The call runs with SearchFileFragment's companion object as the implicit
                        // receiver.
                        with(SearchFileFragment) { context.fetchFiles() }
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(value){
            1->{
                context.binding.refreshLayout.isEnabled = true
                context.binding.refreshLayout.isRefreshing = false
            }
        }
    }
}
