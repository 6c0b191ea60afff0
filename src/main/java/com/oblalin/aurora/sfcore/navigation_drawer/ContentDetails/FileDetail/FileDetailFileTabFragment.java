/*
 * Shows a file in a detail tab, choosing the display from the file's context and type.
 * onCreateView binds the views and calls setupPreview. setupPreview either shows a thumbnail
 * (intranet images, native video), shows an open button with an external provider's logo, or calls
 * loadPreview. loadPreview picks a download URL, and downloadRendition enqueues it on the host
 * NetworkActivity's restInterface with an ApiCallback2 holding this fragment.
 * loadPdfWithPasswordCheck probes a PDF and either loads it into pdfView or asks for a password
 * and then reloads downloadedFile; onDestroy deletes downloadedFile.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.t_2;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.PDFPasswordDialog;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.filedetail.FileTabClickListener;
import filedetail.FileTabDialogClickListener;

import app.imageload.PicassoRequest;

import com.github.barteksc.pdfviewer.PDFView.Configurator;

import app.core.state.AppPreferences;

import app.sync2.ApiCallback2;

import app.core.session.TaskRunner;

import app.image2.ViewUtils;

import util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Implements the PDF viewer's listener interfaces and the password dialog listener, so this
 * fragment can be passed as the callback for every event. The page, load-complete and error
 * callbacks do nothing.
 */
public class FileDetailFileTabFragment extends BaseFragment implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener, OnPageScrollListener {
    public static final int INITIAL_FLAG = 0;
    /**
     * Local copy of the fetched document. dialogPositiveButtonClicked reloads it with a password,
     * and onDestroy deletes it if it exists.
     */
    public File downloadedFile = null;

    public FileRequest fileRequest;
    public FileDetails fileItem;
    public ImageView fileImageView, thumbnailView;
    public ImageView brandLogoView;
    public RelativeLayout openButtonLayout, imagePreviewLayout;
    public RelativeLayout noDataLayout;
    public TextView openHintText, fileExtensionText, fileTitleText;

    public LinearLayout noImageLayout;

    public RelativeLayout playButtonLayout;
    /**
     * Reset to true by each setupPreview run. It stays true only for known external providers and
     * for unknown file types, and in those cases setupPreview starts no download.
     */
    public boolean isPreviewable = true;
    /**
     * While this is false, loadPreview shows the progress loader; stopRefreshing resets it to
     * false.
     */
    public boolean isPreviewLoaded = false;
    public PullRefreshLayout swipeRefreshLayout;
    public PDFView pdfView;

    /**
     * Supplied through the two-argument constructor and stored in fileRequest.
     */
    public interface FileRequest {
        public void requestFile(boolean isAsk);
    }
    /**
     * Weak reference to the root view inflated in onCreateView. Every view lookup goes through
     * get(), so lookups only work while that view is still reachable.
     */
    public WeakReference<View> viewReference;

    public FileDetailFileTabFragment(FileRequest fileRequest, FileDetails fileDetails) {
        this.fileRequest = fileRequest;
        this.fileItem = fileDetails;
    }

    /**
     * Leaves fileItem null, so onCreateView skips setupPreview and no preview is prepared.
     */
    public FileDetailFileTabFragment() {
        // Required empty public constructor
    }


    /**
     * Case-insensitive match on jpg, png and jpeg only, so "PNG" gives true while "gif" or "webp"
     * give false. The extension must be non-null; setupPreview checks this before calling
     * loadPreview.
     */
    public final boolean isImageExtension(String extension) {
        return extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg");
    }

    public final void loadPreview() {
        // The loader shows only when no preview is flagged as loaded. The coordinator container is
        // shown and the thumbnail hidden whatever the extension.
        if (!isPreviewLoaded) {
            viewReference.get().findViewById(R.id.progressLoader).setVisibility(View.VISIBLE);
        }
        viewReference.get().findViewById(R.id.coordiantor).setVisibility(View.VISIBLE);
        thumbnailView.setVisibility(View.GONE);
        // Image extensions such as "JPG" fetch the 720 by 480 thumbnail rendition of the file id.
        // "pdf" fetches the data of the latest published version. Anything else, such as "docx",
        // requests a PDF rendition of the file id.
        if (isImageExtension(fileItem.getFileExtension())) {
            String url = AppPreferences.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/" +
                    fileItem.getId() + "/rendition?type=THUMB720BY480";
            downloadRendition(fileItem.getFileExtension(), url);
        } else if (fileItem.getFileExtension().equalsIgnoreCase("pdf")) {
            String url = AppPreferences.getOrgSfInstanceUrl() + "services/data/v42.0/sobjects/ContentVersion/" +
                    fileItem.getLatestPublishedVersionId() + "/VersionData";
            downloadRendition(fileItem.getFileExtension(), url);
        } else {
            String url = AppPreferences.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/" + fileItem.getId() +
                    "/rendition?type=PDF";
            downloadRendition(fileItem.getFileExtension(), url);
        }
    }

    /**
     * Hides both the image and PDF views, shows the no-data layout, and re-enables pull to
     * refresh, which onPageScrolled may have turned off.
     */
    public final void showNoPreview() {
        fileImageView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is stored only weakly. The fragment keeps the returned view, and the
        // lookups below read it back through get().
        viewReference = new WeakReference<>(inflater.inflate(R.layout.sf_file_detail_file_tab, container, false));
        openButtonLayout = (RelativeLayout) viewReference.get().findViewById(R.id.openButton);
        playButtonLayout = (RelativeLayout) viewReference.get().findViewById(R.id.playButtonUi);
        imagePreviewLayout = (RelativeLayout) viewReference.get().findViewById(R.id.imagePreviewRelativeLayout);
        brandLogoView = (ImageView) viewReference.get().findViewById(R.id.imageBrandLogo);
        noImageLayout = (LinearLayout) viewReference.get().findViewById(R.id.noImageAvailableLayout);
        openHintText = (TextView) viewReference.get().findViewById(R.id.textViewOn);
        fileTitleText = (TextView) viewReference.get().findViewById(R.id.textViewFileTitle);
        fileExtensionText = (TextView) viewReference.get().findViewById(R.id.fileExtension);
        thumbnailView = (ImageView) viewReference.get().findViewById(R.id.imagePreview);
        pdfView = (PDFView) viewReference.get().findViewById(R.id.pdfView);
        fileImageView = (ImageView) viewReference.get().findViewById(R.id.imageView);
        ProgressBar imageLoadProgress = viewReference.get().findViewById(R.id.progress_bar_top_detail);

        // The open button gets a rounded outline: a 1 dp stroke and a 2 dp corner radius,
        // converted to pixels by densityScaleDp. The outline uses the brand colour, which is also
        // applied to the hint text.
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = AppUtils.densityScaleDp(1.0F);
        int cornerRadius = AppUtils.densityScaleDp(2.0F);
        int color = AppPreferences.getBrandColorInt();
        int colorOn = AppPreferences.getBrandColorInt();
        drawable.setStroke(strokeWidth, color);
        drawable.setCornerRadius(cornerRadius);
        openButtonLayout.setBackground(drawable);
        openHintText.setTextColor(colorOn);

        swipeRefreshLayout = (PullRefreshLayout) viewReference.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        noDataLayout = (RelativeLayout) viewReference.get().findViewById(R.id.rLayoutNodataAvailable);
        ViewUtils.setProgressTint((ProgressBar) viewReference.get().findViewById(R.id.progressLoader),
                AppPreferences.getBrandColorInt());
        // Setup runs only when a FileDetails object was given through the two-argument
        // constructor.
        if (fileItem != null){
            setupPreview(fileItem);
        }
        return viewReference.get();
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
    }

    @Override
    public final void loadComplete(int nbPages) {
    }

    /**
     * The downloaded file is removed before the superclass teardown, and a failed delete() is
     * ignored.
     */
    @Override
    public final void onDestroy() {
        if (downloadedFile != null && downloadedFile.exists()) {
            downloadedFile.delete();
        }
        super.onDestroy();
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    /**
     * Only request code 1211 is handled. A grant restarts loadPreview. A denial raises a
     * non-cancelable alert whose settings and cancel buttons use FileTabDialogClickListener with 1
     * and 0. An empty grantResults array does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int PERM_CALLBACK_ID, String[] permissions, int[] grantResults) {
        //    requestCode is defined here (Numerical request code for this permission group)
        if (PERM_CALLBACK_ID == 1211) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPreview();
            }  else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                new AlertDialog.Builder(getContext()).setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new FileTabDialogClickListener(this, 1))
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new FileTabDialogClickListener(this, 0))
                        .setCancelable(false).create().show();
            }
        }
    }

    /**
     * Decides the display from item.getContext(): "intranet" with an image, "native_video", or
     * anything else. The extension checks below read the fileItem field rather than the item
     * argument, so they agree only when called with fileItem, as onCreateView does. Every path
     * ends by installing the pull-to-refresh listener.
     */
    public final void setupPreview(FileDetails item) {
        isPreviewable = true;
        thumbnailView.setVisibility(View.GONE);
        if (item != null && item.getContext() != null && item.getContext().equalsIgnoreCase("intranet") && item.getIsImage()) {
            isPreviewable = false;
            // The thumbnail shows only when a non-empty 720 by 480 URL exists. It loads with
            // config RGB_565 and preferCache false, and a tap goes to FileTabClickListener mode 0.
            if (item.getImgFile() != null && item.getImgFile().getImgTHUMB720BY480URL() != null && !item.getImgFile().getImgTHUMB720BY480URL().equalsIgnoreCase("")) {
                noImageLayout.setVisibility(View.GONE);
                thumbnailView.setVisibility(View.VISIBLE);
                PicassoRequest iRequest = new PicassoRequest(item.getImgFile().getImgTHUMB720BY480URL(), thumbnailView, 1);
                iRequest.config = Bitmap.Config.RGB_565;
                iRequest.preferCache = false;
                TaskRunner.runTask(iRequest);
                imagePreviewLayout.setOnClickListener(new FileTabClickListener(this, item, 0));
            }
            // isPreviewable was just set to false, so loadPreview runs whenever the extension is
            // known, even after a thumbnail was shown; otherwise refreshing stops.
            if (!isPreviewable && fileItem.getFileExtension() != null) {
                noImageLayout.setVisibility(View.GONE);
                loadPreview();
            } else {
                stopRefreshing();
            }
        } else if (item != null && item.getContext() != null && item.getContext().equalsIgnoreCase("native_video")) {
            isPreviewable = false;
            playButtonLayout.setVisibility(View.VISIBLE);
            noImageLayout.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);

            // Thumbnail height is the screen width times 0.5625 (nine sixteenths), plus one pixel.
            // For example, a 1080 px wide screen gives 607.5, truncated to 607, then 608.
            double scale = (float) getResources().getDisplayMetrics().widthPixels * 0.5625;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbnailView.getLayoutParams();
            layoutParams.height = ((int) scale) + 1;

            // Video thumbnails also load with RGB_565 and no cache preference, and a tap goes to
            // FileTabClickListener mode 1. This branch neither downloads nor stops refreshing.
            PicassoRequest iRequest = new PicassoRequest(item.getThumbnailImg(), thumbnailView, 1);
            iRequest.config = Bitmap.Config.RGB_565;
            iRequest.listener = new t_2(this, 3);
            iRequest.preferCache = false;
            TaskRunner.runTask(iRequest);
            imagePreviewLayout.setOnClickListener(new FileTabClickListener(this, item, 1));
        } else {
            // A missing file type or context, or a type equal to UNKNOWN in any case, shows the
            // title, an unknown label and the no-preview panel, and hides the open button. No
            // download starts.
            if (item.getFileType() == null || item.getContext() == null || item.getFileType().equalsIgnoreCase("UNKNOWN")) {
                fileTitleText.setText(fileItem.getTitle());
                fileExtensionText.setText(getResources().getString(R.string.common_unknown));
                openHintText.setText(getResources().getString(R.string.filedetail_preview_open_file));
                openButtonLayout.setVisibility(View.GONE);
                viewReference.get().findViewById(R.id.noPreview).setVisibility(View.VISIBLE);
            } else {
                thumbnailView.setVisibility(View.GONE);
                noImageLayout.setVisibility(View.VISIBLE);
                if (item.getFileType() != null) {
                    fileExtensionText.setText(item.getFileType().toLowerCase());
                }

                fileTitleText.setText(item.getTitle());

                if (item.getContext() != null) {
                    // Known providers keep isPreviewable true and get a provider-specific hint and
                    // logo; Google Drive is detected by isGoogleDriveLink rather than an exact
                    // name. Any other context sets isPreviewable to false, hides the logo and goes
                    // on to loadPreview.
                    if (AppUtils.isGoogleDriveLink(item.getContext())) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider,
                                getResources().getString(R.string.globalsearch_gdrive)));
                        brandLogoView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gdrive));
                    } else if (item.getContext().equalsIgnoreCase("box")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider,
                                getResources().getString(R.string.globalsearch_box)));
                        brandLogoView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box));
                    } else if (item.getContext().equalsIgnoreCase("dropbox")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider,
                                getResources().getString(R.string.globalsearch_dropbox)));
                        brandLogoView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dropbox));
                    } else if (item.getContext().equalsIgnoreCase("sharepoint")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider,
                                getResources().getString(R.string.globalsearch_sharepoint)));
                        brandLogoView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sharepoint));
                    } else if (item.getContext().equalsIgnoreCase("onedrive")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider,
                                getResources().getString(R.string.globalsearch_onedrive)));
                        brandLogoView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.onedrive));
                    } else {
                        isPreviewable = false;
                        openHintText.setText(getResources().getString(R.string.filedetail_preview_open_file));
                        brandLogoView.setVisibility(View.GONE);
                    }
                } else {
                    isPreviewable = false;
                    openHintText.setText(getResources().getString(R.string.filedetail_preview_open_file));
                    brandLogoView.setVisibility(View.GONE);
                }
                // Known providers end here with stopRefreshing and no download. Other contexts
                // load the preview when the extension is known.
                if (!isPreviewable && fileItem.getFileExtension() != null) {
                    noImageLayout.setVisibility(View.GONE);
                    loadPreview();
                } else {
                    stopRefreshing();
                }
            }

            // The open button listener is attached in both sub-branches, including the
            // unknown-type case where the button is hidden.
            openButtonLayout.setOnClickListener(new FileTabClickListener(this, item, 2));
        }

        swipeRefreshLayout.setOnRefreshListener(new FileDetailFileTabRefreshListener(this));
    }

    /**
     * Does nothing until onCreateView has found the refresh layout.
     */
    public final void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            isPreviewLoaded = false;
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The password is applied to downloadedFile, not to the file that loadPdfWithPasswordCheck
     * probed, so the two must be the same file.
     */
    @Override
    public final void dialogPositiveButtonClicked(String password, Dialog dialog) {
        loadPdf(downloadedFile, password);
    }

    /**
     * The password dialog cannot be cancelled, and choosing this button leaves the PDF unloaded.
     */
    @Override
    public final void dialogNegativeButtonClicked(Dialog dialog) {
    }

    /**
     * Opens the file with PdfRenderer only to probe it. A SecurityException marks the file as
     * password-protected and shows PDFPasswordDialog, whose positive button calls
     * dialogPositiveButtonClicked. A successful probe or an IOException goes straight to loadPdf
     * with no password.
     */
    public final void loadPdfWithPasswordCheck(File file) {
        boolean hasPasswordProtection = false;
        ParcelFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // The renderer and descriptor are closed once the probe is done.
            PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);
            pdfRenderer.close();
        } catch (SecurityException ex) {
            // the renderer refuses password-protected documents
            hasPasswordProtection = true;
        } catch (IOException ex) {
            // An unreadable file is still passed to loadPdf, and any error there reaches the empty
            // onError.
            hasPasswordProtection = false;
        } finally {
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }

        if(hasPasswordProtection){
            PDFPasswordDialog pdfPasswordDialog = new PDFPasswordDialog(getString(R.string.enter_password_to_open_file), this);
            pdfPasswordDialog.setCancelable(false);
            pdfPasswordDialog.show(getChildFragmentManager(), "PDFDialog");
        }else {
            loadPdf(file, null);
        }
    }

    /**
     * Pull to refresh is enabled only while the scroll offset is at or below 0. At an offset of
     * 0.3, for example, it is disabled.
     */
    @Override
    public final void onPageScrolled(int page, float positionOffset) {
        swipeRefreshLayout.setEnabled(positionOffset <= 0);
    }

    @Override
    public final void onError(Throwable t) {
    }

    /**
     * Both branches set spacing 10, annotation rendering and a default scroll handle. They
     * register this fragment as the page-change, scroll, load, error and page-error listener; the
     * password is set only when one is given.
     */
    public final void loadPdf(File file, String password) {
        pdfView.setVisibility(View.VISIBLE);
        // Password-protected and normal loads both open on the first page (index 0).
        if (password != null) {
            Configurator uri = pdfView.fromFile(file);
            uri.defaultPage = 0;
            uri.pageChangeListener = this;
            uri.pageScrollListener = this;
            uri.password = password;
            uri.annotationRendering = true;
            uri.loadCompleteListener = this;
            uri.errorListener = this;
            uri.scrollHandle = new DefaultScrollHandle(getContext());
            uri.spacing = 10;
            uri.pageErrorListener = this;
            uri.load();
        } else {
            Configurator uri = pdfView.fromFile(file);
            uri.defaultPage = 0;
            uri.pageChangeListener = this;
            uri.pageScrollListener = this;
            uri.annotationRendering = true;
            uri.loadCompleteListener = this;
            uri.errorListener = this;
            uri.scrollHandle = new DefaultScrollHandle(getContext());
            uri.spacing = 10;
            uri.pageErrorListener = this;
            uri.load();
        }
    }

    /**
     * Requires the host activity to be a NetworkActivity, or the cast throws ClassCastException.
     * enqueue returns at once, and the response goes to an ApiCallback2 built with 4, this
     * fragment and the extension.
     */
    public final void downloadRendition(String fileExtension, String url) {
        ((NetworkActivity) getActivity()).restInterface.downloadFileWithDynamicUrlSync(url)
                .enqueue((retrofit2.Callback) new ApiCallback2(4, this, fileExtension));
    }

}
