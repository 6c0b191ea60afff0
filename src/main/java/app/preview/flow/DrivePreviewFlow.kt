package app.preview.flow

import app.common.CommonUtils
import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DrivePreviewFlow(
    isMime: Boolean,
    owner: BaseRepository,
    fileId: String,
    driveAccessToken: String
): Flow<AbstractRecord> = flow {

    // The isMime flag only picks which Google Drive endpoint is called; both send the token as
    // "Bearer " plus driveAccessToken.
    val result = if (isMime) owner.externalRestService.getGoogleDrivePreviewMime(
        fileId,
        CommonUtils.concatTwo("Bearer ", driveAccessToken)
    )
    else owner.externalRestService.getGoogleDrivePreview(
        fileId,
        CommonUtils.concatTwo("Bearer ", driveAccessToken)
    )
    // Exactly one record is emitted per collection, whichever endpoint was used; a missing reply
    // fails the flow as the service being unavailable.
    val res = ResponseUtils.toResultSimple(result ?: throw IllegalStateException("ERROR_SERVICE_NOT_AVAILABLE"))
    emit(res)
}
