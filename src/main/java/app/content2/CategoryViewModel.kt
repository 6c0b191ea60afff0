package app.content2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.TileRepository
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel(
    val tilesRepository: TileRepository
) : ErrorViewModel(null) {

    /**
     * Fixed key used by CategoryLoadLambda; it is never null here.
     */
    val categoryKey: String? = "page_categories"
    /**
     * Page token for category loads; null is passed through to the repository.
     */
    var loading10: String? = null
    val categoriesLiveData = MutableLiveData<ArrayList<*>>()
    var searchQuery: String? = null
    /** Site whose category tiles are listed (sent where the tile request takes the site id). */
    var filter = ""
    /** Tile type the screen was opened for, from its arguments. */
    var tileType: Int = 0

    /**
     * Loads a page of category tiles; [refresh] starts again from the first page and replaces the
     * list, otherwise the page named by loading10 is appended.
     */
    fun requestData(refresh: Boolean) {
        if (refresh) {
            loading10 = null
        }
        viewModelScope.launch(Dispatchers.IO) {
            CategoryLoadLambda(this@CategoryViewModel, refresh)(this)
        }
    }
}
