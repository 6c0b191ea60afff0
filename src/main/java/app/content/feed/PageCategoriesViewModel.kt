package app.content.feed

import androidx.lifecycle.MutableLiveData
import app.content.flow2.TileRepository2
import app.errorstate.ErrorViewModel

/**
 * State for loading and filtering page categories.
 */
class PageCategoriesViewModel(
	val tilesRepository: TileRepository2
) : ErrorViewModel() {
	val categoriesLiveData = MutableLiveData<Any>()
	/**
	 * Passed to observeTiles as the key for category tiles.
	 */
	val categoriesKey = "page_categories"
	var searchQuery: String? = null
	var selectedCategory: String = ""
	var pageName: String? = null
}
