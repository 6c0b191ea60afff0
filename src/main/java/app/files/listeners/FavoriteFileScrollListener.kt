/*
 * Switches on the constructor's value. With 0, each scroll asks the fragment to load the next page
 * of files once the last loaded item is visible, and the listener removes itself when the view
 * model reports no next page. With 1, any change in scroll state re-enables the fragment's refresh
 * layout and clears its refreshing indicator. With any other value, both callbacks do nothing.
 */
package app.files.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment

class FavoriteFileScrollListener(private val context:FavoriteFileFragment, private val value: Int):RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(value){
            0->{
                // no further pages to load: stop listening
                if(context.viewModel.nextPage <= 0) {
                    // After removal, no later scroll reaches this check again, even if nextPage
                    // becomes positive afterwards.
                    recyclerView.removeOnScrollListener(this)
                    return
                }

                // The safe cast yields null for any other kind of layout manager, which keeps
                // shouldLoadMore false so nothing loads.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                if (!context.viewModel.isLoading) {
                    // This is true only when the last visible position is the last index of items.
                    // For example, with 20 items a visible position of 19 triggers loading, but 18
                    // does not.
                    val shouldLoadMore =
                        layoutManager != null && layoutManager.findLastVisibleItemPosition() == context.viewModel.items.size - 1

                    if (shouldLoadMore && context.viewModel.nextPage > -1) {
                        context.loadFiles()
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
