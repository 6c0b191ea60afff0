/*
 * Handles three kinds of activity result for the home fragment, chosen by kind. Kind 0 applies
 * share flags to a carousel item, kind 1 removes one content entry from the onboarding list, and
 * any other kind replaces a tile model's items. Each branch acts only on RESULT_OK and changes the
 * model held in fragment.homeViewModel.models in place. It then posts Pair(index, model) to
 * typedModels so observers redraw that one slot. Any storage work is launched afterwards in
 * viewModelScope on Dispatchers.IO and is not awaited. The branches assume fixed slots: 0 for the
 * carousel and 2 for the onboarding model.
 */
package app.home.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.home.model.HomeCarouselModel
import android.os.Parcelable
import app.home.model.HomeTileModel
import app.home2.DeleteContentLambda
import app.home.model.NorneToOnboardingModel
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeResultCallback(
    val fragment: HomeNewFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (this.kind) {
            0 ->
                run {
                    // The cast assumes this callback only ever receives an ActivityResult; any
                    // other value throws ClassCastException.
                    val result = value as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val homeViewModel = fragment.homeViewModel
                        val carouselData = result.data
                        if (carouselData != null) {
                            // The Facebook flag is held in isVisible and copied to item.isVisible
                            // below, LinkedIn goes to isRead and Twitter to isBookmarked.
                            val isVisible = carouselData.getBooleanExtra("shared_to_facebook", false)
                            val shareTwitter = carouselData.getBooleanExtra("shared_to_twitter", false)
                            val shareLinkedin = carouselData.getBooleanExtra("shared_to_linkedin", false)
                            val data = carouselData.getStringExtra("key")
                            // Nothing happens unless at least one share flag is true and the "key"
                            // extra is present.
                            if ((isVisible || shareLinkedin || shareTwitter) && data != null) {
                                // If slot 0 holds any model other than HomeCarouselModel, the
                                // result is ignored.
                                val itemPosition = homeViewModel.models[0]
                                if (itemPosition is HomeCarouselModel) {
                                    itemPosition.state = 1
                                    // Null if no carousel item matches the shared key
                                    val item = itemPosition.items?.firstOrNull { it?.contentId.equals(data, ignoreCase = true) }

                                    if (item != null) {
                                        // Each flag can only turn on: a field already true keeps
                                        // its value even when the matching share flag is false.
                                        // Example: isRead true and shared_to_linkedin false leave
                                        // isRead true.
                                        if (!item.isVisible) {
                                            item.isVisible = isVisible
                                        }
                                        if (!item.isRead) {
                                            item.isRead = shareLinkedin
                                        }
                                        if (!item.isBookmarked) {
                                            item.isBookmarked = shareTwitter
                                        }

                                        // The write through carousalRepo runs on the IO dispatcher
                                        // after the in-memory change, and typedModels is updated
                                        // without waiting for it.
                                        homeViewModel.viewModelScope
                                            .launch(Dispatchers.IO) { homeViewModel.carousalRepo.updateCarousalItem(item) }
                                    }
                                    // This runs whether or not an item matched, so slot 0 is
                                    // redrawn with state 1 either way.
                                    homeViewModel.typedModels.value = Pair(0, homeViewModel.models[0])
                                }
                            }
                        }
                    }
                }

            1 ->
                run {
                    val result = value as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val homeViewModel = fragment.homeViewModel
                        (result.data)?.getStringExtra("data")?.let { response ->
                            val activityResultCallback = homeViewModel.models[2] as NorneToOnboardingModel
                            var positionOfItem =
                                activityResultCallback.norneTo?.indexOfFirst { it?.contentId == response }
                            // A null norneTo list is treated like "not found" (-1), so nothing is
                            // removed.
                            if (positionOfItem == null) {
                                positionOfItem = -1
                            }
                            if (positionOfItem > -1) {
                                val norneTo =
                                    (homeViewModel.models[2] as NorneToOnboardingModel).norneTo as MutableList<ContentEntity>
                                norneTo.removeAt(positionOfItem)
                                (homeViewModel.models[2] as NorneToOnboardingModel).norneTo = norneTo
                                // Slot 2 is republished before the deletion is launched, so the
                                // entry leaves the screen without waiting for storage.
                                homeViewModel.typedModels.value = Pair(
                                    2,
                                    homeViewModel.models[2],
                                )

                                // DeleteContentLambda is built from the view model and the content
                                // id, then invoked at once on the IO dispatcher.
                                homeViewModel.viewModelScope
                                    .launch(Dispatchers.IO) { DeleteContentLambda(homeViewModel, response)() }
                            }
                        }
                    }
                }

            else ->
                run {
                    val result = value as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val homeViewModel = fragment.homeViewModel
                        val data = result.data
                        val arrayList: ArrayList<Parcelable>
                        if (data != null) {
                            // Any exception inside is caught and discarded, for example an
                            // IndexOutOfBoundsException from a tile_position beyond models. It is
                            // thrown before any model is changed.
                            try {
                                // Only results whose site_update_all_item equals 1001 are applied;
                                // if the extra is absent it reads 0 and nothing changes.
                                if (data.getIntExtra("site_update_all_item", 0) == 1001) {
                                    // A missing bundle or tile_items list yields an empty list,
                                    // and that empty list then replaces the tile's items.
                                    arrayList = data.getBundleExtra("data")?.getParcelableArrayList("tile_items") ?: ArrayList()
                                    // Without a tile_position extra the index defaults to 0.
                                    val position = data.getIntExtra("tile_position", 0)
                                    val homeBaseModel = homeViewModel.models[position]
                                    // The is ArrayList test already implies non-null, so the
                                    // branch runs for any tile model whose items are non-null.
                                    if (homeBaseModel is HomeTileModel &&
                                        (homeBaseModel.items != null || homeBaseModel.items is ArrayList<*>)
                                    ) {
                                        homeBaseModel.items = arrayList
                                        homeViewModel.typedModels.value =
                                            Pair(
                                                position,
                                                homeBaseModel
                                            )
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
        }
    }
}
