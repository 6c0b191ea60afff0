/*
 * Backs a RecyclerView of files and folders in one of two modes fixed by the constructor: variant
 * 0 holds FileItem2 rows for one FolderFragment type, variant 1 holds BoxItem rows for a second
 * FolderFragment type and for AllFiles_Fragment. getItemViewType splits rows into file rows (type
 * 0) and load-more rows (type 1), onCreateViewHolder inflates a matching holder, and
 * onBindViewHolder fills it from the item at that position. The items list is the caller's own
 * object, so changes to it need the usual adapter notifications. No constructor sets context; for
 * variant 0 the FileViewHolder constructor assigns it.
 */
package app.folder.ui;

import app.util.AppUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import com.oblalin.aurora.commons.base.BaseCommonFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment;

import app.api.response3.BoxItem;
import base.AppContext;
import app.core.BitmapCache;
import app.core.session.ExceptionLogger;
import app.crash.CrashReporter;
import app.holder.ProgressViewHolder;
import app.image2.ViewUtils;
import app.imageload.PicassoRequest;
import loading.ImageTasks;
import app.loading.LoadingViewHolder;

import files.FileItem2;

import compat.TypedValueCache;

import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter {

    public final String folderId;

    public String directoryName;
    /**
     * Compared with siteFile in variant 1 to choose the layout, arrow and favourite handling;
     * variant 0 never reads it.
     */
    public final String siteType;
    public final String siteId;
    public final FragmentManager fragmentManager;
    /**
     * Set by the FileViewHolder constructor from the inflated row view, not by any constructor
     * here; binding reads it for folder icons and image transformations, so it is null until a
     * holder has been created.
     */
    public Context context;

    public final BaseCommonFragment fragment;
    /**
     * The same list object the caller passed in; elements are FileItem2 in variant 0 and BoxItem
     * in variant 1, and a null entry or one whose post type is loadmore is a load-more row. A null
     * list counts as zero rows.
     */
    public final List items;
    // 0: sfcore folder fragment with FileItem2 rows, 1: zeus folder fragment with BoxItem rows
    public final int variant;

    /**
     * Variant 0 constructor. Throws IllegalArgumentException when AppContext.appContext is null,
     * and needs the fragment attached to an activity, since the fragment manager is read from it
     * here.
     */
    public FileListAdapter(String siteType, String siteId, String folderId, String directoryName, FolderFragment fragment, List items) {
        super();
        this.variant = 0;
        Context appContext = AppContext.appContext;
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context context = appContext.getApplicationContext();
        // Builds a Picasso instance; the result is not kept, so it is shut down at once
        x okHttpDownloader = new x(AppUtils.buildCachedHttpClient());
        BitmapCache bitmapCache = new BitmapCache(context, 2);
        f0_2 lruCacheFactory = new f0_2();
        RequestTransformer requestTransformer = RequestTransformer.IDENTITY;
        k0_2 cacheWrapper = new k0_2(bitmapCache);
        k_2 dispatcher = new k_2(context, lruCacheFactory, c0_2.m, okHttpDownloader, bitmapCache, cacheWrapper);
        new c0_2(context, dispatcher, bitmapCache, null, requestTransformer, cacheWrapper).shutdown();
        this.fragment = fragment;
        this.siteType = siteType;
        this.siteId = siteId;
        this.items = items;
        this.folderId = folderId;
        this.directoryName = directoryName;
        this.fragmentManager = fragment.getActivity().getSupportFragmentManager();
    }

    @Override
    public int getItemCount() {
        // Both variants count the same way: a null list gives 0, otherwise the list size.
        switch (this.variant) {
            default: {
                if (this.items == null) return 0;
                return this.items.size();
            }
            case 1: 
        }
        if (this.items == null) return 0;
        return this.items.size();
    }

    @Override
    public int getItemViewType(int n) {
        // Type 0 is a file row and type 1 a load-more row. For example, a post type of LoadMore in
        // any letter case, or a null post type, gives 1, while a post type of file gives 0.
        switch (this.variant) {
            default: {
                if (this.items != null && this.items.size() > 0) {
                    if (this.items.get(n) == null) return 1;
                    // The cast relies on variant 0 lists holding only FileItem2 or null.
                    if (((FileItem2) this.items.get(n)).getPostType() == null) return 1;
                    if (!((FileItem2) this.items.get(n)).getPostType().equalsIgnoreCase("loadmore")) return 0;
                    return 1;
                }
                // With no items the type is 1, though getItemCount() then reports 0 rows, so this case is not
                // reached in practice.
                return 1;
            }
            case 1: 
        }
        // Variant 1 applies the same rules to BoxItem rows.
        if (this.items != null && this.items.size() > 0) {
            if (this.items.get(n) == null) return 1;
            if (((BoxItem) this.items.get(n)).getPostType() == null) return 1;
            if (!((BoxItem) this.items.get(n)).getPostType().equalsIgnoreCase("loadmore")) return 0;
            return 1;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int n) {
        switch (this.variant) {
            default: {
                // Any holder that is not a FileViewHolder is taken to be the load-more holder that
                // onCreateViewHolder makes for type 1.
                if (viewHolderBase instanceof FileViewHolder) {
                    FileViewHolder holder = (FileViewHolder) viewHolderBase;
                    TextView textView2 = holder.fileSizeView;
                    // The tag label is hidden on every bind, before the null check, so a recycled
                    // row does not show it.
                    holder.fileTagView.setVisibility(View.GONE);
                    FileItem2 item = (FileItem2) this.items.get(n);
                    // getItemViewType gives null positions type 1, so this holder only meets a
                    // null item if the list changed after the type was chosen; the views are then
                    // left as the recycled row had them.
                    if (item == null) return;
                    int isFolder = item.getIsFolder();
                    ImageView previewFileImage = holder.filePreviewFileImage;
                    ImageView previewImage = holder.filePreviewImage;
                    TextView extensionView = holder.fileExtensionView;
                    if (isFolder != 1 && !item.isDir()) {
                        if (item.getIsFolder() != 1 || !item.isDir()) {
                            // Images get a network thumbnail only while online; offline they fall
                            // through to the extension or generic icon branches.
                            if (item.getIsImage() && AppUtils.isNetworkAvailable()) {
                                // URL preference: the item's own thumbnail URL if it is valid
                                // text, else one built from the content document id, else a fixed
                                // fallback URL.
                                String url = AppUtils.isValidText(item.getImgTHUMB240BY180URL()) ? item.getImgTHUMB240BY180URL() : (AppUtils.isValidText(item.getContentDocumentId()) ? AppUtils.buildThumbnailUrl(item.getContentDocumentId()) : "https://files.example");
                                previewImage.setVisibility(View.VISIBLE);
                                previewFileImage.setVisibility(View.GONE);
                                extensionView.setVisibility(View.GONE);
                                PicassoRequest request = new PicassoRequest(url, previewImage, 1);
                                request.resourceId = R.drawable.file_small;
                                // Needs context to be set, because the transformation is built
                                // from it.
                                request.setTransformation(AppUtils.buildSystemGreyShapeForContext(this.context));
                                ImageTasks.runTask(request);
                            } else if (item.getType() != null && !item.getType().isEmpty()) {
                                previewImage.setVisibility(View.GONE);
                                previewFileImage.setVisibility(View.VISIBLE);
                                extensionView.setVisibility(View.VISIBLE);
                                // The explicit file extension wins over the type; for example, an
                                // item with extension PDF and type document shows pdf.
                                if (item.getFileExtension() != null) {
                                    extensionView.setText(item.getFileExtension().toLowerCase());
                                } else if (AppUtils.isValidText(item.getType())) {
                                    extensionView.setText(item.getType().toLowerCase());
                                }
                            } else {
                                // The generic file icon replaces what the recycled view showed;
                                // the extension label is hidden.
                                previewImage.setVisibility(View.GONE);
                                previewFileImage.setVisibility(View.VISIBLE);
                                extensionView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Folders and directories show the folder drawable in the preview image
                        // and hide the file icon and the extension label.
                        previewImage.setVisibility(View.VISIBLE);
                        AppUtils.tintDrawableSystemGrey2(R.drawable.folder, this.context);
                        Resources resources = this.context.getResources();
                        Resources.Theme theme = this.context.getTheme();
                        ThreadLocal threadLocal = TypedValueCache.tempTypedValue;
                        // The drawable is resolved with the row view's theme, so themed attributes
                        // in the folder icon follow that context.
                        previewImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.folder, theme));
                        previewFileImage.setVisibility(View.GONE);
                        extensionView.setVisibility(View.GONE);
                    }
                    // The arrow follows isDir alone: an item with getIsFolder() equal to 1 but
                    // isDir() false gets the folder icon and no arrow.
                    if (item.isDir()) {
                        holder.arrowImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.arrowImage.setVisibility(View.GONE);
                    }
                    if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                        holder.titleView.setText(item.getTitle());
                        holder.titleView.setVisibility(View.VISIBLE);
                    } else {
                        // Rows with no title hide the title view; it is shown again when a later
                        // bind has a title.
                        holder.titleView.setVisibility(View.GONE);
                    }
                    try {
                        // Sizes of zero or less hide the size label, and so does a
                        // NullPointerException from getSize or formatting. The label is shown
                        // again when a later bind has a size.
                        if (item.getSize() > 0) {
                            textView2.setText(ViewUtils.asString(AppUtils.formatFileSizeDecimal(item.getSize())));
                            textView2.setVisibility(View.VISIBLE);
                        } else {
                            textView2.setVisibility(View.GONE);
                        }
                    }
                    catch (NullPointerException nullPointerException) {
                        // The exception is logged and printed, then the label is hidden; binding
                        // continues, so the click listener is still set.
                        ExceptionLogger.logException(nullPointerException);
                        nullPointerException.printStackTrace();
                        textView2.setVisibility(View.GONE);
                    }
                    // A new listener is built on each bind with this adapter and the current item,
                    // replacing the one a recycled row had.
                    androidx.appcompat.widget.c_2 clickListener = new androidx.appcompat.widget.c_2(12, this, item);
                    holder.parentLayout.setOnClickListener(clickListener);
                    // Variant 0 hides the favourite image on every bind that reaches this point.
                    holder.favouriteImage.setVisibility(View.GONE);
                    return;
                }
                // Load-more row: the spinner runs indeterminately while online and is hidden
                // offline.
                if (AppUtils.isNetworkAvailable()) {
                    ProgressBar progressBar = ((ProgressViewHolder) viewHolderBase).progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    return;
                }
                ((ProgressViewHolder) viewHolderBase).progressBar.setVisibility(View.GONE);
                return;
            }
            case 1: 
        }
        // Variant 1 binding mirrors variant 0 but uses BoxItem and util.AppUtils.
        if (viewHolderBase instanceof SiteFileViewHolder) {
            SiteFileViewHolder holder = (SiteFileViewHolder) viewHolderBase;
            TextView textView = holder.fileSizeView;
            holder.fileTagView.setVisibility(View.GONE);
            // As in variant 0, a null item returns early, and the cast relies on variant 1 lists
            // holding only BoxItem or null.
            BoxItem item = (BoxItem) this.items.get(n);
            if (item == null) return;
            boolean folder = item.isFolder();
            ImageView previewFileImage = holder.filePreviewFileImage;
            TextView extensionView = holder.fileExtensionView;
            ImageView previewImage = holder.filePreviewImage;
            if (!folder && !item.isDir()) {
                if (!item.isFolder() || !item.isDir()) {
                    // Unlike variant 0 there is no fallback URL; an image without a non-empty
                    // thumbnail shows the extension or the generic icon instead.
                    if (item.getIsImage() && util.AppUtils.isNetworkAvailable() && item.getThumbnailImg() != null && !item.getThumbnailImg().isEmpty()) {
                        previewImage.setVisibility(View.VISIBLE);
                        previewFileImage.setVisibility(View.GONE);
                        extensionView.setVisibility(View.GONE);
                        PicassoRequest request = new PicassoRequest(item.getThumbnailImg(), previewImage, 2);
                        request.resourceId = R.drawable.file_small;
                        request.setTransformation(util.AppUtils.buildChipDrawable(this.context));
                        r_2.A(request);
                    } else if (item.getType() != null && !item.getType().isEmpty()) {
                        previewImage.setVisibility(View.GONE);
                        previewFileImage.setVisibility(View.VISIBLE);
                        extensionView.setVisibility(View.VISIBLE);
                        // Variant 1 takes the extension label from getType only, lowercased.
                        extensionView.setText(item.getType().toLowerCase());
                    } else {
                        previewImage.setVisibility(View.GONE);
                        previewFileImage.setVisibility(View.VISIBLE);
                        extensionView.setVisibility(View.GONE);
                    }
                }
            } else {
                previewImage.setVisibility(View.VISIBLE);
                util.AppUtils.tintGray2Icon(R.drawable.folder, this.context);
                Resources resources = this.context.getResources();
                Resources.Theme theme = this.context.getTheme();
                ThreadLocal threadLocal = TypedValueCache.tempTypedValue;
                previewImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.folder, theme));
                previewFileImage.setVisibility(View.GONE);
                extensionView.setVisibility(View.GONE);
            }
            // siteType is final, so an adapter of another site type never touches the arrow, and
            // it keeps the visibility its inflated layout gives it.
            if (this.siteType.equals("siteFile")) {
                if (item.isDir()) {
                    holder.arrowImage.setVisibility(View.VISIBLE);
                } else {
                    holder.arrowImage.setVisibility(View.GONE);
                }
            }
            if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                holder.titleView.setText(item.getTitle());
                holder.titleView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
            try {
                // Folders and directories never show a size here, even when the size is positive;
                // variant 0 checks only the size.
                if (item.getSize() > 0 && !item.isFolder() && !item.isDir()) {
                    textView.setText(ViewUtils.asString(util.AppUtils.formatFileSizeShort(item.getSize())));
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
            catch (NullPointerException nullPointerException) {
                // Variant 1 reports through CrashReporter instead of ExceptionLogger, with the
                // same hide-and-continue behaviour.
                CrashReporter.report(nullPointerException);
                nullPointerException.printStackTrace();
                textView.setVisibility(View.GONE);
            }
            androidx.appcompat.widget.c_2 clickListener = new androidx.appcompat.widget.c_2(29, this, item);
            holder.parentLayout.setOnClickListener(clickListener);
            // siteFile rows hide only the favourite image; other site types hide favouriteLayout
            // instead.
            if (this.siteType.equals("siteFile")) {
                holder.favouriteImage.setVisibility(View.GONE);
                return;
            } else {
                holder.favouriteLayout.setVisibility(View.GONE);
                return;
            }
        }
        // The variant 1 load-more holder is a LoadingViewHolder, and its spinner follows the same
        // online rule.
        if (util.AppUtils.isNetworkAvailable()) {
            ProgressBar progressBar = ((LoadingViewHolder) viewHolderBase).getProgressBar();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            return;
        }
        ((LoadingViewHolder) viewHolderBase).getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        RecyclerView.ViewHolder object;
        switch (this.variant) {
            default: {
                // Type 0 gets a file row and any other type the progress row; this must match the
                // holder checks in onBindViewHolder.
                if (n == 0) {
                    // Creating this FileViewHolder sets this adapter's context as a side effect of
                    // its constructor.
                    object = new FileViewHolder(this, r_2.c(recyclerView, R.layout.sf_favourites_files_adapter_row, recyclerView, false));
                    return object;
                }
                object = new ProgressViewHolder(r_2.c(recyclerView, R.layout.sf_item_progress_bar, recyclerView, false));
                return object;
            }
            case 1: 
        }
        if (n == 0) {
            // siteFile picks the site_file_row layout, and every other site type uses
            // favourites_files_adapter_row; siteType must be non-null, because equals is called on
            // it.
            View view = this.siteType.equals("siteFile") ? r_2.c(recyclerView, R.layout.site_file_row, recyclerView, false) : r_2.c(recyclerView, R.layout.favourites_files_adapter_row, recyclerView, false);
            object = new SiteFileViewHolder(this, view);
            return object;
        }
        object = new LoadingViewHolder(r_2.c(recyclerView, R.layout.item_progress_bar, recyclerView, false));
        return object;
    }

    /**
     * Variant 1 constructor for the second FolderFragment type; it has the same AppContext and
     * attachment rules as the variant 0 constructor.
     */
    public FileListAdapter(String siteType, String siteId, String folderId, String directoryName, com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderFragment fragment, List items) {
        super();
        this.variant = 1;
        Context appContext = AppContext.appContext;
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context context = appContext.getApplicationContext();
        // Builds a Picasso instance; the result is not kept, so it is shut down at once
        x okHttpDownloader = new x(util.AppUtils.createOkHttpClient());
        BitmapCache bitmapCache = new BitmapCache(context, 2);
        f0_2 lruCacheFactory = new f0_2();
        RequestTransformer requestTransformer = RequestTransformer.IDENTITY;
        k0_2 cacheWrapper = new k0_2(bitmapCache);
        k_2 dispatcher = new k_2(context, lruCacheFactory, c0_2.m, okHttpDownloader, bitmapCache, cacheWrapper);
        new c0_2(context, dispatcher, bitmapCache, null, requestTransformer, cacheWrapper).shutdown();
        this.siteType = siteType;
        this.fragment = fragment;
        this.siteId = siteId;
        this.items = items;
        this.folderId = folderId;
        this.directoryName = directoryName;
        this.fragmentManager = fragment.getActivity().getSupportFragmentManager();
    }

    /**
     * Variant 1 (BoxItem rows) for a tab of the zeus file picker; like the zeus folder constructor,
     * the fragment must already be attached to an activity.
     */
    public FileListAdapter(String siteType, String siteId, String folderId, String directoryName, com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AllFiles_Fragment fragment, List items) {
        super();
        // Skips the AppContext check done by the other two constructors, so it never throws
        // IllegalArgumentException.
        this.variant = 1;
        this.siteType = siteType;
        this.fragment = fragment;
        this.siteId = siteId;
        this.items = items;
        this.folderId = folderId;
        this.directoryName = directoryName;
        this.fragmentManager = fragment.getActivity().getSupportFragmentManager();
    }
}
