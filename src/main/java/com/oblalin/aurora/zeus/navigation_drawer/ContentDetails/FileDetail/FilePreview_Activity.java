/*
 * Downloads a file and shows it as a PDF. onCreate styles the toolbar, progress bar and status bar
 * with the brand color, then fetchFile enqueues a download of the intent's "fileurl" through
 * CallbackHandler. downloadToCache copies a response body into temp.pdf in the external cache,
 * kept in tempFile, and passes it to loadPdf. loadPdf probes the file with PdfRenderer and either
 * loads it into the PDFView or asks for a password, after which dialogPositiveButtonClicked
 * reloads the same tempFile with it. Load errors swap the viewer for the no-data layout, and
 * onDestroy deletes tempFile and disposes subscriptions.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

import app.analytics4.AnalyticsLogger;
import app.analytics4.FileScreen;
import app.network.callbacks.CallbackHandler;
import connection.ConnectionState;
import app.core.ads.ListenerBridge;
import utils.AppUtils;
import app.util2.FeedDialogHelper;
import app.download.BackClickListener;
import app.download.DialogClickListener;
import app.net.AppPreferences;
import drawable.DrawableUtils;
import app.tasks.SwitchRunnable;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.views.PDFPasswordDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FilePreview_Activity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener {
    /**
     * Zero-based index of the first page, used by both load paths so documents open on their first
     * page.
     */
    public static final int DEFAULT_PAGE = 0;

    public PDFView pdfView;
    public ImageView previewImage;
    public RelativeLayout noDataLayout4;
    public TextView offlineText;
    public ProgressBar progressBar;
    public FilePreview_Activity hostActivity;
    /**
     * Shared between downloadToCache, which creates it, dialogPositiveButtonClicked, which reloads
     * it with a password, and onDestroy, which deletes it. It stays null until a download starts.
     */
    public File tempFile = null;
    public boolean needsFullScreen = false;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity;
     * showOnlineMode uses it for a delayed runnable.
     */
    public final Handler handler = new Handler();
    /**
     * Collects Rx subscriptions made in onCreate so onDestroy can dispose them together.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public final void onBackPressed() {
        // progressBar is null-checked because it is assigned only partway through onCreate.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @SuppressLint({"SourceLockedOrientationActivity", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation follows the sensor, so the preview can rotate freely; the SuppressLint
        // annotation covers this call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setContentView(R.layout.activity_filepreview);

        // needsFullScreen becomes true only when a network is available at creation; otherwise it
        // keeps its false default.
        if (AppUtils.isNetworkAvailable()) {
            needsFullScreen = true;
        }

        pdfView = findViewById(R.id.pdfView);
        previewImage = findViewById(R.id.imageView);
        Disposable subscribe = ((PublishSubject) ListenerBridge.getInstance().subject).subscribe(booleans -> (this).runOnUiThread(() -> {
        }));

        // Adding the subscription to compositeDisposable ties its lifetime to the activity, since
        // onDestroy disposes it.
        compositeDisposable.add(subscribe);

        noDataLayout4 = findViewById(R.id.rLayoutNodataAvailable);
        TextView textviewNodataAvalilable = findViewById(R.id.noresultstextview);
        hostActivity = FilePreview_Activity.this;
        View toolbar_layout = findViewById(R.id.top_bar_layoutsection1);
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        offlineText = findViewById(R.id.textViewOfflineText);
        String headerText = getIntent().getStringExtra("title");
        TextView headerTextView = findViewById(R.id.textviewHeader);
        headerTextView.setText(headerText);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this, 0));
        toolbar_layout.setOnClickListener(new BackClickListener(this, 1));
        progressBar = findViewById(R.id.progress_bar_top_detail);
        // One brand-color tint list is applied to the progress, background and indeterminate
        // tints.
        ColorStateList color = ColorStateList.valueOf(AppPreferences.getBrandColor());
        progressBar.setProgressTintList(color);
        progressBar.setBackgroundTintList(color);
        progressBar.setIndeterminateTintList(color);
        progressBar.setIndeterminate(true);

        Window window = this.getWindow();

            // Clearing translucent status and enabling system bar background drawing are both
            // needed for setStatusBarColor below to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(AppPreferences.getBrandColorFallback());
        // fetchFile runs last because it shows progressBar, which must already be found and
        // tinted.
        fetchFile();
        AnalyticsLogger.getInstance().logDelayed(this, FileScreen.FilePreviewScreen.toString(), null);
    }

    public final void fetchFile() {
        // Both values come from the launching intent; fileType is passed on to the callback rather
        // than used here.
        String fileType = getIntent().getStringExtra("filetype");
        String downLoadUrl = getIntent().getStringExtra("fileurl");

        progressBar.setVisibility(View.VISIBLE);

        // The file URL is absolute, so it goes through the activity's external API client (the
        // one for dynamic URLs).
        retrofit2.Call call = restApiAlt.downloadFileWithDynamicUrlSync(downLoadUrl);
        // The call is asynchronous; CallbackHandler receives this activity, the file type and the
        // code 3.
        call.enqueue(new CallbackHandler(this, fileType, 3));
    }


    /**
     * Static and given the activity explicitly, so it can be called from outside the activity.
     * Returns true once the copy finishes, even if the file is empty, and false on any
     * IOException, including ones from closing the streams.
     */
    public static boolean downloadToCache(FilePreview_Activity activity, ResponseBody body) {
        try {
            InputStream inputStream = null;
            java.io.OutputStream sink = null;

            try {
                // A fixed name in the external cache means each download replaces the previous
                // temp.pdf, which is deleted first so the copy starts from an empty file.
                activity.tempFile = new File(activity.getExternalCacheDir(), "temp.pdf");
                if (activity.tempFile.exists())
                    activity.tempFile.delete();
                activity.tempFile.createNewFile();
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                sink = DrawableUtils.wrapOutputStream(new FileOutputStream(activity.tempFile), activity.tempFile);
                while (true) {
                    // Copies in 4096-byte chunks. read returns -1 at end of stream and may return
                    // fewer bytes than the buffer holds, so only the bytes read are written.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    sink.write(fileReader, 0, read);
                }
                sink.flush();

                // The file is checked after flushing so its length reflects all written bytes; a
                // zero-length download shows the no-data layout instead of the viewer.
                if (activity.tempFile != null && activity.tempFile.exists() && activity.tempFile.length() > 0) {
                    activity.loadPdf(activity.tempFile);
                } else {
                    activity.previewImage.setVisibility(View.GONE);
                    activity.pdfView.setVisibility(View.GONE);
                    activity.noDataLayout4.setVisibility(View.VISIBLE);
                }
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Closing in finally runs on success and failure alike. An IOException thrown
                // while closing escapes this try and is turned into false by the outer catch.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (sink != null) {
                    sink.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static void showNoPreviewDialog(FilePreview_Activity activity) {
         // Shows a dialog with an empty title, the no-preview message and an OK button wired to
         // DialogClickListener with code 2.
         new FeedDialogHelper().showCustomDialog(activity, "", activity.getString(R.string.no_preview), activity.getString(R.string.common_ok), null, new DialogClickListener(activity, 2), null, null);
    }


    public final void loadPdf(File pdfFile) {

        boolean isPasswordProtected = false;
        // The try-with-resources opens and immediately closes a PdfRenderer only to probe the
        // file. An IOException leaves isPasswordProtected false, so the PDFView still tries to
        // load and any failure there goes to its errorListener, onError.
        try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor)) {
        } catch (SecurityException e) {
            // PdfRenderer refuses encrypted documents with a SecurityException
            isPasswordProtected = true;
        } catch (IOException e) {
        }

        if (!isPasswordProtected) {
            pdfView.setVisibility(View.VISIBLE);
            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            configurator.defaultPage = DEFAULT_PAGE;
            configurator.pageChangeListener = this;
            configurator.enableDoubletap = true;
            configurator.loadCompleteListener = this;
            configurator.pageErrorListener = this;
            configurator.scrollHandle = new DefaultScrollHandle(this);
            // Pages get a spacing of 10, with double-tap zoom and a scroll handle; every listener
            // is this activity.
            configurator.spacing = 10;
            configurator.errorListener = this;
            configurator.load();
        } else {
            PDFPasswordDialog pdfPasswordDialog = new PDFPasswordDialog(getString(R.string.enter_password_to_open_file), this);
            // Not cancelable, so the user has to pick a button, which comes back through
            // dialogPositiveButtonClicked or dialogNegativeButtonClicked.
            pdfPasswordDialog.setCancelable(false);
            pdfPasswordDialog.show(getSupportFragmentManager(), "PDFDialog");
        }
    }

    @Override
    public final void showOfflineMode() {
        // Marks the connection disabled and shows the offline banner on the alert background
        // color.
        ConnectionState.setEnabled(false);
        offlineText.setVisibility(View.VISIBLE);
        offlineText.setBackgroundColor(getColor(R.color.alert_background));
        offlineText.setText(hostActivity.getResources().getString(R.string.common_offline));
        offlineText.setTextColor(getColor(R.color.white_90));
    }

    @Override
    public final void showOnlineMode() {
        ConnectionState.setEnabled(true);
        offlineText.setVisibility(View.VISIBLE);
        offlineText.setBackgroundColor(getColor(R.color.warning1));
        offlineText.setTextColor(getColor(R.color.stickwhite));
        offlineText.setText(getResources().getString(R.string.common_connected));
        // The connected banner stays up, and after 2000 ms the handler runs a SwitchRunnable with
        // this activity and code 22.
        handler.postDelayed(new SwitchRunnable(this, 22), 2000);
    }

    @Override
    public final void hideOfflinemode() {
        offlineText.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {

    }

    @Override
    public final void loadComplete(int nbPages) {
    }

    @Override
    public final void onPageError(int page, Throwable t) {
    }

    @Override
    public final void dialogPositiveButtonClicked(String password, Dialog dialog) {
        // Relies on tempFile having been set by downloadToCache; the configuration matches loadPdf
        // except for the password.
        File file = tempFile;
        pdfView.setVisibility(View.VISIBLE);
        PDFView.Configurator configurator = pdfView.fromFile(file);
        // Starts at DEFAULT_PAGE, as the unprotected path does.
        configurator.defaultPage = DEFAULT_PAGE;
        configurator.pageChangeListener = this;
        configurator.password = password;
        configurator.enableDoubletap = true;
        configurator.loadCompleteListener = this;
        configurator.pageErrorListener = this;
        configurator.scrollHandle = new DefaultScrollHandle(this);
        configurator.spacing = 10;
        configurator.errorListener = this;
        configurator.load();
    }

    @Override
    public final void dialogNegativeButtonClicked(Dialog dialog) {

    }

    @Override
    public final void onError(Throwable error) {
        // Any error reported by the PDFView ends in the same no-data state as an empty download in
        // downloadToCache.
        previewImage.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        noDataLayout4.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        // All cleanup shares one try, so an exception in one step skips the later steps, but
        // super.onDestroy() still runs after the catch.
        try {
            if (hostActivity != null) {
                final Context ctx = hostActivity;
                ctx.unregisterComponentCallbacks(null);

                hostActivity = null;

            }
            if (null != compositeDisposable)
                compositeDisposable.dispose();

            // Deleting tempFile here removes the downloaded copy when the screen closes.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }

            // The static access token in AppPreferences is cleared app-wide when this screen is
            // destroyed.
            if (AppPreferences.api_access_Token != null) {
                AppPreferences.api_access_Token = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. An empty grantResults array, as when the request is
        // interrupted, matches neither branch, so only the super call runs.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted: the download is started again.
                fetchFile();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Permission denied: a non-cancelable alert offers settings or cancel, wired to
                // DialogClickListener codes 1 and 0.
                new AlertDialog.Builder(FilePreview_Activity.this)
                        .setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogClickListener(FilePreview_Activity.this, 1))
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogClickListener(FilePreview_Activity.this, 0))
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
