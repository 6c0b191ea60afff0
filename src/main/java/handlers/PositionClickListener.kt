package handlers

import android.content.Intent
import android.view.View
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All

/**
 * Clicks on the album viewer's page at [position]: action 0 (the native-video info badge) opens
 * the file detail of the page's video; 1 to 3 (the author's name, photo and row) open the
 * author's profile.
 */
class PositionClickListener(
    private val activity: LanleTecActivity,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val media = activity.viewModel.albumItems[position] as AlbumMedia
                activity.startActivity(
                    Intent(activity, DetailActivity_All::class.java).putExtra("contentType", "FileDetail")
                        .putExtra("fileid", media.videoId)
                        .putExtra("context", "native_video")
                )
            }
            else -> activity.openAuthorProfile(position)
        }
    }
}
