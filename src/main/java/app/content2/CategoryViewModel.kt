package app.content2

import androidx.lifecycle.h0_2
import app.content.flow.TileRepository
import error.ErrorViewModel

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
    val categoriesLiveData = h0_2<ArrayList<*>>()
    var searchQuery: String? = null
    var filter = ""
}
