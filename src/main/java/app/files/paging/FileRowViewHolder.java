/*
 * Holds the views of one file row, looked up by id once when the row is created, so binding needs
 * no further lookups. The constructor also stores the row's context into the adapter, and the
 * adapter later uses it when building thumbnail requests. The row starts with the file tag hidden.
 */
package app.files.paging;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FileRowViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final RelativeLayout favoriteLayout;
    public final TextView fileTag;
    public final TextView fileSize;
    public final TextView fileExtension;
    public final ImageView filePreview;
    public final ImageView filePreviewFile;
    public final LinearLayout parentLayout;

    public FileRowViewHolder(FileListingAdapter fileListingAdapter, View view) {
        super(view);
        // Each new row overwrites the adapter's context field. The adapter relies on this having
        // happened before any row is bound.
        fileListingAdapter.context =view.getContext();

        this.title = (TextView) view.findViewById(R.id.textViewTitlText);
        this.favoriteLayout = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);

        this.fileTag = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.fileSize = (TextView) view.findViewById(R.id.textViewFileSize);
        this.fileExtension = (TextView) view.findViewById(R.id.fileExtension);
        ImageView imageViewImage = (ImageView) view.findViewById(R.id.imageViewFavourite);
        this.filePreview = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.filePreviewFile = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        // Hidden at creation. The adapter also hides it again on every bind.
        this.fileTag.setVisibility(View.GONE);
    }
}
