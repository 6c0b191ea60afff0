/*
 * Routes a result to VideoFileViewModel by kind: kinds 0 and 1 recheck whether submitting is
 * allowed, while kind 2 and any other value end saving.
 */
package app.videodetail

import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails

class VideoDetailCallback(
    private val owner: VideoFileViewModel,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (kind) {
            0 -> owner.updateCanSubmit()
            1 -> owner.updateCanSubmit()
            2 -> {
                (param as? FileDetails)?.let(owner.fileData::postValue)
                owner.isSaving = false
            }
            else -> owner.isSaving = false
        }
    }

}
