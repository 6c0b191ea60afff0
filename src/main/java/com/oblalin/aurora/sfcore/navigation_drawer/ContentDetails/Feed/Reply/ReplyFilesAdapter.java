/*
 * Binds a list of FeedFile entries to RecyclerView rows: each non-null entry becomes a file row,
 * and each null entry becomes a progress row with its bar hidden. getItemViewType picks the kind
 * from the entry, and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills
 * the file row's extension badge, source tag and name from the file. The list is held by
 * reference, so later changes to it show once the adapter is notified.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.ProgressViewHolder;
import logging.ExceptionLogger;
import strings.StringUtils;
import utils.AppUtils;
import app.image2.ViewUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.model.feed.FeedFile;

import java.util.ArrayList;
import java.util.List;

public final class ReplyFilesAdapter extends RecyclerView.Adapter {
    public final List<FeedFile> items;
    public Context context;
    public boolean editable;

    public ReplyFilesAdapter(ArrayList fileItems, boolean isEditable) {
        this.editable = false;
        this.editable = isEditable;
        // The list is stored as given, not copied. A null list is allowed and counts as zero rows.
        this.items = fileItems;
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders other than FileItemViewHolder are cast to ProgressViewHolder, which holds
        // because onCreateViewHolder creates only these two kinds.
        if (holder instanceof FileItemViewHolder) {
            FileItemViewHolder fileItemViewHolder = (FileItemViewHolder) holder;
            TextView sizeText = fileItemViewHolder.sizeText;

            FeedFile file = items.get(position);
            if (file != null) {
                // The badge text comes from the file extension if non-empty, otherwise from the
                // type. The badge is hidden when both are null or empty.
                if (file.getFileExtension() != null && !file.getFileExtension().isEmpty()) {

                    fileItemViewHolder.previewImage.setVisibility(View.GONE);
                    fileItemViewHolder.previewFileImage.setVisibility(View.VISIBLE);
                    fileItemViewHolder.extensionText.setVisibility(View.VISIBLE);
                    fileItemViewHolder.extensionText.setText(StringUtils.formatExtension(file.getFileExtension()));
                } else if (file.getType() != null && !file.getType().isEmpty()) {

                    fileItemViewHolder.previewImage.setVisibility(View.GONE);
                    fileItemViewHolder.previewFileImage.setVisibility(View.VISIBLE);
                    fileItemViewHolder.extensionText.setVisibility(View.VISIBLE);
                    fileItemViewHolder.extensionText.setText(StringUtils.formatExtension(file.getType()));
                } else {

                    fileItemViewHolder.extensionText.setVisibility(View.GONE);
                }


                // An empty source label for the provider hides the tag rather than showing a blank
                // one.
                String sourceLabel = AppUtils.getSearchSourceLabel(file.getProvider());

                if (!sourceLabel.isEmpty()) {

                    fileItemViewHolder.tagText.setText(sourceLabel);
                    fileItemViewHolder.tagText.setVisibility(View.VISIBLE);
                } else {

                    fileItemViewHolder.tagText.setVisibility(View.GONE);
                }

                fileItemViewHolder.nameText.setVisibility(View.VISIBLE);
                // The name takes precedence over the title. The view is made visible first, so a
                // recycled row that was hidden for an earlier file shows again.
                if (file.getName() != null && !file.getName().isEmpty()) {

                    fileItemViewHolder.nameText.setText(file.getName());
                } else if (file.getTitle() != null && !file.getTitle().isEmpty()) {

                    fileItemViewHolder.nameText.setText(file.getTitle());
                } else {

                    // Hidden when the file has neither a name nor a title.
                    fileItemViewHolder.nameText.setVisibility(View.GONE);
                }

                // A NullPointerException raised while reading or formatting the size is printed
                // and logged, and it hides the size text instead of stopping the bind.
                try {
                    if (file.getSize() > 0) {

                        sizeText.setVisibility(View.VISIBLE);
                        sizeText.setText(ViewUtils.asString(AppUtils.formatFileSizeDecimal(file.getSize())));
                    } else {
                        sizeText.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {

                    e.printStackTrace();
                    sizeText.setVisibility(View.GONE);
                    ExceptionLogger.logException(e);
                }

                // Clicks on parentLayout go to a ReplyClickListener built with kind 0, this
                // adapter, the file and the holder. A fresh listener is made on every bind.
                ReplyClickListener clickListener = new ReplyClickListener(0, this, file, holder);
                fileItemViewHolder.parentLayout.setOnClickListener(clickListener);

                sizeText.setVisibility(View.GONE);

                fileItemViewHolder.favoriteLayout.setVisibility(View.GONE);
            }
        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;

            progressViewHolder.progressBar.setVisibility(View.GONE);

        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Type 0 inflates the file row and wraps it in FileItemViewHolder, which also sets this
        // adapter's context; every other type gets the progress layout.
        if (viewType == 0) {
            View view = androidx.fragment.app.r_2.c(parent, R.layout.sf_files_adapter_feed_reply, parent, false);
            viewHolder = new FileItemViewHolder(this, view);
        } else {
            View view = androidx.fragment.app.r_2.c(parent, R.layout.sf_item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return  viewHolder;

    }

    @Override
    public final int getItemViewType(int position) {
        List list = this.items;
        // Example: for the list [fileA, null], positions 0 and 1 give types 0 and 1, so a file row
        // is followed by a progress row. A null or empty list never reaches here with a position,
        // because getItemCount returns 0.
        return list != null && list.size() > 0 && list.get(position) != null ? 0 : 1;
    }


}
