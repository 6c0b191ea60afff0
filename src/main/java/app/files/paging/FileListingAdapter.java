/*
 * RecyclerView adapter over a list of DriveItem entries in which a null entry stands for a loading
 * row. getItemViewType returns 0 for a real item and 1 for a null one. onCreateViewHolder turns
 * type 0 into a FileRowViewHolder and any other type into a ProgressViewHolder, and
 * onBindViewHolder fills each kind. A file row shows a thumbnail when the item is an image with a
 * thumbnail URL and the network is up; otherwise it shows a generic icon with an extension or type
 * label, then the title and size. The refresh listeners in this package set showProgress to turn
 * the loading row's bar on.
 */
package app.files.paging;

import app.util.ErrorReporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.List;

import util.AppUtils;
import app.core.BitmapCache;
import app.data.drive.DriveItem;
import app.image2.ViewUtils;
import app.imageload.PicassoRequest;
import app.crash.CrashReporter;
import base.AppContext;
import app.common.ProgressViewHolder;
import app.di.ComponentBuilder;
import app.di.Injector;
import strings.StringUtils;

public final class FileListingAdapter extends RecyclerView.Adapter {

    public RestAPIInterface apiService;
    public final List items;
    /**
     * Null until the first FileRowViewHolder is created, because that constructor assigns it.
     * Holders are created before they are bound, so it is set whenever a row reaches the thumbnail
     * branch.
     */
    public Context context;
    /**
     * Read only when binding a progress row. When it is true and the network is available, that
     * row shows an indeterminate bar; otherwise the bar is hidden.
     */
    public boolean showProgress = false;


    public FileListingAdapter(List list) {


        Context context = AppContext.context;
        // Fails fast with IllegalArgumentException when the app-wide context has not been set yet.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Only the application context is kept, not the possibly shorter-lived context stored in
        // AppContext.
        context = context.getApplicationContext();


        x okHttpDownloader = new x(AppUtils.createOkHttpClient());
        BitmapCache bitmapCache = new BitmapCache(context, 2);
        f0_2 executorService = new f0_2();
        RequestTransformer imageTransformer = RequestTransformer.IDENTITY;
        k0_2 stats = new k0_2(bitmapCache);

        k_2 dispatcher = new k_2(context, executorService, c0_2.m,  okHttpDownloader,  bitmapCache,  stats);
        Picasso picasso = new c0_2(context, dispatcher, bitmapCache, null, imageTransformer,  stats);
        picasso.shutdown();

        // Runs injection on this adapter, which is the only assignment of apiService shown.
        ComponentBuilder builder = Injector.builder();
        builder.module = new retrofit2.a_2();
        builder.build().inject(this);


        this.items = list;
        SharedPreferences sharedPreferences = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("getNextPageTokenSearchFile", "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder feedViewHolderBase, int i) {
        // Any holder that is not a file row is cast to ProgressViewHolder. onCreateViewHolder
        // creates only these two kinds.
        if (feedViewHolderBase instanceof FileRowViewHolder) {
            FileRowViewHolder fileRowViewHolder = (FileRowViewHolder) feedViewHolderBase;
            TextView textView = fileRowViewHolder.fileSize;
            // The tag is hidden on every bind, not just at creation, because recycled rows reuse
            // their views.
            fileRowViewHolder.fileTag.setVisibility(View.GONE);
            DriveItem driveItem = (DriveItem) this.items.get(i);
            // A null item leaves the row exactly as it was last bound.
            if (driveItem != null) {
                // The thumbnail branch needs all of these: the item is an image, the network is
                // up, and the thumbnail URL is non-null and non-empty. For example, an image item
                // while offline falls through to the icon-and-label branch.
                if (!driveItem.getIsImage() ||
                        !AppUtils.isNetworkAvailable() || driveItem.getThumbnailImg() == null ||
                        driveItem.getThumbnailImg().isEmpty()) {
                    // The file extension is preferred, and the type is the fallback label; when
                    // both are empty the label is hidden and the generic file preview is shown.
                    if (!AppUtils.isValidString(driveItem.getFileExtension())) {
                        if (driveItem.getType() == null || driveItem.getType().isEmpty()) {
                            fileRowViewHolder.filePreview.setVisibility(View.GONE);
                            fileRowViewHolder.filePreviewFile.setVisibility(View.VISIBLE);
                            fileRowViewHolder.fileExtension.setVisibility(View.GONE);
                        } else {
                            fileRowViewHolder.filePreview.setVisibility(View.GONE);
                            fileRowViewHolder.filePreviewFile.setVisibility(View.VISIBLE);
                            fileRowViewHolder.fileExtension.setVisibility(View.VISIBLE);
                            fileRowViewHolder.fileExtension.setText(StringUtils.toLabel(driveItem.getType()));
                        }
                    } else {
                        fileRowViewHolder.filePreview.setVisibility(View.GONE);
                        fileRowViewHolder.filePreviewFile.setVisibility(View.VISIBLE);
                        fileRowViewHolder.fileExtension.setVisibility(View.VISIBLE);
                        fileRowViewHolder.fileExtension.setText(StringUtils.toLabel(driveItem.getFileExtension()));
                    }
                } else {

                    // Image branch: the preview view is shown and the generic icon and label are
                    // hidden before the thumbnail request is built.
                    fileRowViewHolder.filePreview.setVisibility(View.VISIBLE);
                    fileRowViewHolder.filePreviewFile.setVisibility(View.GONE);
                    fileRowViewHolder.fileExtension.setVisibility(View.GONE);

                    PicassoRequest picassoRequest = new PicassoRequest(driveItem.getThumbnailImg(), fileRowViewHolder.filePreview, 2);
                    picassoRequest.resourceId = R.drawable.file_small;
                    // this.context was filled in by FileRowViewHolder's constructor when this row
                    // was created.
                    picassoRequest.transformation = AppUtils.buildChipDrawable(this.context);
                    r_2.A(picassoRequest);


                }
                // Views are recycled, so the title is shown again for an item that has one.
                if (driveItem.getTitle() == null || driveItem.getTitle().isEmpty()) {
                    fileRowViewHolder.title.setVisibility(View.GONE);
                } else {
                    fileRowViewHolder.title.setText(driveItem.getTitle());
                    fileRowViewHolder.title.setVisibility(View.VISIBLE);
                }
                try {
                    // Only a positive size is shown. A size of 0 or below hides the field, so an
                    // unknown size is not shown as zero bytes.
                    if (driveItem.getSize() > 0) {
                        // textView is the same view as fileRowViewHolder.fileSize, taken at the
                        // start of the bind.
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(ViewUtils.asString(AppUtils.formatFileSizeShort(driveItem.getSize())));
                    } else {
                        fileRowViewHolder.fileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException while reading or formatting the size hides the size
                    // field and is reported, so one bad item does not end the bind.
                    e.printStackTrace();
                    fileRowViewHolder.fileSize.setVisibility(View.GONE);
                    CrashReporter.report(e);
                }
                // A new listener is built on every bind, so a recycled row holds the item it now
                // shows rather than the one it showed before.
                fileRowViewHolder.parentLayout.setOnClickListener(new androidx.appcompat.widget.c_2(21, this, driveItem));
                fileRowViewHolder.favoriteLayout.setVisibility(View.GONE);
            }
        } else if (!this.showProgress || !AppUtils.isNetworkAvailable()) {
            ((ProgressViewHolder) feedViewHolderBase).progressBar.setVisibility(View.GONE);
        } else {
            // Reached only when showProgress is true and the network is available. Any other state
            // hides the bar.
            ProgressBar progressBar = ((ProgressViewHolder) feedViewHolderBase).progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View c;
        // Type 0 gets a file row built from favourites_files_adapter_row. Every other type gets a
        // ProgressViewHolder built from item_progress_bar.
        if (i == 0) {
            c = r_2.c(recyclerView, R.layout.favourites_files_adapter_row, recyclerView, false);
            return new FileRowViewHolder(this, c);
        }
        c = r_2.c(recyclerView, R.layout.item_progress_bar, recyclerView, false);
        return new ProgressViewHolder(c);
    }

    @Override
    public int getItemViewType(int i) {
        // A null entry marks the loading row. For example, items [A, B, null] give types 0, 0 and
        // 1. A null or empty list also returns 1.
        if (this.items != null && this.items.size() > 0 && this.items.get(i) != null) {
            return 0;
        }
        return 1;
    }
}
