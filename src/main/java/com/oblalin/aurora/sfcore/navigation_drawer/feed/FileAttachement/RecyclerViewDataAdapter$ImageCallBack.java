/*
 * Callback for removing an image by position or retrying one by file path.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement;

public interface RecyclerViewDataAdapter$ImageCallBack {

    void removeImage(int position);

    void retryImage(String file_path);
}
