package app.content.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow2.TileRepository2
import app.errorstate.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
	/** True while a page is requested; the scroll listener sets it, publishing a page clears it. */
	val isLoading = MutableLiveData<Boolean>(false)
	/** A failed page load the screen is told of (posted as the retry event of the error state). */
	val statusLiveData: MutableLiveData<Throwable?> get() = retryEvent

	/** The tile type the show-all screen was opened with. */
	var tileType: Int = 0

	/** Streams the category tiles on IO; replace starts the list afresh instead of appending. */
	fun loadCategories(replace: Boolean) {
		viewModelScope.launch(Dispatchers.IO) {
			app.content.feed.loadCategories(this, this@PageCategoriesViewModel, replace)
		}
	}

	/** Analytics screen of the listing: the site dashboard when the categories are a site's (selectedCategory holds its id), else home. */
	val pageScreenName: String
		get() = if (app.util.AppUtils.isValidText(selectedCategory)) "site_dashbaord" else "home_dashbaord"
}
