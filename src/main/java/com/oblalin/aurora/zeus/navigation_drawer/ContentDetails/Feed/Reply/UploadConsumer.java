/*
 * Receives a prepared File for one attachment and starts its upload, on a reply fragment for kind
 * 0 or on a post-writing activity for other kinds. Before the upload it marks the matching upload
 * row as started with zero progress, so the list redraws.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import com.oblalin.aurora.zeus.model.feed.AttachedFile;
import com.oblalin.aurora.zeus.model.feed.UploadItem;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class UploadConsumer implements Consumer {

    public final int kind;

    /**
     * The reply fragment for kind 0 and the WritePostActivity for the rest; it is cast again on
     * each call.
     */
    public final Object host;

    /**
     * Its unique id finds the upload row; for the post screen it is converted with
     * AttachmentObserver.toCoreAttachment before the upload.
     */
    public final AttachedFile item;

    public UploadConsumer(Object fragment, AttachedFile item, int localKind) {
        this.kind = localKind;
        this.host = fragment;
        this.item = item;
    }

    public final void startFileUpload(File file) {
        switch (this.kind) {
            case 0:
                int j = 0;
                    ReplyFragment fragment = (ReplyFragment) host;
                    // Rows are matched by unique id ignoring case and only the first match is
                    // marked, so "A.jpg12" and "a.jpg12" count as the same row.
                    while (j < fragment.getUploadItems().size()) {

                        if (fragment.getUploadItems().get(j).getUniqueId().equalsIgnoreCase(item.getUniqueId())) {
                            UploadItem item2 = fragment.getUploadItems().get(j);
                            item2.setUploadingStarted(true);
                            item2.setProgress(0.0f);
                            fragment.getUploadItems().set(j, item2);
                            fragment.getUploadItemsAdapter().notifyDataSetChanged();
                            break;
                        }
                        j++;
                    }
                    // The upload starts even when no row matched the id.
                    fragment.uploadAttachmentViewModel.buildFileParams(file, item, fragment.isSiteFeed());
                    return;
            default:
                int k = 0;
                WritePostActivity fragment2 = (WritePostActivity) host;
                // Same first-match rule on uploadStates, comparing ids ignoring case.
                while (k < fragment2.uploadStates.size()) {
                    if (fragment2.uploadStates.get(k).getUniqueId().equalsIgnoreCase(item.getUniqueId())) {
                        FileUploadState item3 = fragment2.uploadStates.get(k);
                        item3.setUploadingStarted(true);
                        item3.setProgress(0.0f);
                        fragment2.uploadStates.set(k, item3);
                        fragment2.attachmentAdapter.notifyDataSetChanged();
                        break;
                    }
                    k++;
                }
                // As in the reply branch, the upload is started whether or not a row was found.
                fragment2.uploadViewModel.uploadAttachment(file, AttachmentObserver.toCoreAttachment(item));
        }
    }

    @Override
    public final void accept(Object value) {
        // Both kinds take the same path here; the value must be a File or the cast fails.
        switch (this.kind) {
            case 0:
                startFileUpload((File) value);
                return;
            default:
                startFileUpload((File) value);
        }
    }
}
