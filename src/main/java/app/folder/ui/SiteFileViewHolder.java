/*
 * Finds the views of one site file row once, when the holder is made, so that the adapter can bind
 * text, icons and clicks through these fields. Making a holder also records the row's context on
 * the adapter.
 */
package app.folder.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

/**
 * Row holder of FileListAdapter's site variant (site_file_row or favourites_files_adapter_row).
 * The site file row has no parentLayout, so the whole row takes the clicks there.
 */
public final class SiteFileViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView fileTagView;
    public final TextView fileSizeView;
    public final TextView fileExtensionView;
    public final ImageView favouriteImage;
    public final View favouriteLayout;
    public final ImageView filePreviewImage;
    public final ImageView filePreviewFileImage;
    public final ImageView arrowImage;
    public final View parentLayout;

    public SiteFileViewHolder(FileListAdapter adapter, View view) {
        super(view);
        // Each new holder overwrites the adapter's context, so the adapter always holds the
        // context of the row created most recently.
        adapter.context = view.getContext();
        // findViewById returns null when the inflated layout lacks an id, and only parentLayout
        // gets a fallback, so any other field can be null in either of the two layouts.
        this.titleView = (TextView) view.findViewById(R.id.textViewTitlText);
        this.fileTagView = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.fileSizeView = (TextView) view.findViewById(R.id.textViewFileSize);
        this.fileExtensionView = (TextView) view.findViewById(R.id.fileExtension);
        this.favouriteImage = (ImageView) view.findViewById(R.id.imageViewFavourite);
        this.favouriteLayout = view.findViewById(R.id.rLayoutFavorite);
        this.filePreviewImage = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.filePreviewFileImage = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.arrowImage = (ImageView) view.findViewById(R.id.imgForwardArrow);
        View parent = view.findViewById(R.id.parentLayout);
        // Falling back to the root view means parentLayout is never null.
        this.parentLayout = parent != null ? parent : view;
    }
}
