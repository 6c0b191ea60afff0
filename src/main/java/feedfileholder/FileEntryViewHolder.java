package feedfileholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import feedfiles.FilesAdapter;

/**
 * Holder for one file row of the files_adapter_feed layout (the zeus file list of FilesAdapter);
 * the views are looked up once here so binding does not repeat findViewById.
 */
public final class FileEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleText;
    public final TextView fileSizeText;
    public final TextView fileTagText;
    public final TextView fileExtensionText;
    public final ImageView filePreviewImage;
    public final ImageView fileIconImage;
    public final LinearLayout parentLayout;
    public final RelativeLayout favoriteLayout;

    public FileEntryViewHolder(FilesAdapter adapter, View view) {
        super(view);
        view.setOnClickListener(this);
        // Each new holder hands its row's context to the adapter, which reads it while binding.
        adapter.context = view.getContext();
        this.titleText = (TextView) view.findViewById(R.id.textViewTitlText);
        this.favoriteLayout = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
        this.fileTagText = (TextView) view.findViewById(R.id.textvIewFileTag);
        this.fileSizeText = (TextView) view.findViewById(R.id.textViewFileSize);
        this.fileExtensionText = (TextView) view.findViewById(R.id.fileExtension);
        this.filePreviewImage = (ImageView) view.findViewById(R.id.imageFilePreview);
        this.fileIconImage = (ImageView) view.findViewById(R.id.imageFilePreview_file);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
    }

    /** Row clicks go through the listener set on parentLayout while binding. */
    @Override
    public void onClick(View view) {
    }
}
