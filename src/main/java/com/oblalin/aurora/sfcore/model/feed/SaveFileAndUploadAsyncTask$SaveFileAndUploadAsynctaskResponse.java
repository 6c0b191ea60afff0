/*
 * Callback pair for a save-and-upload task that hands back a File, its AttachedFile and a Uri, or
 * the AttachedFile alone.
 */
package com.oblalin.aurora.sfcore.model.feed;

import android.net.Uri;

import java.io.File;

public interface SaveFileAndUploadAsyncTask$SaveFileAndUploadAsynctaskResponse
{
    void processFinish(File p0, AttachedFile p1, Uri p2);

    void handleUnSupportedFile(AttachedFile p0);
}
