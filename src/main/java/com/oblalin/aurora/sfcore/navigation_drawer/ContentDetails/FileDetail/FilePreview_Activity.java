/*
 * Shows one file full screen. onCreate binds and brand-colors the views, then loadPreview builds a
 * server URL from the intent's filetype and ids, and downloadFile enqueues that request with the
 * progress bar showing. PDFs are shown through loadPdfFile, which probes the file with the
 * platform renderer and then either loads it into the PDFView or opens PDFPasswordDialog, whose
 * positive button reloads pdfFile with the typed password. Viewer load errors end in showNoData,
 * and granting permission request code 1 re-runs loadPreview. onDestroy disposes the ads
 * subscription, deletes pdfFile and clears the shared currentContext preference.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import util.AppUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsTracker;
import app.analytics.FileScreen;
import app.common.CommonUtils;
import app.core.ads.ListenerBridge;
import app.core.state.AppPreferences;
import app.filedetail.BackPressClickListener;
import app.filedetail.PreviewDialogClickListener;
import app.sync2.ApiCallback2;
import app.tasks.SwitchRunnable;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.views.PDFPasswordDialog;

import app.listing4.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;

import com.github.barteksc.pdfviewer.PDFView.Configurator;

/**
 * The activity is its own listener for page changes, load completion, page errors, load errors and
 * the password dialog, so one instance receives every PDFView callback; the empty overrides ignore
 * those events.
 */
public class FilePreview_Activity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener {
    public static final int FLAG_NONE = 0;

    public PDFView pdfView;
    /**
     * Self-reference used for resources in showOfflineMode; onDestroy sets it to null.
     */
    public FilePreview_Activity activity;
    public RelativeLayout noDataLayout2;
    public ImageView imageView;
    /**
     * Null until set. onDestroy deletes the file it names, and dialogPositiveButtonClicked reloads
     * from it.
     */
    public File pdfFile = null;
    /**
     * True only if a network was available when onCreate ran; nothing in this class updates it
     * afterwards.
     */
    public boolean isLargeScreen = false;
    public TextView offlineTextView;
    /**
     * A Handler built without a looper argument binds to the creating thread's looper, which is
     * the main thread for an activity, so showOnlineMode's delayed task runs there.
     */
    public final Handler handler = new Handler();
    public ProgressBar progressBar;
    /**
     * Holds the ads-bridge subscription from onCreate so that onDestroy can dispose it with one
     * call.
     */
    public final CompositeDisposable disposables4 = new CompositeDisposable();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // The layout must be set before the findViewById calls below; otherwise they return null.
        setContentView(R.layout.sf_activity_filepreview);
        if (AppUtils.isNetworkAvailable()) {
            isLargeScreen = true;
        }
        pdfView = findViewById(R.id.pdfView);
        imageView = findViewById(R.id.imageView);
        // The bridge's ads subject is cast to PublishSubject and subscribed with an ErrorHandler
        // built from this activity and 1. The Disposable goes into disposables4 so it ends with
        // the activity.
        Disposable disposible = ((PublishSubject) ListenerBridge.getInstance().ads).subscribe(new ErrorHandler(this, 1));
        disposables4.add(disposible);
        noDataLayout2=findViewById(R.id.rLayoutNodataAvailable);
        TextView noErrorFoundMessage=findViewById(R.id.noresultstextview);
        activity = this;
        int brandColor = AppPreferences.getBrandColorInt();

        RelativeLayout topbar = findViewById(R.id.top_bar_layoutsection1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(brandColor);
        offlineTextView = findViewById(R.id.textViewOfflineText);
        TextView headerText = findViewById(R.id.textviewHeader);
        String title = getIntent().getStringExtra("title");
        headerText.setText(title);
        // The back button and the top bar both go through BackPressClickListener; only the second
        // argument differs, 0 and 1.
        findViewById(R.id.btn_back).setOnClickListener(new BackPressClickListener(this, 0));
        topbar.setOnClickListener(new BackPressClickListener(this, 1));
        progressBar = findViewById(R.id.progress_bar_top_detail);
        // One brand tint covers the progress, background and indeterminate drawables.
        // Indeterminate mode is used because this class never sets a progress value.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);

        // set the status bar color
        Window window = getWindow();
        // Translucent status must be cleared and system-bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        // loadPreview must run after progressBar is bound, because downloadFile shows the progress
        // bar at once and would otherwise hit a null field.
        loadPreview();
        AnalyticsTracker.getInstance().trackScreen(this, FileScreen.FilePreviewScreen.toString(), null);

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs before super.onDestroy. The self-reference is cleared, the subscription is
        // disposed, the file in pdfFile is deleted if it still exists (the result is ignored) and
        // the shared currentContext is reset.
        if (activity != null) {
            activity.unregisterComponentCallbacks(null);
            activity = null;

        }
        if (disposables4!= null) {
            disposables4.dispose();

        }
        if(pdfFile!=null && pdfFile.exists()) {
            pdfFile.delete();
        }
        AppPreferences.currentContext = null;
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Hides the progress bar before the default back handling so it does not stay visible
        // while the activity closes.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. Granted re-runs loadPreview. Denied shows a
        // non-cancelable dialog whose buttons use PreviewDialogClickListener with 1 (settings) and
        // 0 (cancel). An empty grantResults, as from a cancelled request, does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPreview();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FilePreview_Activity.this);
                builder.setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new PreviewDialogClickListener(this, 1))
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new PreviewDialogClickListener(this, 0))
                        .setCancelable(false);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        }
        // super is called for every request code, handled or not.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onError(Throwable t) {
        // A whole-document load error from PDFView replaces the preview with the no-data layout;
        // per-page errors in onPageError are ignored.
        showNoData();
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    public final void loadPdfFile(File file) {
        // Starts as locked, so only a SecurityException leaves it true; success and IOException
        // both clear it, and any other exception propagates. For example, a corrupt file throws
        // IOException, is still handed to PDFView, and its load failure then reaches onError and
        // showNoData.
        boolean filelocked = true;
        // The renderer and descriptor are not kept; they exist only to see whether opening
        // throws, and are closed right after.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            filelocked = false;
        } catch (SecurityException e) {
            // a SecurityException means the file is password protected
        } catch (IOException e2) {
            filelocked = false;
        }
        if (filelocked) {
            // The dialog is non-cancelable, so one of its buttons must be used; both call back
            // into this activity as the listener. Until then the PDF view stays hidden.
            PDFPasswordDialog dialog = new PDFPasswordDialog(getString(R.string.enter_password_to_open_file), this);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "PDFDialog");
        } else {
            pdfView.setVisibility(View.VISIBLE);
            // fromFile returns a Configurator whose public fields are set directly before load()
            // starts rendering.
            Configurator loader = pdfView.fromFile(file);
            // The plain load starts at page index 0, as the password path below does.
            loader.defaultPage = 0;
            loader.pageChangeListener = this;
            loader.enableDoubletap = true;
            loader.loadCompleteListener = this;
            loader.pageErrorListener = this;
            loader.scrollHandle = new DefaultScrollHandle(this);
            loader.spacing = 10;
            loader.errorListener = this;
            loader.load();
        }

    }

    @Override
    public final void loadComplete(int nbPages) {
    }

    @Override
    public final void dialogPositiveButtonClicked(String password, Dialog dialog) {
        // Reloads from the pdfFile field rather than a parameter, so pdfFile must already name the
        // file that loadPdfFile probed. A load failure, such as a rejected password, goes to
        // onError.
        File file = pdfFile;
        pdfView.setVisibility(View.VISIBLE);
        Configurator loader = pdfView.fromFile(file);
        loader.defaultPage = 0;
        loader.pageChangeListener = this;
        // This is the only difference in loader setup from the plain path.
        loader.password = password;
        loader.enableDoubletap = true;
        loader.loadCompleteListener = this;
        loader.pageErrorListener = this;
        loader.scrollHandle = new DefaultScrollHandle(this);
        loader.spacing = 10;
        loader.errorListener = this;
        loader.load();
    }

    @Override
    public final void dialogNegativeButtonClicked(Dialog dialog) {
    }

    @Override
    public final void showOfflineMode() {
        // Stores false through CommonUtils.storeFlag and shows the offline banner in alert colors.
        // Unlike showOnlineMode, it schedules no follow-up, so the banner stays until something
        // hides it.
        CommonUtils.storeFlag(false);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.alert_background));
        offlineTextView.setTextColor(getColor(R.color.white_90));
        offlineTextView.setText(activity.getResources().getString(R.string.common_offline));
    }

    @Override
    public final void showOnlineMode() {
        CommonUtils.storeFlag(true);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.warning1));
        offlineTextView.setTextColor(getColor(R.color.stickwhite));
        offlineTextView.setText(getResources().getString(R.string.common_connected));
        // After 2000 ms the handler runs a SwitchRunnable built from this activity and 8.
        handler.postDelayed(new SwitchRunnable(this, 8), 2000);
    }

    @Override
    public final void hideOfflinemode() {
        offlineTextView.setVisibility(View.GONE);
    }

    /**
     * Shows the progress bar, then enqueues the request asynchronously. The response goes to an
     * ApiCallback2 built from 5, this activity and fileType.
     */
    public final void downloadFile(String fileType, String endpoint) {
        progressBar.setVisibility(View.VISIBLE);
        restInterface.downloadFileWithDynamicUrlSync(endpoint).enqueue((retrofit2.Callback) new ApiCallback2(5, this, fileType));
    }

    /**
     * Case-insensitive match on jpg, jpeg and png: "PNG" gives true, "pdf" and "gif" give false.
     * fileType must be non-null, or equalsIgnoreCase throws NullPointerException.
     */
    public final boolean isImageType(String fileType) {
        return fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("jpeg");
    }

    /**
     * Picks the download URL from the filetype extra, each one starting from the org instance URL.
     * Images fetch a 720-by-480 thumbnail rendition of the document id. "pdf" fetches the raw
     * version data of the version id. Any other type, such as "docx", asks the server for a PDF
     * rendition of the document id. The filetype extra must be present, since it is dereferenced
     * before any check.
     */
    public final void loadPreview() {
        if (isImageType(getIntent().getStringExtra("filetype"))) {
            String imageUrl = AppPreferences.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/" + getIntent().getStringExtra("contentDocumentid_69") + "/rendition?type=THUMB720BY480";
            downloadFile(getIntent().getStringExtra("filetype"), imageUrl);

        } else if (getIntent().getStringExtra("filetype").equalsIgnoreCase("pdf")) {
            String urlPDF = AppPreferences.getOrgSfInstanceUrl() + "services/data/v42.0/sobjects/ContentVersion/" + getIntent().getStringExtra("contentVersionid_68") + "/VersionData";
            downloadFile(getIntent().getStringExtra("filetype"), urlPDF);

        } else {
            String urlPDF = AppPreferences.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/" + getIntent().getStringExtra("contentDocumentid_69") + "/rendition?type=PDF";
            downloadFile(getIntent().getStringExtra("filetype"), urlPDF);
        }
    }
    /**
     * Only toggles visibility: both preview surfaces are hidden and the no-data layout shown, and
     * download or renderer state is left untouched.
     */
    public final void showNoData()
    {

        imageView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        noDataLayout2.setVisibility(View.VISIBLE);
    }
}
