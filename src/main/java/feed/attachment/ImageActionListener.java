/*
 * Handles taps on one attachment preview tile, with the action code picking the behaviour. Code 0
 * asks the adapter's image callback to remove the tile at the holder's position. Any other code
 * asks it to retry that attachment by its unique id, but only while the network is available.
 */
package feed.attachment;

import android.view.View;

import app.util.AppUtils;

import com.oblalin.aurora.sfcore.model.feed.FileUploadState;

public final class ImageActionListener implements View.OnClickListener {
    public final int action;
    public final AttachmentPreviewViewHolder holder;

    public ImageActionListener(AttachmentPreviewViewHolder attachmentPreviewViewHolder, int i) {
        this.action = i;
        this.holder = attachmentPreviewViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AttachmentPreviewViewHolder attachmentPreviewViewHolder = this.holder;
        switch (action) {
            case 0:
                // The position is read at click time, so it reflects moves since binding. A holder
                // no longer bound gives -1.
                attachmentPreviewViewHolder.adapter.imageCallback.removeImage(attachmentPreviewViewHolder.getBindingAdapterPosition());
                return;
            default:
                if (AppUtils.isNetworkAvailable()) {
                    AttachmentPreviewAdapter adapter = attachmentPreviewViewHolder.adapter;
                    adapter.imageCallback.retryImage(adapter.attachments.get(attachmentPreviewViewHolder.getBindingAdapterPosition()).getUniqueId());
                }
                return;
        }
    }
}
