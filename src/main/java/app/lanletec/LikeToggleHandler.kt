/*
 * Applies a local like or unlike to one item of either LanleTecViewModel or AlbumVideoViewModel,
 * chosen by mode. Because it implements (Throwable) -> Unit, it can be passed wherever such a
 * callback is expected. Each run flips the item's liked flag, recomputes its count, copies both
 * onto the matching list entry, posts that entry on an event bus and sets a LikeResponse carrying
 * the pre-flip state.
 */
package app.lanletec

import album.video.AlbumVideoViewModel
import androidx.lifecycle.ViewModel
import app.content.model2.LikeResponse
import app.feed.model2.DetailEntry
import app.models.ContentDetailState
import app.events.RxEventBus
import events.EventBus2

/**
 * liked is the state before the toggle. notify becomes the selected flag on the posted model.
 */
class LikeToggleHandler(
    val target: ViewModel,
    val liked: Boolean,
    val position: Int,
    val notify: Boolean,
    val mode: Int
) : (Throwable) -> Unit {
    // Flips the like state of the item at position, updates its count and publishes the change
    fun applyLikeChange(e: Throwable) {
        val selected = notify
        val wasLiked = liked
        val index = position
        val kind = mode
        // Mode 0 targets LanleTecViewModel; every other value casts target to
        // AlbumVideoViewModel and fails if it is not one.
        when (kind) {
            0 -> {
                val viewModel = target as LanleTecViewModel
                // If likedState is null, the flag stays unset and the count step is skipped. An
                // out-of-range index throws instead.
                viewModel.videoItems[index].likedState?.isLike = !wasLiked
                val likedState = viewModel.videoItems[index].likedState
                if (likedState != null) {
                    val likeCount = likedState.likeCount
                    // Worked cases: liked with 3 gives 2; liked with 0 stays 0; unliked with 0
                    // gives 1; unliked with 4 gives 5.
                    viewModel.videoItems[index].likedState?.likeCount = if (wasLiked && likeCount > 0) likeCount - 1 else if (wasLiked) 0 else if (!wasLiked && likeCount == 0) 1 else likeCount + 1
                }
                viewModel.contentList?.get(index)?.isLiked = !wasLiked
                // The list entry copies the count just computed, or 0 when likedState is null.
                viewModel.contentList?.get(index)?.likeCount = viewModel.videoItems[index].likedState?.likeCount ?: 0
                val model = ContentDetailState()
                model.type = viewModel.contentList?.get(index)
                model.position = index
                model.isSelected = selected
                // Subscribers get the contentList entry already holding the new flag and count.
                RxEventBus.getInstance().subject.onNext(model)
                // This counter moves by one in either direction, separately from the per-item
                // count.
                viewModel.likeCount = if (wasLiked) viewModel.likeCount - 1 else viewModel.likeCount + 1
                viewModel.likeEvent.setValue(LikeResponse(wasLiked, index))
            }
            else -> {
                // Repeats the mode 0 steps on albumItems and videoList. It posts a DetailEntry on
                // EventBus2, adjusts totalCount and sets albumLiveData.
                val viewModel = target as AlbumVideoViewModel
                viewModel.albumItems[index].likedState?.isLike = !wasLiked
                val likedState = viewModel.albumItems[index].likedState
                if (likedState != null) {
                    val likeCount = likedState.likeCount
                    viewModel.albumItems[index].likedState?.likeCount = if (wasLiked && likeCount > 0) likeCount - 1 else if (wasLiked) 0 else if (!wasLiked && likeCount == 0) 1 else likeCount + 1
                }
                viewModel.videoList?.get(index)?.isLiked = !wasLiked
                viewModel.videoList?.get(index)?.likeCount = viewModel.albumItems[index].likedState?.likeCount ?: 0
                val model = DetailEntry()
                model.detail = viewModel.videoList?.get(index)
                model.position = index
                model.selected = selected
                EventBus2.getInstance().subject.onNext(model)
                viewModel.totalCount = if (wasLiked) viewModel.totalCount - 1 else viewModel.totalCount + 1
                viewModel.albumLiveData.setValue(app.content4.LikeResponse(wasLiked, index))
            }
        }
    }

    override fun invoke(p1: Throwable) {
        // The throwable is forwarded but never read, so every invocation toggles regardless of the
        // error passed in.
        return applyLikeChange(p1)
    }
}
