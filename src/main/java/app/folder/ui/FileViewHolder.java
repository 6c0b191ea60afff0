/*
 * Holds the views of one file row for FileListAdapter, found by id once when the holder is built
 * so that each bind can reuse them.
 */
package app.folder.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView fileTagView;

    public final TextView fileSizeView;
    public final TextView fileExtensionView;
    public final ImageView favouriteImage;
    public final ImageView filePreviewImage;
    public final ImageView filePreviewFileImage;
    public final ImageView arrowImage;
    /**
     * The adapter attaches its row click listener to this layout.
     */
    public final LinearLayout parentLayout;



    /**
     * Besides finding the views, this constructor writes the row view's context into the adapter's
     * context field, which the adapter's bind code needs for folder icons and image
     * transformations; creating a holder is what makes that field usable.
     */
    public FileViewHolder(FileListAdapter adapter, View view) {
        super(view);
        RelativeLayout relativeLayout;
        view.setOnClickListener(this);
        adapter.context = view.getContext();
        this.titleView = (TextView) view.findViewById(R.id.textViewTitlText);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
        this.fileTagView = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.fileSizeView = (TextView) view.findViewById(R.id.textViewFileSize);
        this.fileExtensionView = (TextView) view.findViewById(R.id.fileExtension);
        this.favouriteImage = (ImageView) view.findViewById(R.id.imageViewFavourite);
        this.filePreviewImage = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.filePreviewFileImage = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.arrowImage = (ImageView) view.findViewById(R.id.imgArrow);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        // The tag label starts hidden, and the adapter hides it again on each bind.
        this.fileTagView.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
    }

}
