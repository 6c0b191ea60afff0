/*
 * RecyclerView row holder for one file entry in FilesAdapter's type 0 list. It looks up the title,
 * size, tag and extension texts, the preview and icon images, the parent row and the favorite area
 * once, so onBindViewHolder can fill them by field. The constructor also writes the row's Context
 * into the adapter's context field, which the binder uses for string resources. The holder
 * registers itself as the row's click listener, while the adapter attaches its own listener to
 * parentLayout.
 */
package feedfiles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleText;
    public final TextView fileSizeText;
    public final TextView fileTagText;
    public final TextView fileExtensionText;
    public final ImageView filePreviewImage;
    public final ImageView fileIconImage;
    public final LinearLayout parentLayout;
    public final RelativeLayout favoriteLayout;

    /**
     * The view must come from a layout holding each id below; a missing id leaves that field null,
     * and a view of another class throws ClassCastException.
     */
    public FileViewHolder(FilesAdapter adapter, View view) {
        super(view);
        view.setOnClickListener(this);
        Context context = view.getContext();
        // Each holder created overwrites the adapter's context; onBindViewHolder reads it for the
        // file_no_longer_available text.
        adapter.context = context;
        this.titleText = (TextView) view.findViewById(R.id.textViewTitlText);
        this.favoriteLayout = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
        this.fileTagText = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.fileSizeText = (TextView) view.findViewById(R.id.textViewFileSize);
        this.fileExtensionText = (TextView) view.findViewById(R.id.fileExtension);
        view.findViewById(R.id.imageViewFavourite);
        this.filePreviewImage = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.fileIconImage = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
    }

    /**
     * Empty body: row clicks are handled by the listener FilesAdapter sets on parentLayout.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
