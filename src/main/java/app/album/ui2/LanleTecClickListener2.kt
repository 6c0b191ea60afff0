/*
 * Handles a click on a LanleTecActivity view by its action code: 1 or 2 open the author profile at
 * position, 0 opens DetailActivity_All for that album item's file, and any other code toggles the
 * like. The like toggle needs a network connection and a non-null tag on binding.likeImage; it
 * flips the tag, reports the change to GaTracker, then passes it to the activity's view model.
 * position indexes viewModel.albumItems, so it must be in range when the click arrives.
 */
package app.album.ui2

import analytics.GaTracker
import android.content.Intent
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import util.AppUtils

class LanleTecClickListener2(
    val viewer: LanleTecActivity,
    val position: Int,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1, 2 -> {
                viewer.openAuthorProfile(position)
            }
            0 -> {
                with(viewer) {
                    val item = viewModel.albumItems[position]
                    startActivity(
                        Intent(this, DetailActivity_All::class.java)
                            .putExtra("contentType", "FileDetail")
                            .putExtra("fileid", item.fileId)
                            .putExtra("context", "native_video")
                    )
                }
            }
            else -> {
                viewer.apply {
                    if (AppUtils.isNetworkAvailable()) {
                        val currentPosition = position
                        // A null tag means the like state is unknown, so the click does nothing,
                        // not even the tracking call.
                        if (binding.likeImage.tag != null) {
                            val isVideo = viewModel.albumItems[currentPosition].isVideo
                            // The like icon's tag holds its current state
                            val likeImageSate = binding.likeImage.tag.toString()
                            // Example: tag "likedempty" means not yet liked, so this click likes
                            // and the tag becomes "likedAdded"; any tag without "likedempty" is
                            // treated as liked and the click unlikes.
                            val isToBeLiked = likeImageSate.contains("likedempty")
                            binding.likeImage.tag =
                                if (isToBeLiked) "likedAdded"
                                else "likedempty"

                            GaTracker.getInstance().trackMediaLike(
                                viewModel.albumItems[currentPosition].id,
                                isVideo,
                                if (isToBeLiked) "like" else "dislike"
                            )
                            // contentId comes from the activity, not the album item, and the
                            // previous count is the likeCount view's raw text, so the view must be
                            // showing the current count.
                            viewModel.manageLikeClickFromAlbum(
                                contentId = contentId,
                                prevLikeCount = findViewById<CustomTextView_Regular>(R.id.likeCount).text.toString(),
                                isLiked = isToBeLiked,
                                currentPosition = currentPosition,
                                isApproved = intent.getBooleanExtra("isApproved", false)
                            )
                        }
                    } else {
                        // Offline clicks show an error and leave the tag and like state unchanged.
                        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
        }
    }
}
