/*
 * Feeds a RecyclerView with file rows for one of two AllFiles_Fragment hosts; the constructor used
 * decides which, and variant records it. Variant 0 reads FileItem2 entries into
 * FavouriteFileViewHolder or ProgressViewHolder rows. Variant 1 reads BoxItem entries into
 * FileViewHolder or LoadingViewHolder rows. getItemViewType marks each position 0 for a file row
 * or 1 for a loading row, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * fills in the icon, title, size and click handling. The list object is stored rather than copied,
 * so the fragment and the adapter share it.
 */
package feed.attachment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import app.api.response3.BoxItem;
import app.core.BitmapCache;
import crash.CrashLogger;
import app.feed.attachment.FileViewHolder;
import app.holder.ProgressViewHolder;
import app.image2.ViewUtils;
import app.imageload.PicassoRequest;
import app.util.AppUtils;

import base.AppContext;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.x;
import com.oblalin.aurora.commons.base.BaseCommonFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;

import compat.ResourcesCompat;
import compat.TypedValueCache;

import files.FileItem2;

import loading.LoadingViewHolder;

import com.squareup.picasso.Picasso;

import app.view.ViewHolderHelper;

import java.util.List;

import loading.ImageTasks;

import reporting.CrashReporter;

import strings.StringUtils;

public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * Neither constructor sets this field. FavouriteFileViewHolder writes it when it is created,
     * and binds read it for colours, resources and the theme.
     */
    public Context context;
    // 0 serves the sfcore fragment, 1 the zeus fragment.
    public final int variant;
    /**
     * Typed as the common base class so that both host fragment classes fit in one field.
     */
    public final BaseCommonFragment fragment;
    /**
     * Holds FileItem2 elements for variant 0 and BoxItem elements for variant 1. It may be null,
     * and getItemCount then reports no rows.
     */
    public final List items;
    public final String rootDirectory;
    public final String itemType;

    /**
     * Throws IllegalArgumentException when the app-wide context is unset, before any field is
     * assigned.
     */
    public FileListAdapter(String rootDirectory, String itemType, AllFiles_Fragment fragment, List list) {
        super();
        this.variant = 0;
        Context context = AppContext.appContext;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = context.getApplicationContext();
        x downloader = new x(AppUtils.buildCachedHttpClient());
        BitmapCache bitmapCache = new BitmapCache(applicationContext, 2);
        f0_2 executor = new f0_2();
        Picasso.RequestTransformer transformer = RequestTransformer.IDENTITY;
        k0_2 cacheWrapper = new k0_2(bitmapCache);
        com.squareup.picasso.k_2 dispatcher = new com.squareup.picasso.k_2(applicationContext, executor, c0_2.m, downloader, bitmapCache, cacheWrapper);
        // The image loader instance is built but not kept, so it is shut down at once.
        new c0_2(applicationContext, dispatcher, bitmapCache, null, transformer, cacheWrapper).shutdown();
        this.rootDirectory = rootDirectory;
        this.itemType = itemType;
        this.fragment = fragment;
        this.items = list;
        // The result is discarded. The call still needs the fragment attached to an activity,
        // because a null getActivity() would throw here.
        fragment.getActivity().getSupportFragmentManager();
    }

    /**
     * Follows the same steps as the sfcore constructor but records variant 1 for the other host
     * fragment type.
     */
    public FileListAdapter(String rootDirectory, String itemType, com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AllFiles_Fragment fragment, List list) {
        super();
        this.variant = 1;
        Context context = AppContext.appContext;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = context.getApplicationContext();
        x downloader = new x(AppUtils.buildCachedHttpClient());
        BitmapCache bitmapCache = new BitmapCache(applicationContext, 2);
        f0_2 executor = new f0_2();
        Picasso.RequestTransformer transformer = RequestTransformer.IDENTITY;
        k0_2 cacheWrapper = new k0_2(bitmapCache);
        com.squareup.picasso.k_2 dispatcher = new com.squareup.picasso.k_2(applicationContext, executor, c0_2.m, downloader, bitmapCache, cacheWrapper);
        // The image loader instance is built but not kept, so it is shut down at once.
        new c0_2(applicationContext, dispatcher, bitmapCache, null, transformer, cacheWrapper).shutdown();
        this.rootDirectory = rootDirectory;
        this.itemType = itemType;
        this.fragment = fragment;
        this.items = list;
        fragment.getActivity().getSupportFragmentManager();
    }

    @Override
    public final int getItemCount() {
        // Both variants count rows the same way, and a null list gives 0.
        int i = this.variant;
        List list = this.items;
        switch (i) {
            case 0:
                return list != null ? list.size() : 0;
            default:
                return list != null ? list.size() : 0;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        List list = this.items;
        switch (this.variant) {
            case 0:
                // Returns 1 (loading row) for a null or empty list, a null item, a null post type,
                // or a post type equal to "loadmore" in any letter case. Otherwise it returns 0.
                // For example, "LoadMore" gives 1 and "file" gives 0.
                return (list == null || list.size() <= 0 || list.get(i) == null || ((FileItem2) list.get(i)).getPostType() == null || ((FileItem2) list.get(i)).getPostType().equalsIgnoreCase("loadmore")) ? 1 : 0;
            default:
                // Applies the same rule to BoxItem entries.
                return (list == null || list.size() <= 0 || list.get(i) == null || ((BoxItem) list.get(i)).getPostType() == null || ((BoxItem) list.get(i)).getPostType().equalsIgnoreCase("loadmore")) ? 1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = this.variant;
        List list = this.items;
        switch (i2) {
            case 0:
                // Any holder that isn't a file row is treated as the progress holder built for
                // view type 1.
                if (holder instanceof FavouriteFileViewHolder) {
                    FavouriteFileViewHolder favouriteFileViewHolder = (FavouriteFileViewHolder) holder;
                    TextView sizeView = favouriteFileViewHolder.sizeView;
                    favouriteFileViewHolder.tagView.setVisibility(View.GONE);
                    FileItem2 fileItem2 = (FileItem2) list.get(i);
                    // A null item skips all binding for this row.
                    if (fileItem2 != null) {
                        int isFolder = fileItem2.getIsFolder();
                        ImageView previewFileImage = favouriteFileViewHolder.previewFileImage;
                        TextView extensionView = favouriteFileViewHolder.extensionView;
                        ImageView previewImage = favouriteFileViewHolder.previewImage;
                        // getIsFolder returns an int and only 1 means folder, so 0 or any other
                        // value takes the file path.
                        if (isFolder != 1) {
                            // A thumbnail is requested only when the item is an image, the device
                            // is online and the 240-by-180 thumbnail URL is non-null and
                            // non-empty. Otherwise a non-empty type is shown as text in the
                            // extension view.
                            if (fileItem2.getIsImage() && AppUtils.isNetworkAvailable() && fileItem2.getImgTHUMB240BY180URL() != null && !fileItem2.getImgTHUMB240BY180URL().isEmpty()) {
                                previewImage.setVisibility(View.VISIBLE);
                                previewFileImage.setVisibility(View.GONE);
                                extensionView.setVisibility(View.GONE);
                                // The request targets previewImage with the thumbnail URL, carries
                                // file_small as its resource id, and gets a transformation built
                                // from the systemgrey5 colour.
                                PicassoRequest picassoRequest = new PicassoRequest(fileItem2.getImgTHUMB240BY180URL(), previewImage, 1);
                                picassoRequest.setResourceId(R.drawable.file_small);
                                Context context = this.context;
                                com.google.android.material.internal.c0_2 styleBuilder = new com.google.android.material.internal.c0_2();
                                styleBuilder.e = ColorStateList.valueOf(context.getColor(R.color.systemgrey5));
                                styleBuilder.a();
                                styleBuilder.b();
                                picassoRequest.setTransformation(new ViewHolderHelper(styleBuilder));
                                ImageTasks.runTask(picassoRequest);
                            } else if (fileItem2.getType() != null && !fileItem2.getType().isEmpty()) {
                                previewImage.setVisibility(View.GONE);
                                previewFileImage.setVisibility(View.VISIBLE);
                                extensionView.setVisibility(View.VISIBLE);
                                extensionView.setText(StringUtils.formatType(fileItem2.getType()));
                            } else {
                                extensionView.setVisibility(View.GONE);
                            }
                        } else if (fileItem2.getIsFolder() == 1) {
                            previewImage.setVisibility(View.VISIBLE);
                            // The folder icon is tinted through AppUtils, then loaded with the
                            // context's theme and set on previewImage, while the file icon and
                            // extension views are hidden.
                            AppUtils.tintDrawableSystemGrey2(R.drawable.folder, this.context);
                            Resources resources = this.context.getResources();
                            Resources.Theme theme = this.context.getTheme();
                            ThreadLocal typedValue = TypedValueCache.tempTypedValue;
                            previewImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.folder, theme));
                            previewFileImage.setVisibility(View.GONE);
                            extensionView.setVisibility(View.GONE);
                        }
                        // The arrow follows isDir, which is a separate check from the getIsFolder
                        // flag that chose the icon above.
                        boolean dir = fileItem2.isDir();
                        ImageView arrowImage = favouriteFileViewHolder.arrowImage;
                        if (dir) {
                            arrowImage.setVisibility(View.VISIBLE);
                        } else {
                            arrowImage.setVisibility(View.GONE);
                        }
                        String title = fileItem2.getTitle();
                        TextView titleView = favouriteFileViewHolder.titleView;
                        // An empty title hides the title view; a non-empty title shows it again.
                        if (title != null && !fileItem2.getTitle().isEmpty()) {
                            titleView.setVisibility(View.VISIBLE);
                            titleView.setText(fileItem2.getTitle());
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                        // A NullPointerException while reading or formatting the size only hides
                        // the size view and logs the exception, so the bind goes on. A size of 0
                        // or less also hides the view.
                        try {
                            if (fileItem2.getSize() > 0) {
                                sizeView.setVisibility(View.VISIBLE);
                                sizeView.setText(ViewUtils.asString(AppUtils.formatFileSizeDecimal(fileItem2.getSize())));
                            } else {
                                sizeView.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            sizeView.setVisibility(View.GONE);
                            CrashLogger.logException(e);
                        }
                        // Every bind attaches a new listener that carries this adapter and the
                        // current item, replacing the listener a recycled row held before.
                        favouriteFileViewHolder.parentLayout.setOnClickListener(new androidx.appcompat.widget.c_2(11, this, fileItem2));
                        // The favourite icon is hidden on every bound row.
                        favouriteFileViewHolder.favouriteImage.setVisibility(View.GONE);
                    }
                } else if (AppUtils.isNetworkAvailable()) {
                    ProgressBar progressBar = ((ProgressViewHolder) holder).progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                } else {
                    ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                // Variant 1 fills FileViewHolder rows from BoxItem entries in the same way, with
                // three differences. A folder is recognised by isFolder or isDir, a thumbnail
                // needs no image flag, and the title falls back to the name.
                if (holder instanceof FileViewHolder) {
                    FileViewHolder fileViewHolder = (FileViewHolder) holder;
                    TextView sizeText = fileViewHolder.sizeText;
                    fileViewHolder.tagText.setVisibility(View.GONE);
                    BoxItem boxItem = (BoxItem) list.get(i);
                    if (boxItem != null) {
                        boolean folder = boxItem.isFolder();
                        ImageView previewImageFile = fileViewHolder.previewImageFile;
                        TextView extensionText = fileViewHolder.extensionText;
                        ImageView previewImage = fileViewHolder.previewImage;
                        if (!folder && !boxItem.isDir()) {
                            if (AppUtils.isNetworkAvailable() && boxItem.getThumbnailImg() != null && !boxItem.getThumbnailImg().isEmpty()) {
                                previewImage.setVisibility(View.VISIBLE);
                                previewImageFile.setVisibility(View.GONE);
                                extensionText.setVisibility(View.GONE);
                                PicassoRequest picassoRequest = new PicassoRequest(boxItem.getThumbnailImg(), previewImage, 2);
                                picassoRequest.setResourceId(R.drawable.file_small);
                                Context context = this.context;
                                com.google.android.material.internal.c0_2 styleBuilder = new com.google.android.material.internal.c0_2();
                                styleBuilder.e = ColorStateList.valueOf(context.getColor(R.color.systemgrey5));
                                styleBuilder.a();
                                styleBuilder.b();
                                picassoRequest.setTransformation(new ViewHolderHelper(styleBuilder));
                                r_2.A(picassoRequest);
                            } else if (boxItem.getType() != null && !boxItem.getType().isEmpty()) {
                                previewImage.setVisibility(View.GONE);
                                previewImageFile.setVisibility(View.VISIBLE);
                                extensionText.setVisibility(View.VISIBLE);
                                extensionText.setText(StringUtils.formatType(boxItem.getType()));
                            } else {
                                extensionText.setVisibility(View.GONE);
                            }
                        } else {
                            previewImage.setVisibility(View.VISIBLE);
                            AppUtils.tintDrawableSystemGrey2(R.drawable.folder, this.context);
                            Resources resources = this.context.getResources();
                            Resources.Theme theme = this.context.getTheme();
                            ThreadLocal typedValue = TypedValueCache.tempTypedValue;
                            previewImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.folder, theme));
                            previewImageFile.setVisibility(View.GONE);
                            extensionText.setVisibility(View.GONE);
                        }
                        // When isNonEmpty rejects the title, the name is tried next. When it
                        // rejects both, the title view is hidden.
                        boolean hasTitle = AppUtils.isNonEmpty(boxItem.getTitle());
                        TextView titleText = fileViewHolder.titleText;
                        if (hasTitle) {
                            titleText.setVisibility(View.VISIBLE);
                            titleText.setText(boxItem.getTitle());
                        } else if (AppUtils.isNonEmpty(boxItem.getName())) {
                            titleText.setVisibility(View.VISIBLE);
                            titleText.setText(boxItem.getName());
                        } else {
                            titleText.setVisibility(View.GONE);
                        }
                        try {
                            if (boxItem.getSize() > 0) {
                                sizeText.setVisibility(View.VISIBLE);
                                sizeText.setText(ViewUtils.asString(AppUtils.formatFileSizeShort(boxItem.getSize())));
                            } else {
                                sizeText.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            sizeText.setVisibility(View.GONE);
                            // In this variant, failures go to CrashReporter instead of
                            // CrashLogger.
                            CrashReporter.report(e);
                        }
                        // As in variant 0, a fresh listener carrying this adapter and the current
                        // BoxItem replaces the row's previous one.
                        fileViewHolder.parentLayout.setOnClickListener(new androidx.appcompat.widget.c_2(28, this, boxItem));
                        fileViewHolder.favoriteLayout.setVisibility(View.GONE);
                    }
                } else if (AppUtils.isNetworkAvailable()) {
                    ProgressBar progressBar = ((LoadingViewHolder) holder).progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                } else {
                    ((LoadingViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = this.variant;
        switch (i2) {
            case 0:
                if (i == 0) {
                    // Passing this adapter lets the holder set the adapter's context.
                    return new FavouriteFileViewHolder(this, r_2.c(viewGroup, R.layout.sf_favourites_files_adapter_row, viewGroup, false));
                }
                return new ProgressViewHolder(r_2.c(viewGroup, R.layout.sf_item_progress_bar, viewGroup, false));
            default:
                if (i == 0) {
                    return new FileViewHolder(this, r_2.c(viewGroup, R.layout.favourites_files_adapter_row, viewGroup, false));
                }
                return new LoadingViewHolder(r_2.c(viewGroup, R.layout.item_progress_bar, viewGroup, false));
        }
    }
}
