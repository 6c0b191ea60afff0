package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import app.feed.adapter.AttachedFilesAdapter;

/**
 * Holds the views of one attached-file row of the zeus screen; creating it hands the row's context
 * to the adapter, which binds with it.
 */
public final class FileRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView tagView;
    public final TextView sizeView;
    public final TextView extensionView;
    public final ImageView previewImage;
    public final ImageView previewFileImage;
    public final RelativeLayout favoriteLayout;
    public final RelativeLayout errorContainer;
    public final LinearLayout parentLayout;

    public FileRowViewHolder(AttachedFilesAdapter adapter, View view) {
        super(view);
        adapter.context = view.getContext();
        this.titleView = (TextView) view.findViewById(R.id.textViewTitlText);
        this.favoriteLayout = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
        this.errorContainer = (RelativeLayout) view.findViewById(R.id.errorLayout);
        this.tagView = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.sizeView = (TextView) view.findViewById(R.id.textViewFileSize);
        this.extensionView = (TextView) view.findViewById(R.id.fileExtension);
        this.previewImage = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.previewFileImage = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        // The tag starts hidden; binding shows it when a row has one.
        this.tagView.setVisibility(View.GONE);
    }
}
