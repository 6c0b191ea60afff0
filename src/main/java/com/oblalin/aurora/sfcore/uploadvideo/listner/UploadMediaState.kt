/*
 * Listener contract for upload progress, success and failure, each reported with the AttachedFile
 * concerned.
 */
package com.oblalin.aurora.sfcore.uploadvideo.listner

import com.oblalin.aurora.sfcore.model.feed.AttachedFile

interface UploadMediaState {
    fun updateMediaProgress(mediaFileItems: AttachedFile)
    fun uploadedFileSucessfully(mediaFileItems: AttachedFile)
    fun uploadFileFailed(mediaFileItems: AttachedFile)
}
