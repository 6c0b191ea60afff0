package app.feed.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.s2_2;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.x;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

import java.util.List;

import app.core.BitmapCache;
import logging.LogUtils;
import app.holder.ProgressViewHolder;
import app.image2.ViewUtils;
import base.AppContext;
import common.CommonUtils;
import crash.CrashReporter;
import files.FileItem2;
import loading.LoadingViewHolder;
import strings.StringUtils;
import viewholder.FileRowViewHolder;

/**
 * Raw RecyclerView.Adapter, so items and holders are untyped and each callback casts them
 * according to the variant.
 */
public final class AttachedFilesAdapter extends RecyclerView.Adapter {

    /**
     * Screen that created the adapter, typed as the shared BasePermissionActivity so both screen
     * classes fit; the shown methods only store it.
     */
    public final BasePermissionActivity activity;
    public final Picasso picassoPrimary;
    public final Picasso picassoSecondary;
    /**
     * Held by reference, not copied, so the owner can change it and then notify the adapter.
     * getItemCount and every bind read it directly, and a null list counts as empty.
     */
    public final List items;
    /**
     * Read when building the grey-shape transform for remote thumbnails.
     */
    public Context context;
    // 0: sfcore attached files, 1: zeus attached files
    public final int variant;

    /**
     * Variant 1 constructor for the zeus screen; items must then hold BoxItem (or null)
     * entries, since binding and view-type lookup cast to that class.
     */
    public AttachedFilesAdapter(List items,
            com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity activity) {
        // Follows the same build steps as the variant 0 constructor, except that the primary
        // loader is given CommonUtils.createHttpClient.
        this.variant = 1;
        Context appContext = AppContext.context;
        // AppContext.context must be set before an adapter is made; otherwise construction fails
        // here with IllegalArgumentException.
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Using the application context keeps the image loaders from holding the screen after it
        // closes.
        Context applicationContext = appContext.getApplicationContext();
        x downloader = new x(CommonUtils.createHttpClient());
        BitmapCache cache = new BitmapCache(applicationContext, 2);
        f0_2 service = new f0_2();
        RequestTransformer transformer = RequestTransformer.IDENTITY;
        k0_2 stats = new k0_2(cache);
        k_2 dispatcher = new k_2(applicationContext, service, c0_2.m, downloader, cache, stats);
        this.picassoPrimary = new c0_2(applicationContext, dispatcher, cache, null, transformer, stats);
        // The static context is read and checked again for the second loader, so the same
        // precondition is enforced twice.
        Context secondaryAppContext = AppContext.context;
        if (secondaryAppContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context secondaryApplicationContext = secondaryAppContext.getApplicationContext();
        // Unlike the primary loader's, this x is built from the context rather than from an HTTP
        // client.
        x secondaryDownloader = new x(secondaryApplicationContext);
        BitmapCache secondaryCache = new BitmapCache(secondaryApplicationContext, 2);
        f0_2 secondaryService = new f0_2();
        k0_2 secondaryStats = new k0_2(secondaryCache);
        k_2 secondaryDispatcher = new k_2(secondaryApplicationContext, secondaryService, c0_2.m,
                secondaryDownloader, secondaryCache, secondaryStats);
        // Shares only the transformer with the primary loader; its dispatcher, cache, stats and
        // service are its own.
        this.picassoSecondary = new c0_2(secondaryApplicationContext, secondaryDispatcher, secondaryCache, null,
                transformer, secondaryStats);
        this.items = items;
        this.activity = activity;
    }

    /**
     * viewType 0 inflates a file row; any other value inflates a progress row, matching the two
     * values returned by getItemViewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout and holder classes must match the casts in onBindViewHolder. Variant 0 pairs
        // AttachedFileViewHolder with ProgressViewHolder, and variant 1 pairs FileRowViewHolder
        // with LoadingViewHolder.
        switch (this.variant) {
            case 0: {
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 0) {
                    View v1 = r_2.c(parent, R.layout.sf_favourites_files_adapter_row, parent, false);
                    viewHolder = new AttachedFileViewHolder(this, v1);
                } else {
                    View v2 = r_2.c(parent, R.layout.sf_item_progress_bar, parent, false);
                    viewHolder = new ProgressViewHolder(v2);
                }
                return viewHolder;
            }
            default: {
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 0) {
                    View v1 = r_2.c(parent, R.layout.favourites_files_adapter_row, parent, false);
                    viewHolder = new FileRowViewHolder(this, v1);
                } else {
                    View v2 = r_2.c(parent, R.layout.item_progress_bar, parent, false);
                    viewHolder = new LoadingViewHolder(v2);
                }
                return viewHolder;
            }
        }
    }

    /**
     * Fills a recycled holder; any holder that is not the variant's file-row class is treated as
     * its progress row. Because holders are reused, each branch sets visibility both ways rather
     * than assuming a fresh view.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int variant = this.variant;
        Picasso picassoSecondary = this.picassoSecondary;
        Picasso picassoPrimary = this.picassoPrimary;
        List items = this.items;
        switch (variant) {
            case 0:
                if (viewHolder instanceof AttachedFileViewHolder) {
                    AttachedFileViewHolder holder = (AttachedFileViewHolder) viewHolder;
                    TextView titlesizetext = holder.fileSizeText;
                    // The tag view is hidden at the start of every file-row bind.
                    holder.fileTagText.setVisibility(View.GONE);
                    // Throws ClassCastException if the list holds anything other than FileItem2 or
                    // null. A null entry leaves the holder's views as they were.
                    FileItem2 item = (FileItem2) items.get(position);
                    if (item != null) {
                        boolean isImage = item.getIsImage();
                        // A thumbnail is shown only when the item is an image, the network is up
                        // and the thumbnail URL is non-empty; otherwise the extension badge is
                        // used. For example, a non-image item of type "pdf" takes the badge branch
                        // and shows StringUtils.formatType("pdf").
                        if (isImage && AppUtils.isNetworkAvailable() && item.getImgTHUMB240BY180URL() != null
                                && !item.getImgTHUMB240BY180URL().isEmpty()) {
                            holder.previewImage.setVisibility(View.VISIBLE);
                            holder.filePreviewImage.setVisibility(View.GONE);
                            holder.fileExtensionText.setVisibility(View.GONE);
                            if (item.getImgTHUMB240BY180URL().startsWith("content://")) {
                                try {
                                    RequestCreator request = picassoSecondary.load(item.getImgTHUMB240BY180URL());
                                    // These bitmaps are neither looked up in nor stored to the
                                    // memory cache. RGB_565 uses 2 bytes per pixel instead of 4,
                                    // so a 100 by 100 bitmap takes 20,000 bytes rather than
                                    // 40,000.
                                    request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                                    request.config(Bitmap.Config.RGB_565);
                                    // fit() sizes the decode to the view's measured size, and
                                    // centerCrop fills the view while cropping the overflow.
                                    request.fit();
                                    request.centerCrop();
                                    request.into(holder.previewImage, null);
                                } catch (Exception e) {
                                    LogUtils.logException(e);
                                    e.printStackTrace();
                                    if (item.getType() != null && !item.getType().isEmpty()) {
                                        holder.previewImage.setVisibility(View.GONE);
                                        holder.filePreviewImage.setVisibility(View.VISIBLE);
                                        holder.fileExtensionText.setVisibility(View.VISIBLE);
                                        holder.fileExtensionText.setText(StringUtils.formatType(item.getType()));
                                    } else {
                                        holder.fileExtensionText.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // Remote URLs are drawn through the grey rounded shape, with the small file
                                // icon on failure.
                                RequestCreator request = picassoPrimary.load(item.getImgTHUMB240BY180URL());
                                request.transform(AppUtils.buildSystemGreyShapeForContext(this.context));
                                request.config(Bitmap.Config.RGB_565);
                                request.error(R.drawable.file_small);
                                request.fit();
                                request.centerCrop();
                                request.into(holder.previewImage, null);
                            }
                        } else if (item.getType() != null && !item.getType().isEmpty()) {
                            holder.previewImage.setVisibility(View.GONE);
                            holder.filePreviewImage.setVisibility(View.VISIBLE);
                            holder.fileExtensionText.setVisibility(View.VISIBLE);
                            holder.fileExtensionText.setText(StringUtils.formatType(item.getType()));
                        } else {
                            holder.fileExtensionText.setVisibility(View.GONE);
                        }

                        String titleText = item.getTitle();
                        // An empty or null title hides the title view; a non-empty title shows it
                        // again.
                        if (titleText != null && !item.getTitle().isEmpty()) {
                            holder.titleText.setVisibility(View.VISIBLE);
                            holder.titleText.setText(item.getTitle());
                        } else {
                            holder.titleText.setVisibility(View.GONE);
                        }

                        try {
                            // A size of 0 or less hides the size view. A NullPointerException
                            // raised while reading or formatting the size is logged and also hides
                            // it, so one bad item does not abort the bind.
                            if (item.getSize() > 0) {
                                titlesizetext.setVisibility(View.VISIBLE);
                                titlesizetext.setText(ViewUtils.asString(AppUtils.formatFileSizeDecimal(item.getSize())));
                            } else {
                                titlesizetext.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {
                            LogUtils.logException(e);
                            e.printStackTrace();
                            titlesizetext.setVisibility(View.GONE);
                        }

                        // A new s2_2 is built with this adapter and selector 6 on every bind;
                        // variant 1 passes 11 instead.
                        holder.parentLayout.setOnClickListener(new s2_2(this, 6));
                        if (item.isError()) {
                            holder.errorLayout.setVisibility(View.GONE);
                        } else {
                            holder.errorLayout.setVisibility(View.GONE);
                        }

                        // The favourite layout is hidden on every bind, whatever the item.
                        holder.favoriteLayout.setVisibility(View.GONE);
                    }
                } else if (AppUtils.isNetworkAvailable()) {
                    ProgressBar progressBar = ((ProgressViewHolder) viewHolder).progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                } else {
                    ((ProgressViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                // Follows the same steps as variant 0, using BoxItem, CommonUtils and
                // CrashReporter in place of FileItem2, AppUtils and LogUtils.
                if (viewHolder instanceof FileRowViewHolder) {
                    FileRowViewHolder holder = (FileRowViewHolder) viewHolder;
                    TextView titlesizetext = holder.sizeView;
                    holder.tagView.setVisibility(View.GONE);
                    // Throws ClassCastException for entries that are not BoxItem or null.
                    app.api.response3.BoxItem item = (app.api.response3.BoxItem) items.get(position);
                    if (item != null) {
                        boolean isImage = item.getIsImage();
                        // The thumbnail arrives as a string address (the model keeps it untyped).
                        String thumbnailImg = item.getThumbnailImg();
                        if (isImage && CommonUtils.isNetworkAvailable() && thumbnailImg != null
                                && !thumbnailImg.isEmpty()) {
                            holder.previewImage.setVisibility(View.VISIBLE);
                            holder.previewFileImage.setVisibility(View.GONE);
                            holder.extensionView.setVisibility(View.GONE);
                            if (thumbnailImg.startsWith("content://")) {
                                try {
                                    RequestCreator request = picassoSecondary.load(thumbnailImg);
                                    request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                                    request.config(Bitmap.Config.RGB_565);
                                    request.fit();
                                    request.centerCrop();
                                    request.into(holder.previewImage, null);
                                } catch (Exception e) {
                                    CrashReporter.logException(e);
                                    e.printStackTrace();
                                    if (item.getType() != null && !item.getType().isEmpty()) {
                                        holder.previewImage.setVisibility(View.GONE);
                                        holder.previewFileImage.setVisibility(View.VISIBLE);
                                        holder.extensionView.setVisibility(View.VISIBLE);
                                        holder.extensionView.setText(StringUtils.formatType(item.getType()));
                                    } else {
                                        holder.extensionView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                RequestCreator request = picassoPrimary.load(thumbnailImg);
                                request.transform(CommonUtils.buildSystemGreyShapeForContext(this.context));
                                request.config(Bitmap.Config.RGB_565);
                                request.error(R.drawable.file_small);
                                request.fit();
                                request.centerCrop();
                                request.into(holder.previewImage, null);
                            }
                        } else if (item.getType() != null && !item.getType().isEmpty()) {
                            holder.previewImage.setVisibility(View.GONE);
                            holder.previewFileImage.setVisibility(View.VISIBLE);
                            holder.extensionView.setVisibility(View.VISIBLE);
                            holder.extensionView.setText(StringUtils.formatType(item.getType()));
                        } else {
                            holder.extensionView.setVisibility(View.GONE);
                        }

                        String titleText = item.getTitle();
                        if (titleText != null && !item.getTitle().isEmpty()) {
                            holder.titleView.setVisibility(View.VISIBLE);
                            holder.titleView.setText(item.getTitle());
                        } else {
                            holder.titleView.setVisibility(View.GONE);
                        }

                        try {
                            if (item.getSize() > 0) {
                                titlesizetext.setVisibility(View.VISIBLE);
                                titlesizetext.setText(ViewUtils.asString(CommonUtils.formatFileSizeDecimal(item.getSize())));
                            } else {
                                titlesizetext.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {
                            CrashReporter.logException(e);
                            e.printStackTrace();
                            titlesizetext.setVisibility(View.GONE);
                        }

                        holder.parentLayout.setOnClickListener(new s2_2(this, 11));
                        if (item.isError()) {
                            holder.errorContainer.setVisibility(View.GONE);
                        } else {
                            holder.errorContainer.setVisibility(View.GONE);
                        }

                        holder.favoriteLayout.setVisibility(View.GONE);
                    }
                } else if (CommonUtils.isNetworkAvailable()) {
                    ProgressBar progressBar = ((LoadingViewHolder) viewHolder).progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                } else {
                    ((LoadingViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Returns 1 (progress row) when the list is null or empty, the entry is null, its post type is
     * null, or its post type equals "loadmore" ignoring case; otherwise returns 0. For example,
     * post type "LoadMore" gives 1 and post type "file" gives 0.
     */
    @Override
    public final int getItemViewType(int position) {
        int variant = this.variant;
        int itemType = 0;
        List items = this.items;
        switch (variant) {
            case 0:
                return items == null || items.size() <= 0 || items.get(position) == null
                        || ((FileItem2) items.get(position)).getPostType() == null
                        || ((FileItem2) items.get(position)).getPostType().equalsIgnoreCase("loadmore") ? 1 : itemType;
            default:
                return items == null || items.size() <= 0 || items.get(position) == null
                        || ((app.api.response3.BoxItem) items.get(position)).getPostType() == null
                        || ((app.api.response3.BoxItem) items.get(position)).getPostType().equalsIgnoreCase("loadmore") ? 1 : itemType;
        }
    }

    /**
     * A null list counts as zero rows, and both variants count the same way.
     */
    @Override
    public final int getItemCount() {
        int variant = this.variant;
        int emptyCount = 0;
        List items = this.items;
        switch (variant) {
            case 0:
                return items != null ? items.size() : emptyCount;
            default:
                return items != null ? items.size() : emptyCount;
        }
    }

    /**
     * Variant 0 constructor for the sfcore screen; items must hold FileItem2 or null entries. Its
     * primary loader is built over AppUtils.buildCachedHttpClient, and AppContext.context must be
     * set beforehand.
     */
    public AttachedFilesAdapter(List items, AttachedFiles_Activity activity) {
        this.variant = 0;
        Context appContext = AppContext.context;
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = appContext.getApplicationContext();
        x downloader = new x(AppUtils.buildCachedHttpClient());
        BitmapCache cache = new BitmapCache(applicationContext, 2);
        f0_2 service = new f0_2();
        RequestTransformer transformer = RequestTransformer.IDENTITY;
        k0_2 stats = new k0_2(cache);
        k_2 dispatcher = new k_2(applicationContext, service, c0_2.m, downloader, cache, stats);
        this.picassoPrimary = new c0_2(applicationContext, dispatcher, cache, null, transformer, stats);
        Context secondaryAppContext = AppContext.context;
        if (secondaryAppContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context secondaryApplicationContext = secondaryAppContext.getApplicationContext();
        x secondaryDownloader = new x(secondaryApplicationContext);
        BitmapCache secondaryCache = new BitmapCache(secondaryApplicationContext, 2);
        f0_2 secondaryService = new f0_2();
        k0_2 secondaryStats = new k0_2(secondaryCache);
        k_2 secondaryDispatcher = new k_2(secondaryApplicationContext, secondaryService, c0_2.m,
                secondaryDownloader, secondaryCache, secondaryStats);
        this.picassoSecondary = new c0_2(secondaryApplicationContext, secondaryDispatcher, secondaryCache, null,
                transformer, secondaryStats);
        this.items = items;
        this.activity = activity;
    }
}
