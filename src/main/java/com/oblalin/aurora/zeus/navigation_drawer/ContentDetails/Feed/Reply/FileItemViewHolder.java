/*
 * Looks up and holds the views of one file row for a FilesAdapter so binding code can reach them
 * without repeated findViewById calls. The constructor also registers the holder as the row's
 * click listener. It writes the row's Context into the adapter, so the adapter's context comes
 * from the most recently created holder.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import feedfiles.FilesAdapter;

public final class FileItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleText;
    public final RelativeLayout favoriteLayout;
    public final TextView tagText;
    public final TextView extensionText;
    public final TextView sizeText;
    public final ImageView previewImage;
    public final ImageView previewFileImage;
    public final LinearLayout parentLayout;

    public FileItemViewHolder(FilesAdapter adapter, View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // Runs for each new holder, overwriting adapter.context with the same kind of row Context
        // each time.
        adapter.context = itemView.getContext();
        titleText = itemView.findViewById(R.id.textViewTitlText);
        favoriteLayout = itemView.findViewById(R.id.rLayoutFavorite);
        tagText = itemView.findViewById(R.id.textvIewFileTag);
        sizeText = itemView.findViewById(R.id.textViewFileSize);
        extensionText = itemView.findViewById(R.id.fileExtension);
        // This image is looked up but kept only as a local, so it is not reachable after
        // construction.
        ImageView favouriteImage = itemView.findViewById(R.id.imageViewFavourite);
        previewImage = itemView.findViewById(R.id.imageFilePreview);
        previewFileImage = itemView.findViewById(R.id.imageFilePreview_file);
        parentLayout = itemView.findViewById(R.id.parentLayout);
    }

    @Override
    public void onClick(View v) {

    }
}
