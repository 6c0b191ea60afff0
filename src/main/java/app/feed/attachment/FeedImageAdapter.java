/*
 * Shows upload attachments as preview tiles in a RecyclerView and keeps each tile's overlays in
 * step with its upload state. onCreateViewHolder() builds a FeedImageViewHolder, which reads
 * useLandscapeLayout once, so that flag must be set before any holders are made.
 * onBindViewHolder() loads the preview with Glide and then chooses which of the progress ring,
 * loading bar, overlay, retry icon and video icon are visible. updateItems() replaces the list
 * contents, either with a full refresh or through a computed diff.
 */
package app.feed.attachment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.bumptech.glide.Glide;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.model.feed.UploadItem;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.RecyclerViewDataAdapter$ImageCallBack;

import adapters.MultiTypeDiffCallback;
import base.AppContext;
import strings.StringUtils;

import java.util.ArrayList;

public final class FeedImageAdapter extends RecyclerView.Adapter {
    /**
     * The list is raw and unchecked; onBindViewHolder() casts each entry to UploadItem.
     */
    public ArrayList items = new ArrayList();
    /**
     * Read only in the FeedImageViewHolder constructor, so changing it affects holders created
     * afterwards, not ones that already exist.
     */
    public boolean useLandscapeLayout = false;
    public final RecyclerViewDataAdapter$ImageCallBack callback;

    public FeedImageAdapter(RecyclerViewDataAdapter$ImageCallBack reference) {
        this.callback = reference;
    }

    /**
     * Keeps the caller's list object itself, so later updateItems() calls clear and refill that
     * same list.
     */
    public FeedImageAdapter(RecyclerViewDataAdapter$ImageCallBack reference, ArrayList items) {
        super();
        this.items = items;
        callback = reference;
    }

    @Override
    public final int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder feedImageViewHolder, int position) {
        FeedImageViewHolder feedImageViewHolder2 = (FeedImageViewHolder) feedImageViewHolder;
        // A null entry binds nothing, which leaves the recycled holder's views as they were.
        UploadItem uploadItem = (UploadItem) items.get(position);
        if (uploadItem != null) {
            Glide.with(AppContext.context).load(Uri.parse(uploadItem.getUrl())).into(feedImageViewHolder2.previewImage);
            if (!uploadItem.isUploadingFailed()) {
                // Truncated to int, so 99.9 becomes 99 and stays in the in-progress branch, while
                // 100.4 becomes 100.
                int progressInt = (int) uploadItem.getProgress();

                // Branches are tested in order: uploaded first, then a non-video at exactly 100
                // that is not yet marked uploaded, then a started upload below 100, and anything
                // else gets the indeterminate loading bar.
                if (uploadItem.isUploaded()) {
                    feedImageViewHolder2.circularProgress.setVisibility(View.GONE);
                    if (uploadItem.isVideo()) {
                        feedImageViewHolder2.progressLayout.setVisibility(View.VISIBLE);
                        // Uploaded videos keep the overlay visible, with a gradient background
                        // instead of the translucent color.
                        feedImageViewHolder2.progressLayout.setBackgroundResource(R.drawable.videoviewer_gradient);
                    } else
                        feedImageViewHolder2.progressLayout.setVisibility(View.GONE);
                    feedImageViewHolder2.loadingBar.setVisibility(View.GONE);
                } else if (progressInt == 100 && !uploadItem.isVideo()) {
                    // Shown at 90 rather than 100 while isUploaded() is still false; a video at
                    // 100 skips this branch, fails progressInt < 100, and lands in the last
                    // branch.
                    feedImageViewHolder2.circularProgress.setProgress(90);
                    feedImageViewHolder2.circularProgress.setVisibility(View.VISIBLE);
                    feedImageViewHolder2.progressLayout.setBackgroundColor(feedImageViewHolder2.progressLayout.getContext().getColor(R.color.semi_transparent));
                    feedImageViewHolder2.progressLayout.setVisibility(View.VISIBLE);
                    feedImageViewHolder2.loadingBar.setVisibility(View.GONE);
                } else if (uploadItem.isUploadingStarted() && progressInt < 100) {
                    // Non-video uploads that have not reported progress yet start at 10%
                    if (progressInt == 0 && !uploadItem.isVideo())
                         feedImageViewHolder2.circularProgress.setProgress(10);
                    else
                         feedImageViewHolder2.circularProgress.setProgress(progressInt);
                    feedImageViewHolder2.circularProgress.setVisibility(View.VISIBLE);
                    feedImageViewHolder2.progressLayout.setVisibility(View.VISIBLE);
                    feedImageViewHolder2.progressLayout.setBackgroundColor(feedImageViewHolder2.progressLayout.getContext().getColor(R.color.semi_transparent));
                    feedImageViewHolder2.loadingBar.setVisibility(View.GONE);
                } else {
                    // Reached when the upload has not started, when progressInt is above 100, or
                    // for a video at exactly 100 that is not yet uploaded.
                    feedImageViewHolder2.progressLayout.setVisibility(View.VISIBLE);
                    feedImageViewHolder2.progressLayout.setBackgroundColor(feedImageViewHolder2.progressLayout.getContext().getColor(R.color.semi_transparent));
                    feedImageViewHolder2.circularProgress.setVisibility(View.GONE);
                    feedImageViewHolder2.loadingBar.setVisibility(View.VISIBLE);
                }
            } else {
                // A failed upload hides every progress view here; the block below then brings back
                // the overlay together with the retry icon.
                feedImageViewHolder2.circularProgress.setVisibility(View.GONE);
                feedImageViewHolder2.progressLayout.setVisibility(View.GONE);
                feedImageViewHolder2.loadingBar.setVisibility(View.GONE);
            }

            if (uploadItem.isUploadingFailed()) {
                feedImageViewHolder2.retryImage.setVisibility(View.VISIBLE);
                feedImageViewHolder2.progressLayout.setVisibility(View.VISIBLE);
                feedImageViewHolder2.progressLayout.setBackgroundColor(feedImageViewHolder2.progressLayout.getContext().getColor(R.color.semi_transparent));
            } else
                feedImageViewHolder2.retryImage.setVisibility(View.GONE);

            //Is it a video?
            if (uploadItem.isVideo())
                feedImageViewHolder2.videoIcon.setVisibility(View.VISIBLE);
            else
                feedImageViewHolder2.videoIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes this adapter so the holder can read useLandscapeLayout while it sizes its views.
        return new FeedImageViewHolder(this, (LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_image_attachment_item, null)));
    }

    /**
     * When animator is true, the whole list is swapped and redrawn at once; otherwise a diff
     * between the new list and the current contents drives item-level notifications. list must be
     * a different object from items, because items.clear() runs before items.addAll(list).
     */
    public final void updateItems(ArrayList list, boolean animator) {
        // The list can be null if the second constructor got null; getItemCount() treats that as
        // empty, and here it is recreated so clear() and addAll() have a target.
        if (items == null) {
            items = new ArrayList();
        }
        if(animator) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            // Computed before items is cleared, while it still holds the old entries;
            // dispatchUpdatesTo() runs after the refill, so the adapter already reports the new
            // size when notified.
            androidx.recyclerview.widget.DiffUtil.DiffResult result = StringUtils.calculateDiff(new MultiTypeDiffCallback(list, items, 3));
            items.clear();
            items.addAll(list);
            result.dispatchUpdatesTo(this);
        }
    }

}
