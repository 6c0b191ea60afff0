/*
 * RecyclerView row holder for FileListAdapter. It looks up the title, size, extension and tag
 * texts, both preview images, the favourite layout and the parent layout in the item view.
 * Building it also sets the adapter's context from the view and registers the holder as the row's
 * click listener.
 */
package app.feed.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import feed.attachment.FileListAdapter;

public final class FileViewHolder extends RecyclerView.ViewHolder
        implements
        View.OnClickListener {

    public final TextView titleText;
    public final LinearLayout parentLayout;
    public final ImageView previewImage;
    public final ImageView previewImageFile;
    public final RelativeLayout favoriteLayout;
    public final TextView tagText;
    public final TextView sizeText;
    public final TextView extensionText;

    public FileViewHolder(FileListAdapter fileListAdapter, View view) {
        super(view);

        view.setOnClickListener(this);
        // Each new holder overwrites the adapter's single context field with this view's context.
        fileListAdapter.context = view.getContext();
        titleText = view.findViewById(R.id.textViewTitlText);
        favoriteLayout = view.findViewById(R.id.rLayoutFavorite);
        tagText = view.findViewById(R.id.textvIewFileTag);
        sizeText = view.findViewById(R.id.textViewFileSize);
        extensionText = view.findViewById(R.id.fileExtension);
        // The favourite image is looked up but only kept in a local, so it is not reachable
        // through the holder.
        ImageView favouriteImage = view.findViewById(R.id.imageViewFavourite);
        previewImage = view.findViewById(R.id.imageFilePreview);
        previewImageFile = view.findViewById(R.id.imageFilePreview_file);
        parentLayout = view.findViewById(R.id.parentLayout);
        // The tag text starts hidden in every newly built row.
        tagText.setVisibility(View.GONE);
    }

	@Override
	public final void onClick(View v) {

	}
}
