/*
 * Click handler for a FeedImageViewHolder row whose constructor int picks the action. Kind 0 asks
 * the adapter's callback to remove the image at this row's position. Any other kind, only while
 * the network is available, asks the callback to retry the item identified by its unique id.
 */
package app.feed.attachment;

import android.view.View;

import com.oblalin.aurora.zeus.model.feed.UploadItem;

import util.AppUtils;

public final class ImageActionListener implements View.OnClickListener {
    public final int kind;
    public final FeedImageViewHolder adapter;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The adapter position can be -1 during layout changes; such taps are ignored.
                int removed = adapter.getAdapterPosition();
                if (removed == -1) {
                    break;
                }
                adapter.adapter.callback.removeImage(removed);
                break;
            default:
                // Offline, a retry tap does nothing.
                if (AppUtils.isNetworkAvailable()) {
                    FeedImageAdapter feedImageAdapter = adapter.adapter;
                    int position = adapter.getAdapterPosition();
                    if (position == -1) {
                        break;
                    }
                    // Items must be UploadItem objects, or this cast throws ClassCastException.
                    feedImageAdapter.callback.retryImage(((UploadItem) feedImageAdapter.items.get(position)).getUniqueId());
                    break;
                }
                break;
        }
    }

    public ImageActionListener(FeedImageViewHolder feedImageViewHolder, int it) {
        this.kind = it;
        this.adapter = feedImageViewHolder;
    }
}
