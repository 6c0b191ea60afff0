/*
 * Handles a click on the album media item at `position`, with `action` choosing the behaviour.
 * Action 0 opens a file detail screen for the item's video id. Actions 1 and 2 forward to
 * `onMediaClick`. Any other value toggles the like on the item. The toggle reads the thumbnail tag
 * to pick a direction and flips that tag. It logs an analytics event and updates `likedState`,
 * `contentList` and the view model's like count and `likeItems`. It publishes a
 * `ContentDetailState` on `RxEventBus` and then sends the like through `repository2`. If the
 * request fails, the same fields are reverted and a second state is published. `position` must be
 * a valid index into `videoItems`, `contentList` and `likeItems` at once.
 */
package app.album.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import base.AppContext
import app.content.model2.ImageViewerModel
import app.core.session.SessionUtils
import app.events.RxEventBus
import app.models.ContentDetailState
import strings.StringUtils
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular

/**
 * The activity is held for the listener's lifetime. Every branch reads its view model and binding
 * at click time, not at construction.
 */
class AlbumMediaClickListener(private val activity: LanleTecActivity, private val position : Int, private val action : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 ->{
                // `videoItems[position]` must be an `ImageViewerModel`, or the cast throws.
                activity.startActivity(
                    Intent(activity, DetailActivity_All::class.java).putExtra("contentType","FileDetail")
                        .putExtra("fileid",(activity.viewModel.videoItems[position] as ImageViewerModel).videoId)
                        .putExtra("context","native_video")
                )
            }
            1 -> {
                activity.onMediaClick(position)
            }
            2 -> {
                activity.onMediaClick(position)
            }
            else -> {
                // Offline, only a network error is shown and no like state changes.
                if (AppUtils.isNetworkAvailable()) {
                    // A null tag makes the click do nothing at all.
                    if (activity.binding.thumbnailImage.tag != null) {
                        val isVideo = (activity.viewModel.videoItems[position] as ImageViewerModel).isVideo
                        val likedStatus = activity.binding.thumbnailImage.tag.toString()
                        var isLiked = false
                        // The tag drives the direction. Any tag containing "likedempty" becomes
                        // "likedAdded" and counts as a like. Any other text, such as "likedAdded",
                        // becomes "likedempty" and counts as an unlike.
                        if (likedStatus.contains("likedempty")) {
                            activity.binding.thumbnailImage.tag = "likedAdded"
                            isLiked = true
                        } else {
                            activity.binding.thumbnailImage.tag = "likedempty"
                        }


                        // Analytics event
                        AnalyticsTracker.getInstance()
                        val mediaId = (activity.viewModel.videoItems[position] as ImageViewerModel).id
                        val bundle = Bundle()
                        bundle.putString("user_id", SessionUtils.getUserId())
                        bundle.putString("media_type", if (isVideo) "video" else "image")
                        bundle.putString("media_id", mediaId)
                        bundle.putString("action_type", if (isLiked) "like" else "dislike")
                        AppContext.instance.analytics.logEvent(StringUtils.formatEventName("event_album_media_like"), bundle)


                        // The tile's current count text is read now, before any update, and is
                        // parsed further down.
                        val likeCountOfTile = activity.findViewById<CustomTextView_Regular>(R.id.likeCount).text.toString()
                        // The "isApproved" extra defaults to `false` and is forwarded as
                        // `isSelected` in both published states.
                        val approvalNeeded = activity.intent.getBooleanExtra("isApproved", false)
                        val contentDetail : List<AlbumMedia>?

                        val contentLiked = (activity.viewModel.videoItems[position] as ImageViewerModel).likedState
                        // On like, the count goes up by one: 0 becomes 1, 3 becomes 4. On unlike,
                        // it floors at zero: 3 becomes 2, 0 stays 0. A null `likedState` skips
                        // this.
                        if (contentLiked != null) {
                            when {
                                isLiked -> when {
                                    contentLiked.likeCount == 0 -> {
                                        contentLiked.likeCount = 1
                                    }

                                    else -> {
                                        contentLiked.likeCount = contentLiked.likeCount + 1
                                    }
                                }

                                !isLiked -> when {
                                    contentLiked.likeCount > 0 -> {
                                        contentLiked.likeCount = contentLiked.likeCount - 1
                                    }

                                    else -> {
                                        contentLiked.likeCount = 0
                                    }
                                }
                            }

                        }
                        val contentDetailLiked = (activity.viewModel.videoItems[position] as ImageViewerModel).likedState
                        // With a null `likedState`, `isLike` is not set, and the `contentList`
                        // count below falls back to 0.
                        contentDetailLiked?.isLike = isLiked


                        // contentList is kept in step with likedState so listeners on
                        // RxEventBus get the new liked flag and count.
                        contentDetail = activity.viewModel.contentList
                        // A null list or null entry is skipped, but a non-null list shorter than
                        // `position` throws.
                        contentDetail?.get(position)?.isLiked=isLiked
                        contentDetail?.get(position)?.likeCount=contentDetailLiked?.likeCount ?: 0
                        // The published state carries the updated list entry, its position and the
                        // approval flag.
                        val contentDetailState = ContentDetailState()
                        contentDetailState.type = contentDetail?.get(position)
                        contentDetailState.position = position
                        contentDetailState.isSelected = approvalNeeded

                        RxEventBus.getInstance().subject.onNext(contentDetailState)

                        // Empty tile text gives 0. Text that fails to parse is logged and also
                        // gives 0.
                        val likeCount : Int = if(likeCountOfTile.isNotEmpty()) {
                            try{
                                Integer.parseInt(likeCountOfTile)
                            }
                            catch (e:Exception){
                                SessionUtils.logException(e)
                                0
                            }
                        }
                        else{0}

                        // likeCount is rebuilt from the tile text, not from likedState. For
                        // example, a tile showing 5 becomes 6 on like and 4 on unlike; a tile
                        // showing 0 stays 0 on unlike, since this step floors at zero.
                        activity.viewModel.likeCount = likeCount
                        // `likeItems[position]` must be non-null, or `!!` throws.
                        activity.viewModel.likeItems[position]!!.isLike = isLiked
                        activity.viewModel.likeCount = if (isLiked) activity.viewModel.likeCount + 1 else maxOf(0, activity.viewModel.likeCount - 1)
                        activity.viewModel.likeItems[position]!!.likeCount = activity.viewModel.likeCount
                        // Runs after both the flag and the count are stored on the item.
                        activity.viewModel.updateLikeState(position)



                        val map = mutableMapOf<String, String>()
                        // A null media id is sent as the literal "nothing".
                        map["recordId"] = (activity.viewModel.videoItems[position] as ImageViewerModel).id ?: "nothing"
                        map["likeType"] = "media"
                        map["action"] = when {
                            isLiked -> "like"
                            else -> "unlike"
                        }

                        // The request runs on the io scheduler and its callbacks on the ui
                        // scheduler. The subscription is handed to `addToDisposable` in the view
                        // model.
                        activity.viewModel.repository2.contentLike(map).subscribeOn(activity.viewModel.schedulerProvider.io())
                            .observeOn(activity.viewModel.schedulerProvider.ui())
                            .subscribe({
                                // nothing to do on success
                            },
                                {
                                    // revert the like state when the request fails
                                    val likedState = (activity.viewModel.videoItems[position] as ImageViewerModel).likedState
                                    when {
                                        isLiked -> when {
                                            // Reverting a like subtracts one but floors at zero: 4
                                            // becomes 3, 1 becomes 0. Reverting an unlike adds one
                                            // back.
                                            likedState != null -> likedState.likeCount = if (likedState.likeCount > 1) likedState.likeCount - 1 else 0
                                        }
                                        else -> when {
                                            likedState != null -> likedState.likeCount = likedState.likeCount + 1
                                        }
                                    }

                                    // Flags are set to the opposite of the attempted action, using
                                    // current counts rather than a saved snapshot.
                                    likedState?.isLike = !isLiked
                                    val albumMediaList = activity.viewModel.contentList
                                    albumMediaList?.get(position)?.isLiked=(!isLiked)
                                    albumMediaList?.get(position)?.likeCount=likedState?.likeCount ?: 0

                                    val revertedState = ContentDetailState()
                                    revertedState.type = albumMediaList?.get(position)
                                    revertedState.position = position
                                    revertedState.isSelected = approvalNeeded

                                    RxEventBus.getInstance().subject.onNext(revertedState)
                                    activity.viewModel.likeItems[position]!!.isLike = !isLiked
                                    // Undoes the view model count step. For example, a tile
                                    // showing 5 goes to 6 on like and back to 5 on failure. An
                                    // unlike from 5 goes to 4 and back to 5.
                                    activity.viewModel.likeCount = if (!isLiked) activity.viewModel.likeCount + 1 else {
                                        if (activity.viewModel.likeCount>0) {
                                            activity.viewModel.likeCount - 1
                                        }else 0
                                    }
                                    activity.viewModel.likeItems[position]!!.likeCount = activity.viewModel.likeCount
                                    activity.viewModel.updateLikeState(position)
                                }).let {
                                    activity.viewModel.addToDisposable(it)
                                }
                    }
                } else {
                    // The error carries the fixed message "ERROR_INTERNETCONNECTION".
                    activity.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }
}
