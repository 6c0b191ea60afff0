/*
 * Wraps one Dropbox preview request in a cold flow, so each collection calls the owner's external
 * service again and emits exactly one record.
 */
package app.preview.flow

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DropBoxPreviewFlow(
    owner: BaseRepository,
    filePath: String,
    fileRev: String
): Flow<AbstractRecord> = flow {
    val result = owner.externalRestService.getDropBoxPreview(filePath, fileRev)
    val res = ResponseUtils.toResultSimple(result)
    emit(res)
}
