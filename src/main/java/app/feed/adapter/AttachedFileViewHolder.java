/*
 * Holds the views of one attached-file row, looked up by id once in the constructor, and handles
 * clicks on the row and on its error area. Construction also hides the file tag text and copies
 * the row's context into the adapter. onClick acts only for the error area: it casts the adapter's
 * activity and looks up the bound item's unique id by the holder's current position.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

import files.FileItem2;

public final class AttachedFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView previewImage;
    public final LinearLayout parentLayout;
    public final ImageView filePreviewImage;
    public final TextView titleText;
    public final TextView fileSizeText;
    public final TextView fileExtensionText;
    public final RelativeLayout favoriteLayout;
    public final TextView fileTagText;
    public final RelativeLayout errorLayout;
    public final AttachedFilesAdapter adapter;

    public AttachedFileViewHolder(AttachedFilesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The row and the error area both report to onClick, which tells them apart by view id;
        // row clicks do nothing there.
        view.setOnClickListener(this);
        // Each new holder overwrites the adapter's context, so the adapter ends up with the
        // context of the newest row.
        adapter.context = view.getContext();
        this.titleText = (TextView) view.findViewById(R.id.textViewTitlText);
        this.favoriteLayout = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
        this.errorLayout = (RelativeLayout) view.findViewById(R.id.errorLayout);
        this.fileTagText = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.fileSizeText = (TextView) view.findViewById(R.id.textViewFileSize);
        this.fileExtensionText = (TextView) view.findViewById(R.id.fileExtension);
        ImageView favouriteImage = (ImageView) view.findViewById(R.id.imageViewFavourite);
        this.previewImage = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.filePreviewImage = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        this.fileTagText.setVisibility(View.GONE);
        this.errorLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.errorLayout) {
            AttachedFilesAdapter adapter = this.adapter;
            // adapter.activity must be an AttachedFiles_Activity here, or the cast throws
            // ClassCastException.
            AttachedFiles_Activity activity = (AttachedFiles_Activity) adapter.activity;
            ((FileItem2) adapter.items.get(this.getBindingAdapterPosition())).getUniqueId();
            this.getBindingAdapterPosition();
        }
    }
}
