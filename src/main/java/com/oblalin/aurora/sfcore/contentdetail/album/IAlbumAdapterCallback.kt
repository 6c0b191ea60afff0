/*
 * Declares one callback for a clicked album item, carrying its position, the media list, the
 * author id, the approval flags and an optional data id.
 */
package com.oblalin.aurora.sfcore.contentdetail.album

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia

interface IAlbumAdapterCallback {
    fun handleCallbackForAlbumItemClicked(
        position: Int,
        toShowApproveReject: Boolean,
        albumMediaList: ArrayList<AlbumMedia>,
        authorPeopleId: String,
        isApproved: Boolean,
        dataId: String?
    )

}
