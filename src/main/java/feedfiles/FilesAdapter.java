/*
 * RecyclerView adapter that shows a list of feed files in one of three layouts chosen by
 * adapterType. Type 0 binds sfcore FeedFile items into FileViewHolder, type 1 binds zeus FeedFile
 * items into FileEntryViewHolder, and any other value binds zeus FeedFile items into
 * FileItemViewHolder. A null list entry is shown as a progress row: getItemViewType returns 1 for
 * it, onCreateViewHolder builds the matching progress holder, and onBindViewHolder hides its bar.
 * The constructor needs AppContext.context to be set first. For each file row, binding fills the
 * extension, provider tag and title, then attaches a click listener to the parent layout.
 */
package feedfiles;

import android.view.View;
import base.AppContext;
import crash.CrashReporter;
import errorlog.ExceptionLogger;
import feedfileholder.FileEntryViewHolder;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import app.common.ProgressViewHolder;
import searchutils.SearchUtils;
import sfprogress.SfProgressViewHolder;
import strings.StringUtils;
import utils.AppUtils;
import app.image2.ViewUtils;
import zeusutils.ZeusUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import com.oblalin.aurora.sfcore.model.feed.FeedFile;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyClickListener;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.FileItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class FilesAdapter extends RecyclerView.Adapter {

    /**
     * Read by every override to pick layout, holder class and binding rules: 0, 1, or any other
     * value.
     */
    public final int adapterType;
    /**
     * The caller's list is kept by reference, not copied. Entries must be FeedFile objects of the
     * model matching adapterType, and a null entry stands for a progress row.
     */
    public final List items;
    public final boolean optionEnabled;
    /**
     * Assigned by FileViewHolder's constructor; bind reads it for the no-longer-available title,
     * so a holder must have been created before that text is needed.
     */
    public Context context;

    /**
     * arrayList becomes items, z becomes optionEnabled and i becomes adapterType. Every branch
     * throws IllegalArgumentException when AppContext.context is null. Types 1 and 2 build the
     * image downloader on ZeusUtils.getHttpClient, while every other type uses
     * AppUtils.getHttpClient.
     */
    public FilesAdapter(ArrayList arrayList, boolean z, int i) {
        this.adapterType = i;
        // Picasso's IDENTITY transformer passes requests through unchanged; the same one goes to
        // the loader built in each branch.
        Picasso.RequestTransformer imageTransformer = RequestTransformer.IDENTITY;
        if (i == 1) {
            Context context = AppContext.context;
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // Builds an image loader from its parts; the instance itself is not kept, so it is shut
            // down at once and its threads end.
            Context applicationContext = context.getApplicationContext();
            x downloader = new x(ZeusUtils.getHttpClient());
            LruCache imageCache = new LruCache(applicationContext);
            f0_2 executorService = new f0_2();
            k0_2 stats = new k0_2(imageCache);
            k_2 dispatcher = new k_2(applicationContext, executorService, c0_2.m, downloader, imageCache, stats);
            new c0_2(applicationContext, dispatcher, imageCache, null, imageTransformer, stats).shutdown();
            this.optionEnabled = z;
            this.items = arrayList;
        } else if (i != 2) {
            Context context2 = AppContext.context;
            if (context2 == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            Context applicationContext2 = context2.getApplicationContext();
            x downloader2 = new x(AppUtils.getHttpClient());
            LruCache imageCache2 = new LruCache(applicationContext2);
            f0_2 executorService2 = new f0_2();
            k0_2 stats2 = new k0_2(imageCache2);
            k_2 dispatcher2 = new k_2(applicationContext2, executorService2, c0_2.m, downloader2, imageCache2, stats2);
            new c0_2(applicationContext2, dispatcher2, imageCache2, null, imageTransformer, stats2).shutdown();
            this.optionEnabled = z;
            this.items = arrayList;
        } else {
            // Reached only for type 2; it is the same build as type 1, also on ZeusUtils' client.
            Context context3 = AppContext.context;
            if (context3 == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            Context applicationContext3 = context3.getApplicationContext();
            x downloader3 = new x(ZeusUtils.getHttpClient());
            LruCache imageCache3 = new LruCache(applicationContext3);
            f0_2 executorService3 = new f0_2();
            k0_2 stats3 = new k0_2(imageCache3);
            k_2 dispatcher3 = new k_2(applicationContext3, executorService3, c0_2.m, downloader3, imageCache3, stats3);
            new c0_2(applicationContext3, dispatcher3, imageCache3, null, imageTransformer, stats3).shutdown();
            this.optionEnabled = z;
            this.items = arrayList;
        }
    }

    @Override
    public final int getItemCount() {
        // Each type gives the list size, or 0 for a null list, so a null list shows no rows.
        switch (this.adapterType) {
            case 0:
                List list2 = this.items;
                if (list2 != null) {
                    return list2.size();
                }
                return 0;
            case 1:
                List list3 = this.items;
                if (list3 != null) {
                    return list3.size();
                }
                return 0;
            default:
                List list4 = this.items;
                if (list4 != null) {
                    return list4.size();
                }
                return 0;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        List list = this.items;
        switch (this.adapterType) {
            case 0:
                if (this.items == null || list.size() <= 0 || this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            case 1:
                if (this.items == null || list.size() <= 0 || this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            default:
                if (this.items == null || list.size() <= 0 || this.items.get(i) == null) {
                    return 1;
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder feedViewHolderBase, int i) {
        boolean isEmpty3;
        boolean isEmpty4;
        boolean isEmpty5;
        boolean isEmpty6;
        boolean isEmpty7;
        boolean isEmpty8;
        switch (this.adapterType) {
            // Type 0 covers sfcore FeedFile in FileViewHolder. Provider labels come from
            // SearchUtils, sizes from AppUtils.formatFileSizeDecimal, and size errors go to
            // ExceptionLogger.
            case 0:
                // Any other holder here is the SfProgressViewHolder that onCreateViewHolder made
                // for view type 1.
                if (!(feedViewHolderBase instanceof FileViewHolder)) {
                    ((SfProgressViewHolder) feedViewHolderBase).progressBar.setVisibility(View.GONE);
                    return;
                }
                FileViewHolder fileViewHolder = (FileViewHolder) feedViewHolderBase;
                TextView textView = fileViewHolder.fileSizeText;
                FeedFile feedFile = (FeedFile) this.items.get(i);
                // A null entry gets a progress holder from onCreateViewHolder, so a file holder
                // normally gets a non-null file here; with a null file nothing is bound.
                if (feedFile != null) {
                    // A non-empty file extension is shown first; otherwise a non-empty type is
                    // used. With neither, only the extension label is hidden and the two images
                    // keep their earlier visibility. For example, extension "" and type "pdf"
                    // shows StringUtils.toDisplayCase("pdf").
                    if (feedFile.getFileExtension() == null || feedFile.getFileExtension().isEmpty()) {
                        if (feedFile.getType() == null || feedFile.getType().isEmpty()) {
                            fileViewHolder.fileExtensionText.setVisibility(View.GONE);
                        } else {
                            fileViewHolder.filePreviewImage.setVisibility(View.GONE);
                            fileViewHolder.fileIconImage.setVisibility(View.VISIBLE);
                            fileViewHolder.fileExtensionText.setVisibility(View.VISIBLE);
                            fileViewHolder.fileExtensionText.setText(StringUtils.toDisplayCase(feedFile.getType()));
                        }
                    } else {
                        fileViewHolder.filePreviewImage.setVisibility(View.GONE);
                        fileViewHolder.fileIconImage.setVisibility(View.VISIBLE);
                        fileViewHolder.fileExtensionText.setVisibility(View.VISIBLE);
                        fileViewHolder.fileExtensionText.setText(StringUtils.toDisplayCase(feedFile.getFileExtension()));
                    }
                    // An empty label from SearchUtils hides the tag; any other label is shown as
                    // returned.
                    String searchSourceLabel = SearchUtils.getSearchSourceLabel(feedFile.getProvider());
                    if (searchSourceLabel.isEmpty()) {
                        fileViewHolder.fileTagText.setVisibility(View.GONE);
                    } else {
                        fileViewHolder.fileTagText.setText(searchSourceLabel);
                        fileViewHolder.fileTagText.setVisibility(View.VISIBLE);
                    }
                    // The title falls back from name to title, and null or empty counts as missing
                    // for both.
                    if (feedFile.getName() != null) {
                        isEmpty8 = feedFile.getName().isEmpty();
                    } else {
                        isEmpty8 = true;
                    }
                    TextView textView2 = fileViewHolder.titleText;
                    if (!isEmpty8) {
                        textView2.setText(feedFile.getName());
                        textView2.setVisibility(View.VISIBLE);
                    } else {
                        if (feedFile.getTitle() != null) {
                            isEmpty7 = feedFile.getTitle().isEmpty();
                        } else {
                            isEmpty7 = true;
                        }
                        if (!isEmpty7) {
                            textView2.setText(feedFile.getTitle());
                            textView2.setVisibility(View.VISIBLE);
                        } else if (!feedFile.isAccessible()) {
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText(this.context.getString(R.string.file_no_longer_available));
                        } else {
                            textView2.setVisibility(View.GONE);
                        }
                    }
                    // A NullPointerException while reading or formatting the size hides the size
                    // text and is logged, so binding goes on to the click listener.
                    try {
                        // Only a positive size is shown; 0 or less hides the text.
                        if (feedFile.getSize() > 0) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(ViewUtils.asString(AppUtils.formatFileSizeDecimal(feedFile.getSize())));
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        textView.setVisibility(View.GONE);
                        ExceptionLogger.logException(e);
                    }
                    // The click handler on the whole row receives this adapter and the bound file.
                    fileViewHolder.parentLayout.setOnClickListener(new c_2(3, this, feedFile));
                    // This runs after the size block, so every bound type 0 row ends with its size
                    // text and favorite area GONE whatever was set above.
                    textView.setVisibility(View.GONE);
                    fileViewHolder.favoriteLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            // Type 1 covers zeus FeedFile in FileEntryViewHolder. Unlike type 0, a type-only label
            // is lowercased instead of display-cased, the tag is the raw provider string, the size
            // uses ZeusUtils.formatFileSizeShort, and errors go to CrashReporter.
            case 1:
                // Any other holder here is the ProgressViewHolder built for view type 1.
                if (!(feedViewHolderBase instanceof FileEntryViewHolder)) {
                    ((ProgressViewHolder) feedViewHolderBase).progressBar.setVisibility(View.GONE);
                    return;
                }
                FileEntryViewHolder fileEntryViewHolder = (FileEntryViewHolder) feedViewHolderBase;
                TextView textView3 = fileEntryViewHolder.fileSizeText;
                com.oblalin.aurora.zeus.model.feed.FeedFile feedFile2 = (com.oblalin.aurora.zeus.model.feed.FeedFile) this.items.get(i);
                if (feedFile2 != null) {
                    if (feedFile2.getFileExtension() == null || feedFile2.getFileExtension().isEmpty()) {
                        if (feedFile2.getType() == null || feedFile2.getType().isEmpty()) {
                            fileEntryViewHolder.fileExtensionText.setVisibility(View.GONE);
                        } else {
                            fileEntryViewHolder.filePreviewImage.setVisibility(View.GONE);
                            fileEntryViewHolder.fileIconImage.setVisibility(View.VISIBLE);
                            fileEntryViewHolder.fileExtensionText.setVisibility(View.VISIBLE);
                            fileEntryViewHolder.fileExtensionText.setText(feedFile2.getType().toLowerCase());
                        }
                    } else {
                        fileEntryViewHolder.filePreviewImage.setVisibility(View.GONE);
                        fileEntryViewHolder.fileIconImage.setVisibility(View.VISIBLE);
                        fileEntryViewHolder.fileExtensionText.setVisibility(View.VISIBLE);
                        fileEntryViewHolder.fileExtensionText.setText(StringUtils.toDisplayCase(feedFile2.getFileExtension()));
                    }
                    // The provider becomes the tag unless it is null or equals "file" or
                    // "intranet" ignoring case; a shown provider is also stored as the file's
                    // context. For example, "wiki" shows "wiki" and sets the context, while "FILE"
                    // hides the tag and leaves the context unchanged.
                    if (feedFile2.getProvider() != null && !feedFile2.getProvider().equalsIgnoreCase("file") && !feedFile2.getProvider().equalsIgnoreCase("intranet")) {
                        fileEntryViewHolder.fileTagText.setText(feedFile2.getProvider());
                        fileEntryViewHolder.fileTagText.setVisibility(View.VISIBLE);
                        feedFile2.setContext(feedFile2.getProvider());
                    } else {
                        fileEntryViewHolder.fileTagText.setVisibility(View.GONE);
                    }
                    if (feedFile2.getName() != null) {
                        isEmpty6 = feedFile2.getName().isEmpty();
                    } else {
                        isEmpty6 = true;
                    }
                    TextView textView4 = fileEntryViewHolder.titleText;
                    if (!isEmpty6) {
                        textView4.setText(feedFile2.getName());
                        textView4.setVisibility(View.VISIBLE);
                    } else {
                        if (feedFile2.getTitle() != null) {
                            isEmpty5 = feedFile2.getTitle().isEmpty();
                        } else {
                            isEmpty5 = true;
                        }
                        if (!isEmpty5) {
                            textView4.setText(feedFile2.getTitle());
                            textView4.setVisibility(View.VISIBLE);
                        } else if (!feedFile2.isAccessible()) {
                            textView4.setVisibility(View.VISIBLE);
                            textView4.setText(this.context.getString(R.string.file_no_longer_available));
                        } else {
                            textView4.setVisibility(View.GONE);
                        }
                    }
                    // A NullPointerException on the size hides the text and goes to CrashReporter
                    // instead of ending the bind.
                    try {
                        if (feedFile2.getSize() > 0) {
                            textView3.setVisibility(View.VISIBLE);
                            textView3.setText(ViewUtils.asString(ZeusUtils.formatFileSizeShort(feedFile2.getSize())));
                        } else {
                            textView3.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e2) {
                        e2.printStackTrace();
                        textView3.setVisibility(View.GONE);
                        CrashReporter.report(e2);
                    }
                    // The row's click handler receives this adapter and the bound file.
                    fileEntryViewHolder.parentLayout.setOnClickListener(new c_2(22, this, feedFile2));
                    // As in type 0, this runs last, so the size text and favorite area always end
                    // GONE for a bound type 1 row.
                    textView3.setVisibility(View.GONE);
                    fileEntryViewHolder.favoriteLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            // Every other adapterType covers zeus FeedFile in FileItemViewHolder. It matches type
            // 1 except that a type-only label goes through toDisplayCase, a missing name and title
            // always hides the title with no inaccessible-file text, and clicks go to a
            // ReplyClickListener that also receives the holder.
            default:
                if (!(feedViewHolderBase instanceof FileItemViewHolder)) {
                    ((ProgressViewHolder) feedViewHolderBase).progressBar.setVisibility(View.GONE);
                    return;
                }
                FileItemViewHolder fileItemViewHolder = (FileItemViewHolder) feedViewHolderBase;
                TextView textView5 = fileItemViewHolder.sizeText;
                com.oblalin.aurora.zeus.model.feed.FeedFile feedFile3 = (com.oblalin.aurora.zeus.model.feed.FeedFile) this.items.get(i);
                if (feedFile3 != null) {
                    if (feedFile3.getFileExtension() == null || feedFile3.getFileExtension().isEmpty()) {
                        if (feedFile3.getType() == null || feedFile3.getType().isEmpty()) {
                            fileItemViewHolder.extensionText.setVisibility(View.GONE);
                        } else {
                            fileItemViewHolder.previewImage.setVisibility(View.GONE);
                            fileItemViewHolder.previewFileImage.setVisibility(View.VISIBLE);
                            fileItemViewHolder.extensionText.setVisibility(View.VISIBLE);
                            fileItemViewHolder.extensionText.setText(StringUtils.toDisplayCase(feedFile3.getType()));
                        }
                    } else {
                        fileItemViewHolder.previewImage.setVisibility(View.GONE);
                        fileItemViewHolder.previewFileImage.setVisibility(View.VISIBLE);
                        fileItemViewHolder.extensionText.setVisibility(View.VISIBLE);
                        fileItemViewHolder.extensionText.setText(StringUtils.toDisplayCase(feedFile3.getFileExtension()));
                    }
                    // Same provider rule as type 1: null, "file" and "intranet" hide the tag, and
                    // any other provider is shown and copied into the file's context.
                    if (feedFile3.getProvider() != null && !feedFile3.getProvider().equalsIgnoreCase("file") && !feedFile3.getProvider().equalsIgnoreCase("intranet")) {
                        fileItemViewHolder.tagText.setText(feedFile3.getProvider().toString());
                        fileItemViewHolder.tagText.setVisibility(View.VISIBLE);
                        feedFile3.setContext(feedFile3.getProvider());
                    } else {
                        fileItemViewHolder.tagText.setVisibility(View.GONE);
                    }
                    if (feedFile3.getName() != null) {
                        isEmpty4 = feedFile3.getName().isEmpty();
                    } else {
                        isEmpty4 = true;
                    }
                    TextView textView6 = fileItemViewHolder.titleText;
                    if (!isEmpty4) {
                        textView6.setText(feedFile3.getName());
                        textView6.setVisibility(View.VISIBLE);
                    } else {
                        if (feedFile3.getTitle() != null) {
                            isEmpty3 = feedFile3.getTitle().isEmpty();
                        } else {
                            isEmpty3 = true;
                        }
                        if (!isEmpty3) {
                            textView6.setText(feedFile3.getTitle());
                            textView6.setVisibility(View.VISIBLE);
                        } else {
                            textView6.setVisibility(View.GONE);
                        }
                    }
                    // Same size handling as type 1, formatted with ZeusUtils.formatFileSizeShort
                    // and reported to CrashReporter on a NullPointerException.
                    try {
                        if (feedFile3.getSize() > 0) {
                            textView5.setVisibility(View.VISIBLE);
                            textView5.setText(ViewUtils.asString(ZeusUtils.formatFileSizeShort(feedFile3.getSize())));
                        } else {
                            textView5.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e3) {
                        e3.printStackTrace();
                        textView5.setVisibility(View.GONE);
                        CrashReporter.report(e3);
                    }
                    // Unlike the other types, the listener also gets the row's holder along with
                    // this adapter and the file.
                    fileItemViewHolder.parentLayout.setOnClickListener(new ReplyClickListener(3, this, feedFile3, feedViewHolderBase));
                    // Runs after the size block, so the size text and favorite area end GONE for
                    // every bound row of this type.
                    textView5.setVisibility(View.GONE);
                    fileItemViewHolder.favoriteLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * View type 0 inflates the file row layout for the adapter's type; any other view type
     * inflates the progress row. The holder classes here must match the casts in onBindViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.adapterType) {
            case 0:
                // Only type 0 pairs with SfProgressViewHolder; types 1 and others use
                // ProgressViewHolder, matching the casts in the bind branches.
                return i == 0 ? new FileViewHolder(this, r_2.c(recyclerView, R.layout.sf_files_adapter_feed, recyclerView, false)) : new SfProgressViewHolder(r_2.c(recyclerView, R.layout.sf_item_progress_bar, recyclerView, false));
            case 1:
                return i == 0 ? new FileEntryViewHolder(this, r_2.c(recyclerView, R.layout.files_adapter_feed, recyclerView, false)) : new ProgressViewHolder(r_2.c(recyclerView, R.layout.item_progress_bar, recyclerView, false));
            default:
                return i == 0 ? new FileItemViewHolder(this, r_2.c(recyclerView, R.layout.files_adapter_feed_reply, recyclerView, false)) : new ProgressViewHolder(r_2.c(recyclerView, R.layout.item_progress_bar, recyclerView, false));
        }
    }
}
