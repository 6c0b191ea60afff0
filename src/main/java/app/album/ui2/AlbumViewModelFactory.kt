/*
 * Builds one of three objects on each call, chosen by the type fixed at construction: type 0 gives
 * the thumbnail image adapter, type 1 the view-pager adapter, and any other type the album media
 * view model. Each adapter gets a new callback bound to the activity.
 */
package app.album.ui2

import app.album.adapter2.AlbumImageAdapter
import app.album.adapter2.AlbumViewPagerAdapter
import app.album2.AlbumMediaViewModel
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
import util.DrawableUtils

class AlbumViewModelFactory(
    private val activity: AlbumAttachmentActivity,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any = when (type) {
        0 -> AlbumImageAdapter(ZeusImageAdapterCallback(activity))
        1 -> AlbumViewPagerAdapter(ZeusImageAdapterCallback(activity))
        // the injected factory (NetworkActivity.appComponent), which maps AlbumMediaViewModel to its repository
        else -> DrawableUtils.createViewModel(activity, activity.appComponent, AlbumMediaViewModel::class) as AlbumMediaViewModel
    }
}
