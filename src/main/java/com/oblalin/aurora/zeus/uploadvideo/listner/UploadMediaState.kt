/*
 * Callback contract for one attached file's upload, reporting success, progress and failure with
 * the affected AttachedFile.
 */
package com.oblalin.aurora.zeus.uploadvideo.listner

import com.oblalin.aurora.zeus.model.feed.AttachedFile

public interface UploadMediaState {
    public abstract fun uploadedFileSucessfully(mediaFileItems: AttachedFile)
    public abstract fun updateMediaProgress( mediaFileItems: AttachedFile)
    public abstract fun uploadFileFailed(mediaFileItems: AttachedFile)
}
