/*
 * Backs a RecyclerView of attachment thumbnails, each overlaid with the upload status from its
 * FileUploadState. onCreateViewHolder creates an AttachmentPreviewViewHolder holding the item
 * views. onBindViewHolder loads the image with Glide and chooses which progress, retry and video
 * views to show. setItems and setAttachments replace the contents with either a full refresh or a
 * DiffUtil diff.
 */
package feed.attachment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.RecyclerViewDataAdapter$ImageCallBack;

import java.util.ArrayList;

import base.AppContext;
import app.diff.MixedItemDiffCallback;
import diffutil.DiffCalculator;

public final class AttachmentPreviewAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the first constructor becomes this field itself, so setAttachments clears
     * and refills the caller's list too; the second constructor starts with an empty list.
     */
    public ArrayList<FileUploadState> attachments = new ArrayList<>();

    public final RecyclerViewDataAdapter$ImageCallBack imageCallback;
    /**
     * Read by each view holder only when it is constructed, so a later change affects only holders
     * created afterwards.
     */
    public boolean landscapeMode = false;

    public AttachmentPreviewAdapter(RecyclerViewDataAdapter$ImageCallBack imageCallBack, ArrayList<FileUploadState> attachments) {
        this.attachments = attachments;
        this.imageCallback = imageCallBack;
    }

    public AttachmentPreviewAdapter(RecyclerViewDataAdapter$ImageCallBack imageCallBack) {
        this.imageCallback = imageCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_* attributes of the item's root view; the
        // holder sets its own layout params on tablets.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_feed_image_attachment_item, null);
        return new AttachmentPreviewViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AttachmentPreviewViewHolder holder = (AttachmentPreviewViewHolder) viewHolder;
        final FileUploadState file = attachments.get(position);
        if (file == null) return;

        // The thumbnail is loaded from the file's URL string on every bind, before any status
        // checks.
        com.bumptech.glide.Glide.with(AppContext.instance).load(Uri.parse(file.getUrl())).into(holder.thumbnail);

        // A failed upload hides all progress views here; the retry block further down then shows
        // the retry icon on a semi-transparent overlay.
        if (file.isUploadingFailed()) {
            holder.circularProgress.setVisibility(GONE);
            holder.progressLayout.setVisibility(GONE);
            holder.progressBar.setVisibility(GONE);
        } else {
            // Progress is truncated to an int, so 57.8 becomes 57.
            final int percent = (int) file.getProgress();
            // Uploaded files show no progress; only videos keep the overlay, with the video
            // gradient as its background.
            if (file.isUploaded()) {
                holder.circularProgress.setVisibility(GONE);
                if (file.isVideo()) {
                    holder.progressLayout.setVisibility(VISIBLE);
                    holder.progressLayout.setBackgroundResource(R.drawable.videoviewer_gradient);
                } else holder.progressLayout.setVisibility(GONE);

                holder.progressBar.setVisibility(GONE);
            } else if (percent == 100 && !file.isVideo()) {
                holder.circularProgress.setProgress(90);
                holder.circularProgress.setVisibility(VISIBLE);
                holder.progressLayout.setBackgroundColor(holder.progressLayout.getContext().getColor(R.color.semi_transparent));
                holder.progressLayout.setVisibility(VISIBLE);

                holder.progressBar.setVisibility(GONE);
            } else if (file.isUploadingStarted() && percent < 100) {
                // A started image still at 0% shows 10, so the ring visibly starts; videos show
                // their real value, 0 included.
                if (percent == 0 && !file.isVideo()) {
                    holder.circularProgress.setProgress(10);
                } else {

                    holder.circularProgress.setProgress(percent);
                }
                holder.circularProgress.setVisibility(VISIBLE);
                holder.progressLayout.setVisibility(VISIBLE);
                holder.progressLayout.setBackgroundColor(holder.progressLayout.getContext().getColor(R.color.semi_transparent));

                holder.progressBar.setVisibility(GONE);
            } else {
                holder.progressLayout.setVisibility(VISIBLE);
                holder.progressLayout.setBackgroundColor(holder.progressLayout.getContext().getColor(R.color.semi_transparent));
                holder.circularProgress.setVisibility(GONE);
                holder.progressBar.setVisibility(VISIBLE);
            }
        }

        // Runs after the status block, so a failed upload ends with the overlay visible even
        // though the block above hid it.
        if (file.isUploadingFailed()) {
            holder.retryImage.setVisibility(VISIBLE);
            holder.progressLayout.setVisibility(VISIBLE);
            holder.progressLayout.setBackgroundColor(holder.progressLayout.getContext().getColor(R.color.semi_transparent));
        } else {
            holder.retryImage.setVisibility(GONE);
        }

        if (file.isVideo()) {
            holder.videoIcon.setVisibility(VISIBLE);
        } else {
            holder.videoIcon.setVisibility(GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return attachments != null ? attachments.size() : 0;
    }

    public void setItems(ArrayList<FileUploadState> items) {
        // Changes are dispatched as a diff, so only the changed previews are rebound.
        setAttachments(items, false);
    }

    /**
     * notify true refreshes every row; false computes a diff and updates only the rows that
     * changed.
     */
    public void setAttachments(ArrayList<FileUploadState> newAttachments, boolean notify) {

        final ArrayList<FileUploadState> oldAttachments = attachments;


        if (notify) {
            oldAttachments.clear();
            oldAttachments.addAll(newAttachments);
            // refreshes every item
            notifyDataSetChanged();
        } else {
            // The diff must be computed before the list is cleared. oldAttachments is the same
            // object as attachments, so clearing first would make both sides of the comparison
            // identical.
            androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = DiffCalculator.calculateDiff(new MixedItemDiffCallback(newAttachments, oldAttachments, 13));

            oldAttachments.clear();
            oldAttachments.addAll(newAttachments);

            // Dispatched after the list holds the new items, so binds triggered by the updates
            // read the new contents.
            diffResult.dispatchUpdatesTo(this);
        }
    }
}
