/*
 * Turns the media items picked for a post into attachment objects, one per item and in input
 * order. Each item's provider, compared ignoring case, picks the branch: Google Drive files and
 * native videos become PostAttachmentExternal, and any other item becomes PostAttachmentIntranet.
 * The result is an ArrayList<Any>, so callers get mixed types back.
 */
package app.imageload

import com.oblalin.aurora.commons.model.MediaFileItemsForDelta
import com.oblalin.aurora.commons.model.zeus.PostAttachmentExternal
import com.oblalin.aurora.commons.model.zeus.PostAttachmentIntranet

object AttachmentMapper {
    @JvmField
    val EMPTY_ATTACHMENTS = arrayListOf<Any>()

    @JvmStatic
    fun toPostAttachments(attached: ArrayList<MediaFileItemsForDelta>): ArrayList<Any> {
        val attachments = arrayListOf<Any>()
        for (i in attached.indices) {
            when {
                attached[i].provider.equals("gdrive", true) -> {
                    val external = PostAttachmentExternal().also {
                        it.file_id = attached[i].fileId
                        // The output provider differs from the input: "gdrive", in any case, is
                        // sent as "googledrive".
                        it.provider = "googledrive"
                        it.name = attached[i].name
                        it.type = attached[i].type
                        it.size = attached[i].size
                        it.version = attached[i].version
                    }
                    attachments.add(external)
                }
                attached[i].provider.equals("native_video", true) -> {
                    val external = PostAttachmentExternal().also {
                        // Native videos take their id from entryId rather than fileId. Name, type
                        // and size come from the file descriptor and stay null when it is null.
                        // Status and version are fixed at 1.
                        it.file_id = attached[i].entryId
                        it.provider = "native_video"
                        it.name = attached[i].uriFileDescriptor?.fileName
                        it.type = attached[i].uriFileDescriptor?.fileExtenstion
                        it.size = attached[i].uriFileDescriptor?.fileSize?.toInt()
                        it.thumbnailUrl = attached[i].thumbnail
                        it.videoStatus = 1
                        it.version = 1
                    }
                    attachments.add(external)
                }
                else -> {
                    // Any other provider sends only the file id, with the provider forced to
                    // "intranet".
                    val intranet = PostAttachmentIntranet().also {
                        it.file_id = attached[i].fileId
                        it.provider = "intranet"
                    }
                    attachments.add(intranet)
                }
            }
        }
        return attachments
    }
}
