/*
 * Holds the views of one file row of ReplyFilesAdapter, looked up once from the inflated row so
 * that each bind only sets text and visibility.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FileItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final RelativeLayout favoriteLayout;
    public final TextView tagText;
    public final TextView sizeText;
    public final ImageView previewImage;
    public final ImageView previewFileImage;
    public final LinearLayout parentLayout;
    public final TextView extensionText;

    public FileItemViewHolder(ReplyFilesAdapter adapter, View view) {
        super(view);
        // The whole row reports clicks to this holder's onClick, while the adapter separately puts
        // a listener on parentLayout during each bind.
        view.setOnClickListener(this);
        // Each new holder overwrites the adapter's context with its own row's context, so the
        // adapter has a context only after its first holder exists.
        adapter.context = view.getContext();
        this.nameText = view.findViewById(R.id.textViewTitlText);
        this.favoriteLayout = view.findViewById(R.id.rLayoutFavorite);
        this.tagText = view.findViewById(R.id.textvIewFileTag);
        this.sizeText = view.findViewById(R.id.textViewFileSize);
        this.extensionText = view.findViewById(R.id.fileExtension);
        ImageView fileImageIcon = view.findViewById(R.id.imageViewFavourite);
        this.previewImage = view.findViewById(R.id.imageFilePreview);
        this.previewFileImage = view.findViewById(R.id.imageFilePreview_file);
        this.parentLayout = view.findViewById(R.id.parentLayout);
    }

    @Override
    public final void onClick(View view) {

    }
}
