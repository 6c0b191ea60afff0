package app.collection

import com.oblalin.aurora.zeus.model.feed.AttachedFile

/** Picks attachments out of a list by the ids the attachment picker reports back. */
object AttachmentFilter {

    /** The files of [files] whose unique id is one of [ids], compared ignoring case. */
    @JvmStatic
    fun findByFileIds(files: List<AttachedFile>, ids: List<String>): List<AttachedFile> =
        files.filter { file -> ids.any { it.equals(file.uniqueId, ignoreCase = true) } }
}
