/*
 * Forwards a tap on a page control to the pager adapter's retryUpload with the item and position
 * fixed at bind time; type 0 and every other type take the same path.
 */
package app.album.adapter2

import android.view.View
import com.oblalin.aurora.sfcore.model.feed.FileUploadState

class IndexedClickListener(val adapter: AlbumViewPagerAdapter,
                           val item: FileUploadState,
                           val position: Int,
                           val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 ->
                adapter.retryUpload(position, item)
            else ->
                adapter.retryUpload(position, item)
        }
    }
}
