/*
 * Observes LiveData for the media viewer and updates its screen. Each instance is bound to one
 * action code and casts the untyped value to the type that code expects, so pairing an observer
 * with the wrong LiveData throws ClassCastException. The content-details branch fills the view
 * model's item, video and like lists, builds the thumbnails and the pager, and then opens the
 * requested item. The other branches update like state, the like icon and count, or react to
 * site-request status strings.
 */
package app.album.ui2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import app.album.listeners.MediaPagerAdapter
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailResponse
import app.content4.LikeResponse
import app.content4.LikedState
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.toImageViewerModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity

/**
 * Unified observer for LiveData updates
 */
class LanleTecObserver(
    val activity: LanleTecActivity,
    val action: Int
) : Observer<Any?> {

    /**
     * These are the value types each code expects: a LikeResponse, a ContentDetailResponse, a
     * String for site request, disable-like and count, and an Int drawable id for the liked file.
     * ACTION_LIKED_FILE is handled by the else branch.
     */
    companion object {
        const val ACTION_LIKE_UPDATE = 0
        const val ACTION_CONTENT_DETAILS = 1
        const val ACTION_SITE_REQUEST = 2
        const val ACTION_DISABLE_LIKE = 3
        const val ACTION_GET_COUNT = 4
        const val ACTION_LIKED_FILE = 5
    }

    override fun onChanged(o: Any?) {
        when(action) {
            ACTION_LIKE_UPDATE -> {
                // Only the response position is forwarded; updateLikeState decides the new state
                // for that index.
                val response = o as LikeResponse
                activity.viewModel.updateLikeState(response.position)
            }

            ACTION_CONTENT_DETAILS -> {
                val response = o as ContentDetailResponse
                if (response.result != null) {
                    val result: ContentDetailRecord = response.result!!
                    val mediaFiles = result.listOfMediaFiles
                    // A null result or an empty or null file list leaves the screen unchanged.
                    if (mediaFiles != null && mediaFiles.size > 0) {
                        // Only albumItems is reset here. likeItems and videoList are appended to
                        // as they stand, so their indices match albumItems only if they start
                        // empty.
                        activity.viewModel.albumItems = ArrayList()
                        var idx = 0
                        var positionToOpen = 0
                        // idx records the position of the file whose id equals idToOpen. With no
                        // match it stays 0, and if several files match, the last one wins. For
                        // example, ids [7, 9, 12] with idToOpen 9 give idx 1.
                        for (i in mediaFiles) {
                            if (i?.id == response.idToOpen) {
                                idx = positionToOpen
                            }

                            // videoList is nullable, so the add is skipped when it is null.
                            activity.viewModel.videoList?.add(i)
                            activity.viewModel.albumItems.add(i.toImageViewerModel())
                            activity.viewModel.likeItems.add(
                                LikedState(
                                    i.isLiked,
                                    i.likeCount
                                )
                            )
                            positionToOpen++
                        }
                        // Thumbnails are built only when there are at least two items; a single
                        // item gets no strip.
                        var isMultiple = false
                        if (activity.viewModel.albumItems.size > 1) {
                            isMultiple = true
                        }
                        for ((index, i) in activity.viewModel.albumItems.withIndex()) {
                            if (isMultiple) {
                                activity.binding.thumbnailsContainer.addView(activity.createThumbnailView(i,index))
                            }
                        }
                        val adapter = MediaPagerAdapter(activity, 1)
                        activity.binding.pager.adapter = adapter
                        activity.binding.userInfoLayout.visibility = View.VISIBLE
                        activity.binding.likeLine.visibility = View.VISIBLE
                        // This runs last, after the pager's adapter is set and the lists are
                        // filled.
                        activity.showImageAt(idx)
                    }
                }
            }

            ACTION_SITE_REQUEST -> {
                val siteId = o as String
                // Status "404" forces portrait, finishes this viewer and opens the site detail
                // screen with the same 404 marker. "Genric" only hides the progress bar, and any
                // other string is ignored.
                if (siteId == "404") {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    activity.finish()
                    activity.startActivity(
                        Intent(activity, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", "404")
                    )
                } else if (siteId == "Genric") {
                    activity.binding.progressBar.visibility = View.GONE
                }
            }

            ACTION_DISABLE_LIKE -> {
                val tag = o as String
                // The string is stored only as likeImage's tag; nothing visible changes here.
                activity.binding.likeImage.setTag(tag)
            }

            ACTION_GET_COUNT -> {
                // The view model posts the count as text (AlbumVideoViewModel.likeCountLiveData).
                val count = (o as String).toInt()
                activity.binding.likeCount.text = count.toString()
                activity.binding.likeCount.visibility = if (count > 0) View.VISIBLE else View.GONE
            }

            // ACTION_LIKED_FILE and any other value
            else -> {
                // The value is a drawable resource id. The SRC_IN white filter draws the icon's
                // shape in solid white, whatever colours the drawable has.
                val drawableRes = o as Int
                activity.binding.likeImage.setImageResource(drawableRes)
                activity.binding.likeImage.setColorFilter(
                    Color.WHITE,
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
