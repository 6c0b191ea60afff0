/*
 * Holds the views of one file row that FileListAdapter creates for its first variant, and
 * onBindViewHolder there fills them in. The constructor registers the holder as the row's click
 * listener and writes the row's context into the adapter's context field. It then looks up the
 * title, tag, size, extension, favourite, preview, arrow and parent views, and hides the tag view
 * from the start.
 */
package feed.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FavouriteFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView tagView;
    public final TextView sizeView;
    public final TextView extensionView;
    public final ImageView favouriteImage;
    public final ImageView previewImage;
    public final ImageView previewFileImage;
    public final ImageView arrowImage;
    public final LinearLayout parentLayout;

    public FavouriteFileViewHolder(FileListAdapter fileListAdapter, View view) {
        super(view);
        view.setOnClickListener(this);
        // This is where the adapter's context field gets its value. onBindViewHolder reads it for
        // colours, the theme and the folder drawable, so a holder has to exist before any such
        // bind.
        fileListAdapter.context = view.getContext();
        this.titleView = (TextView) view.findViewById(R.id.textViewTitlText);
        RelativeLayout favoriteLayout = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
        this.tagView = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.sizeView = (TextView) view.findViewById(R.id.textViewFileSize);
        this.extensionView = (TextView) view.findViewById(R.id.fileExtension);
        this.favouriteImage = (ImageView) view.findViewById(R.id.imageViewFavourite);
        this.previewImage = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.previewFileImage = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.arrowImage = (ImageView) view.findViewById(R.id.imgArrow);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        this.tagView.setVisibility(View.GONE);
    }

    /**
     * Row taps do nothing here. The adapter attaches its own listener to parentLayout on each
     * bind.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
