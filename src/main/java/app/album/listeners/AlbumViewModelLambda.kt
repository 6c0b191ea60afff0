/*
 * Builds one object for the album attachment screen, chosen by kind. Kind 0 builds a thumbnail
 * adapter and kind 1 a pager adapter, each new on every call. Any other kind returns the
 * MediaUploadViewModel obtained through the activity's viewModelFactory.
 */
package app.album.listeners

import app.album.adapter2.AlbumImageAdapter
import app.album.adapter2.AlbumViewPagerAdapter
import app.awareness.MediaUploadViewModel
import app.ui.DrawableUtils
import com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity

class AlbumViewModelLambda(
    val activity: AlbumAttachmentActivity,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> AlbumImageAdapter(this.activity)
        1 -> AlbumViewPagerAdapter(this.activity)
        else -> DrawableUtils.createViewModel(
            activity,
            activity.viewModelFactory,
            MediaUploadViewModel::class
        ) as MediaUploadViewModel
    }
}
