/*
 * Applies the result of an activity started from HomeNewFragment to the fragment's view model,
 * with kind picking one of three branches: 0 sets share flags on a carousel card, 1 removes an
 * onboarding entry, and any other value replaces a tile's items. Every branch acts only on
 * RESULT_OK with a non-null Intent and changes an element of viewModel.items in place. It then
 * sets statusLiveData to a Pair of that element's index and the element. Branches 0 and 1 also
 * launch UpdateCarouselEntityLambda or MarkContentReadLambda on Dispatchers.IO in the scope from
 * DrawableUtils.getViewModelScope.
 */
package home

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.zeus.home.fragment.HomeNewFragment
import app.home.model2.HomeCarouselModel
import app.home.model2.HomeOnboardingModel
import app.home.model2.HomeTileModel
import app.carousel2.MarkContentReadLambda
import app.carousel2.UpdateCarouselEntityLambda
import kotlinx.coroutines.Dispatchers
import util.DrawableUtils
import coroutines.CoroutineLauncher

/**
 * A custom implementation of `ActivityResultCallback<Any?>` designed to handle
 * results from activities launched by the associated `HomeNewFragment`. It performs
 * specific actions based on the `kind` of activity result received.
 *
 * The class interacts directly with the fragment's view model to perform
 * updates, such as modifying data and triggering live data updates.
 *
 * @param fragment The `HomeNewFragment` instance providing context and the ViewModel.
 * @param kind An integer indicating the type of activity result being handled.
 */
class HomeActivityResultHandler(val fragment: HomeNewFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any kind other than 0 or 1, such as 2 or -1, takes the tile branch.
        if (kind == 0) {
            val activityResult = result as ActivityResult
            val defaultInt = HomeNewFragment.DEFAULT_INDEX
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val cardDetailViewModel = fragment.viewModel
                val data = activityResult.data
                if (data != null) {
                    val isFacebook = data.getBooleanExtra("shared_to_facebook", false)
                    val isTwitter = data.getBooleanExtra("shared_to_twitter", false)
                    val isLinkedIn = data.getBooleanExtra("shared_to_linkedin", false)
                    val key = data.getStringExtra("key")
                    // Nothing happens unless at least one share flag is true, and a missing extra
                    // counts as false.
                    if (isFacebook || isLinkedIn || isTwitter) {
                        if (key != null) {
                            val finalListItem = cardDetailViewModel.items
                                val itemZero = finalListItem[0]
                                // Only a HomeCarouselModel at index 0 is updated; any other first
                                // item leaves everything unchanged.
                                if (itemZero is HomeCarouselModel) {
                                    // state is set, and statusLiveData is posted further down,
                                    // even when no card matches key, so the carousel is refreshed
                                    // either way.
                                    itemZero.state = 1
                                    // Null when no item has a matching contentId, so a key missing
                                    // from the carousel skips the update.
                                    val carouselModel = itemZero.items?.firstOrNull { it?.contentId == key }
                                    if (carouselModel != null) {
                                        // Flags only ever turn on: a flag already true stays true,
                                        // and a false one takes the matching extra; for example,
                                        // isVisible false with shared_to_facebook true becomes
                                        // true.
                                        if (!carouselModel.isVisible) {
                                            carouselModel.isVisible = isFacebook
                                        }
                                        if (!carouselModel.isRead) {
                                            carouselModel.isRead = isLinkedIn
                                        }
                                        if (!carouselModel.isBookmarked) {
                                            carouselModel.isBookmarked = isTwitter
                                        }
                                        // The IO work is started after the in-memory card is
                                        // changed, so the lambda receives the already updated
                                        // carouselModel.
                                        CoroutineLauncher.launch(
                                            DrawableUtils.getViewModelScope(cardDetailViewModel),
                                            Dispatchers.IO,
                                            null,
                                            UpdateCarouselEntityLambda(cardDetailViewModel, carouselModel, null),
                                            2
                                        )
                                    }
                                    val averageRating = Pair(0, finalListItem[0])
                                    cardDetailViewModel.statusLiveData.value = averageRating
                                }
                        }
                    }
                }
            }
        } else if (kind == 1) {
            val activityResult = result as ActivityResult
            val defaultInt = HomeNewFragment.DEFAULT_INDEX
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val cardDetailViewModel = fragment.viewModel
                val data = activityResult.data
                if (data != null) {
                    // A missing data extra skips the branch.
                    data.getStringExtra("data")?.let { contentId ->
                        val finalListItem = cardDetailViewModel.items
                        val onBoardedModel = finalListItem[2]
                        // The cast is unchecked, so items[2] must be a HomeOnboardingModel
                        // whenever this branch runs.
                        val norneToList = (onBoardedModel as HomeOnboardingModel).norneTo
                        // indexOfFirst gives -1 when no entry matches, and the expression is null
                        // when norneTo is null; both cases leave the list untouched.
                        val itemIndex = norneToList?.indexOfFirst { it?.contentId == contentId }
                        itemIndex?.let { index ->
                            if (index > -1) {
                                // The existing list is changed in place
                                val norneTo = (finalListItem[2] as HomeOnboardingModel).norneTo as MutableList<ContentEntity>
                                norneTo.removeAt(index)
                                (finalListItem[2] as HomeOnboardingModel).norneTo = norneTo
                                val averageRating = Pair(2, finalListItem[2])
                                // statusLiveData is set before the IO launch, so the UI drops the
                                // entry without waiting for MarkContentReadLambda to finish.
                                cardDetailViewModel.statusLiveData.value = averageRating
                                CoroutineLauncher.launch(
                                    DrawableUtils.getViewModelScope(cardDetailViewModel),
                                    Dispatchers.IO,
                                    null,
                                    MarkContentReadLambda(cardDetailViewModel, contentId, null),
                                    2
                                )
                            }
                        }
                    }
                }
            }
        } else {
            val activityResult = result as ActivityResult
            val defaultInt = HomeNewFragment.DEFAULT_INDEX
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val cardDetailViewModel = fragment.viewModel
                val data = activityResult.data
                // Any exception while reading extras or indexing items, such as a tile_position
                // past the end of items, ends the branch silently.
                try {
                    if (data != null) {
                        // Only the value 1001 in site_update_all_item triggers the update; a
                        // missing extra reads as 0 and is ignored.
                        if (data.getIntExtra("site_update_all_item", 0) == 1001) {
                            // A missing bundle or tile_items list becomes an empty ArrayList, so
                            // the tile's items are cleared rather than skipped.
                            val responseItems = data.getBundleExtra("data")
                                ?.getParcelableArrayList<Parcelable>("tile_items") ?: arrayListOf()
                            // tile_position defaults to 0 when absent, so the first item is the
                            // one checked.
                            val tilePosition = data.getIntExtra("tile_position", 0)
                            val itemTile = cardDetailViewModel.items[tilePosition]
                            if (itemTile is HomeTileModel && (itemTile.items != null || itemTile.items is ArrayList<*>)) {
                                itemTile.items = responseItems
                                // The Pair carries the tile's own position, unlike the fixed
                                // indexes 0 and 2 of the other branches.
                                cardDetailViewModel.statusLiveData.value = Pair(tilePosition, itemTile)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

}
