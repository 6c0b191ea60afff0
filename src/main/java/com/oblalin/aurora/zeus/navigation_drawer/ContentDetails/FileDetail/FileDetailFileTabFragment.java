/*
 * Shows a file's details tab. onCreateView inflates the layout, finds its views and styles the
 * open button with the brand color, then hands any FileDetails given to the constructor to
 * showFile. showFile picks one of three layouts: an inline preview for intranet images, a 16:9
 * thumbnail with a play button for native videos, or a title, extension and open button for
 * everything else, naming the external provider when it is recognised. Along the way it sets the
 * previewable flag and attaches FileTabClickListener instances and a refresh listener that receive
 * this fragment.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.m_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.r_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.model.ContentDetails.File.FileDetails;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;

import utils.AppUtils;
import app.imageload.PicassoRequest;
import app.download.FileTabClickListener;
import app.net.AppPreferences;

public class FileDetailFileTabFragment extends BaseFragment {
    /**
     * The root view is held only through this weak reference; the other view fields hold strong
     * references to its children.
     */
    public WeakReference<View> inflatedViewRef;
    public FileDetails fileInfo;
    public FileRequest fileRequest;
    public ImageView imagePreview,providerLogo;
    public RelativeLayout openButton, imagePreviewLayout, playButtonLayout;
    public TextView openHintText, fileTitleText, fileExtensionText;
    public LinearLayout noImageLayout;
    /**
     * Reset to true at the start of each showFile call. It is set false for intranet images,
     * native videos, and other files whose provider is null or not recognised; the unknown-type
     * branch and recognised providers leave it true.
     */
    public boolean previewable = true;
    public PullRefreshLayout swipeRefreshLayout;

    /**
     * Stores the activity as the FileRequest callback, so the activity type must implement
     * FileRequest, and keeps the file that onCreateView will render.
     */
    public FileDetailFileTabFragment(Files_Detail_Activity activity, FileDetails file) {
        this.fileRequest = activity;
        this.fileInfo = file;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflatedViewRef = new WeakReference<>(inflater.inflate(R.layout.file_detail_file_tab, container, false));
        openButton = inflatedViewRef.get().findViewById(R.id.openButton);
        playButtonLayout = inflatedViewRef.get().findViewById(R.id.playButtonUi);
        imagePreviewLayout = inflatedViewRef.get().findViewById(R.id.imagePreviewRelativeLayout);
        providerLogo = inflatedViewRef.get().findViewById(R.id.imageBrandLogo);
        noImageLayout = inflatedViewRef.get().findViewById(R.id.noImageAvailableLayout);
        openHintText = inflatedViewRef.get().findViewById(R.id.textViewOn);
        fileTitleText = inflatedViewRef.get().findViewById(R.id.textViewFileTitle);
        fileExtensionText = inflatedViewRef.get().findViewById(R.id.fileExtension);
        imagePreview = inflatedViewRef.get().findViewById(R.id.imagePreview);
        // The open button gets an outlined background: a 1 dp stroke in the brand color with 2 dp
        // rounded corners, both converted to pixels by AppUtils.dpToPxInt. The hint text uses the
        // same color.
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(AppUtils.dpToPxInt(1.0F), AppPreferences.getBrandColor());
        shape.setCornerRadius(AppUtils.dpToPxInt(2.0F));
        openButton.setBackground(shape);
        openHintText.setTextColor(AppPreferences.getBrandColor());

        // Must be found before showFile runs, because showFile ends by setting its refresh
        // listener and would otherwise dereference null.
        swipeRefreshLayout = inflatedViewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        // A fragment built with the no-argument constructor has no file yet, so the layout is
        // returned without populated content.
        if (fileInfo != null) {
            showFile(fileInfo);
        }
        return inflatedViewRef.get();
    }

    /**
     * Only previewable and imagePreview's visibility are reset here; other visibilities set by an
     * earlier call carry over.
     */
    public final void showFile(FileDetails fileInfo) {
        previewable = true;
        imagePreview.setVisibility(View.GONE);
        // For intranet images the preview is shown only when a non-empty download URL exists. With
        // a null or empty URL this branch leaves imagePreview hidden and attaches no click
        // listener.
        if (fileInfo != null && "intranet".equalsIgnoreCase(fileInfo.getProvider()) && fileInfo.getIsImage()) {
            previewable = false;
            if (fileInfo.getDownloadUrl() != null && !fileInfo.getDownloadUrl().isEmpty()) {
                noImageLayout.setVisibility(View.GONE);
                imagePreview.setVisibility(View.VISIBLE);
                // The request targets imagePreview with RGB_565 bitmaps, which use 2 bytes per
                // pixel instead of 4, and with useCache off, then is handed to r_2.A.
                PicassoRequest request = new PicassoRequest(fileInfo.getDownloadUrl(), imagePreview, 2);
                request.bitmapConfig = Bitmap.Config.RGB_565;
                request.useCache = false;
                r_2.A(request);
                // Tapping the preview area passes this fragment and the file to
                // FileTabClickListener with code 0; the video and other branches use codes 1 and
                // 2.
                imagePreviewLayout.setOnClickListener(new FileTabClickListener(FileDetailFileTabFragment.this, fileInfo, 0));
            }
        } else if (fileInfo != null && "native_video".equalsIgnoreCase(fileInfo.getProvider())) {
            previewable = false;
            playButtonLayout.setVisibility(View.VISIBLE);
            noImageLayout.setVisibility(View.GONE);
            imagePreview.setVisibility(View.VISIBLE);

            // getResources() needs the fragment to be attached, so this branch only works while it
            // is.
            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            //16:9 aspect ratio
            double aspectRatio = 9.0 / 16.0;
            // Height follows the screen width at 16:9. A width of 1080 px gives 1080 × 0.5625 =
            // 607.5, which is truncated to 607 and padded by one pixel to 608.
            double width = metrics.widthPixels;
            double height = width * aspectRatio;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imagePreview.getLayoutParams();
            layoutParams.height = (int) height + 1;

            PicassoRequest request = new PicassoRequest(fileInfo.getThumbnailImg(), imagePreview, 2);
            request.bitmapConfig = Bitmap.Config.RGB_565;
            // Unlike the image branch, the thumbnail request also sets a placeholderTransformation
            // built from this fragment.
            request.placeholderTransformation = new m_2(this, 3);
            request.useCache = false;
            r_2.A(request);
            imagePreviewLayout.setOnClickListener(new FileTabClickListener(FileDetailFileTabFragment.this, fileInfo, 1));
        } else {
            // A null type, or UNKNOWN or Unsupported in any case, gets the no-preview layout: an
            // unknown extension label, a generic open hint, the open button hidden and the
            // noPreview view shown.
            if ((fileInfo.getType() == null) || (fileInfo.getType().equalsIgnoreCase("UNKNOWN") || (fileInfo.getType().equalsIgnoreCase("Unsupported")))) {
                // Reads the parameter, so the title shown matches the file passed in.
                fileTitleText.setText(fileInfo.getTitle());
                fileExtensionText.setText((getResources().getString(R.string.common_unknown)));
                openHintText.setText(getResources().getString(R.string.filedetail_preview_open_file));
                openButton.setVisibility(View.GONE);
                inflatedViewRef.get().findViewById(R.id.noPreview).setVisibility(View.VISIBLE);

            } else {
                imagePreview.setVisibility(View.GONE);
                noImageLayout.setVisibility(View.VISIBLE);
                if (fileInfo.getType() != null)
                    fileExtensionText.setText(fileInfo.getType().toLowerCase());
                fileTitleText.setText(fileInfo.getTitle());

                // Providers are matched in order, Google Drive through AppUtils.isGoogleDrive and
                // the rest case-insensitively. Each match fills the open hint with the provider's
                // name and sets its logo.
                if (fileInfo.getProvider() != null) {
                    if (AppUtils.isGoogleDrive(fileInfo.getProvider())) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_gdrive)));
                        providerLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gdrive));
                    } else if (fileInfo.getProvider().equalsIgnoreCase("box")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_box)));
                        providerLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box));
                    } else if (fileInfo.getProvider().equalsIgnoreCase("dropbox")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_dropbox)));
                        providerLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dropbox));
                    } else if (fileInfo.getProvider().equalsIgnoreCase("sharepoint")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_sharepoint)));
                        providerLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sharepoint));
                    } else if (fileInfo.getProvider().equalsIgnoreCase("onedrive")) {
                        openHintText.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_onedrive)));
                        providerLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.onedrive));
                    } else {
                        // An unrecognised provider, like a missing one below, falls back to the
                        // generic open hint, hides the logo and clears previewable.
                        previewable = false;
                        openHintText.setText(getResources().getString(R.string.filedetail_preview_open_file));
                        providerLogo.setVisibility(View.GONE);
                    }
                } else {
                    previewable = false;
                    openHintText.setText(getResources().getString(R.string.filedetail_preview_open_file));
                    providerLogo.setVisibility(View.GONE);

                }
            }

            // The open button listener is attached in both the unknown-type and known-type cases,
            // even though the unknown case hides the button.
            openButton.setOnClickListener(new FileTabClickListener(FileDetailFileTabFragment.this, fileInfo, 2));
        }

        // Every branch ends here, so the refresh listener always receives this fragment.
        swipeRefreshLayout.setOnRefreshListener(new FileTabRefreshListener(FileDetailFileTabFragment.this));
    }

    /**
     * Android recreates fragments through a public no-argument constructor. Built this way,
     * fileInfo and fileRequest stay null and onCreateView skips showFile.
     */
    public FileDetailFileTabFragment() {}

    /**
     * Implemented by the activity given to the main constructor and kept in fileRequest; the flag
     * passed to requestFile is named for whether to download again.
     */
    public interface FileRequest {
        void requestFile(boolean redownload);
    }
}
