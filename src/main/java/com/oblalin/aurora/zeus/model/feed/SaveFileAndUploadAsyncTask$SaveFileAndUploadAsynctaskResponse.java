/*
 * A callback with two hooks: one receives a File, an AttachedFile and a Uri; the other receives
 * only an AttachedFile.
 */
package com.oblalin.aurora.zeus.model.feed;

import android.net.Uri;

import java.io.File;

public interface SaveFileAndUploadAsyncTask$SaveFileAndUploadAsynctaskResponse
{
    void processFinish(final File p0, final AttachedFile p1, final Uri p2);
    
    void handleUnSupportedFile(final AttachedFile p0);
}
