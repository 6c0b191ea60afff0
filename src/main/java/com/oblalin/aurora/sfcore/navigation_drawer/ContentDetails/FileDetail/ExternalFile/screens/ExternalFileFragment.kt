/*
 * Previews a file kept with an outside storage service and picks how to show it from the service
 * named in the file's context string. onCreate reads the ExternalFileData argument, onCreateView
 * builds the view model and binding, and onViewCreated tints the progress bar, calls loadFile and
 * subscribes to the view model's LiveData and flows. Google Drive, Dropbox, SharePoint and
 * OneDrive files go through view model downloads whose results come back through those observers;
 * a cached PDF reaches openPdf, which probes for a password before showing it in pdfView. Box
 * links load as an iframe in the web view. The show*State methods switch which of the progress
 * bar, web view, image, PDF view and empty layout are visible.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens

import strings.StringUtils
import app.util.UiHelper

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.PDFPasswordDialog

import app.core.state.AppPreferences

import app.databinding2.PullRefreshBaseBinding

import app.album.viewmodel.RepositoryViewModelFactory

import app.filesync.ExternalFileViewModel
import app.externalfile.launchContentFlow
import app.externalfile.launchEventFlow

import app.callbacks4.LiveDataObserver
import callbacks.LiveDataResponseHandler

import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.SuccessState

import utils.densityScaleDp
import utils.isGoogleDriveLink
import viewutils.visible

import app.activity.ActivityWebViewClient

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.sf_file_detail_external.*
import kotlinx.coroutines.launch

/**
 * The fragment registers itself as the PDF viewer's page, scroll, load and error listener and as
 * the password dialog's listener, so those callbacks all land in the overrides below.
 */
class ExternalFileFragment : BaseFragment(), OnPageChangeListener,
    OnPageScrollListener, OnLoadCompleteListener, OnPageErrorListener,
    PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener {
    /**
     * Assigned in onCreateView; reading it before then throws, as it is lateinit.
     */
    lateinit var binding: PullRefreshBaseBinding
    /**
     * Null when no "data" argument was passed; loadFileDetails replaces it later.
     */
    private var fileData: ExternalFileData? = null
    lateinit var viewModel: ExternalFileViewModel
    /**
     * Set only by createTempFilePath; the password handler reopens it and onDestroy deletes it.
     */
    private var tempFile: File? = null
    /**
     * Supplied from outside; pull-to-refresh calls it, and while it is null a refresh does
     * nothing.
     */
    var fileRequest: FileRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or key leaves fileData null, so onViewCreated starts no load.
        fileData = arguments?.getParcelable("data")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment, so the same view model instance is returned across view
        // recreations while the fragment lives.
        viewModel = ViewModelProvider(
            this,
            RepositoryViewModelFactory("EXTERNALFILEPREVIEW", 0)
        ).get(
            ExternalFileViewModel::class.java
        )
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_file_detail_external,
            container,
            false
        )
        // Lets data-binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroy() {
        // Removes the temporary PDF from createTempFilePath so it doesn't outlive the screen.
        if (tempFile != null && tempFile!!.exists())
            tempFile!!.delete()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val states: GradientDrawable = GradientDrawable().apply { }
        states.setStroke(
            densityScaleDp(1f),
            AppPreferences.getBrandColorInt()
        )
        states.cornerRadius = densityScaleDp(2f).toFloat()

        var color = ColorStateList.valueOf(AppPreferences.getBrandColorInt())

        // The top bar spins indeterminately in the brand colour until one of the show*State
        // methods hides it.
        with(progress_bar_top_detail) {
            progressTintList = color
            backgroundTintList = color
            indeterminateTintList = color
            isIndeterminate = true
        }

        // With data, the coordinator and spinner are shown and the other content views hidden
        // before the load starts; without data no view state is set here.
        fileData?.let {
            coordiantor.visibility = View.VISIBLE
            progress_bar_top_detail.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            webView.visibility = View.GONE
            rLayoutNodataAvailable.visibility = View.GONE
            loadFile(fileData)
        }


        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed even if
        // the fragment stays.
        viewModel.eventLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(fileResultHandler())
        )
        viewModel.fileCache.observe(
            viewLifecycleOwner,
            LiveDataObserver(fileCacheResultHandler())
        )

        // Collect the view model's event flows
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading does nothing; success and error both toast their message through
            // StringUtils.isBlankOrSpecial, given the generic error text as its second argument;
            // any other state toasts the generic text.
            viewModel.contentFlow.collect {
                when (it) {
                    is LoadingState -> {

                    }
                    is SuccessState -> {
                        UiHelper.showToast(
                            StringUtils.isBlankOrSpecial(
                                it.message,
                                requireContext().getString(R.string.text_something_went_wrong)
                            ), requireContext()
                        )
                    }
                    is ErrorState -> {
                        UiHelper.showToast(
                            StringUtils.isBlankOrSpecial(
                                it.message,
                                requireContext().getString(R.string.text_something_went_wrong)
                            ), requireContext()
                        )
                    }
                    else ->
                        UiHelper.showToast(R.string.text_something_went_wrong, requireContext())
                }
            }
        }
        // SharePoint / OneDrive preview links (downloadFile) open in the web view.
        viewLifecycleOwner.lifecycleScope.launch {
            launchContentFlow(this@ExternalFileFragment)
        }
        // Dropbox previews (downloadDropboxFile) show by their content type.
        viewLifecycleOwner.lifecycleScope.launch {
            launchEventFlow(this@ExternalFileFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only failures on this flow reach the user, as a toast; loading and success leave the
            // screen unchanged.
            viewModel.liveData.collect {
                when (it) {
                    is LoadingState -> {

                    }

                    is SuccessState -> {

                    }
                    is ErrorState -> {
                        UiHelper.showToast(
                            StringUtils.isBlankOrSpecial(
                                it.message,
                                requireContext().getString(R.string.text_something_went_wrong)
                            ), requireContext()
                        )
                    }
                    else ->
                        UiHelper.showToast(R.string.text_something_went_wrong, requireContext())
                }
            }
        }

    }

    private fun fileResultHandler() = object : LiveDataResponseHandler<File> {
        // A successful download needs no UI work here; showing it is left to the other observers.
        override fun onSuccess(response: File) {

        }

        // Toasts the error message, with the generic error text passed as the fallback argument.
        override fun onError(response: ErrorState) {
            UiHelper.showToast(
                StringUtils.isBlankOrSpecial(
                    response.message,
                    context?.getString(R.string.text_something_went_wrong)
                ), requireContext()
            )
        }

        override fun onException(response: Throwable) {
            response?.let {
                UiHelper.showToast(
                    StringUtils.isBlankOrSpecial(
                        response.message,
                        context?.getString(R.string.text_something_went_wrong)
                    ), requireContext()
                )
            }
        }

    }

    private fun fileCacheResultHandler() = object : LiveDataResponseHandler<File> {
        override fun onSuccess(response: File) {
            // A cached file from the view model goes straight to the password probe and viewer.
            openPdf(response)
        }

        override fun onError(response: ErrorState) {
            // Any cache failure ends on the empty layout rather than a toast.
            showNoDataState()
        }

        override fun onException(response: Throwable) {
            showNoDataState()
        }

    }

    /** Where a downloaded PDF preview is kept: one cache file, overwritten by each download. */
    fun pdfFilePath(): String? = context?.let { File(it.cacheDir, "external_file_preview.pdf").absolutePath }

    /** The downloaded PDF preview, or null while none has been written. */
    val pdfFile: File?
        get() = pdfFilePath()?.let { File(it) }?.takeIf { it.exists() }

    fun openPdf(file: File) {
        // Starts true so that only a successful probe clears it.
        var passwordProtected = true
        try {
            val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                // The renderer is opened and closed at once only as a probe: Android's PdfRenderer
                // throws SecurityException for a password-protected document.
                PdfRenderer(fd).close()
                passwordProtected = false
            } finally {
                // Closed in finally so the descriptor is released even when the renderer throws.
                fd.close()
            }
        } catch (exp: SecurityException) {
            // a password-protected document can't be opened without its password
        } catch (exp: IOException) {
            // An unreadable file counts as not protected, so it still goes to pdfView, whose
            // onError then shows the empty layout.
            passwordProtected = false
        }
        if (passwordProtected) {
            //password dialog

            var fragment = PDFPasswordDialog(
                (getString(R.string.enter_password_to_open_file)),
                this@ExternalFileFragment
            )
            // Back presses and outside touches don't close it; only its buttons do.
            fragment.isCancelable = false

            fragment.show(childFragmentManager, "PDFDialog")
        } else {
            pdfView.visible()
            // Errors while loading reach onError and end on the empty layout.
            pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .onError(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .onPageScroll(this)
                .scrollHandle(
                    DefaultScrollHandle(
                        context
                    )
                )
                .spacing(10) // in dp
                .onPageError(this)
                .load()

            // Pull-to-refresh stays off while a PDF is on screen.
            activity_main_swipe_refresh_layout.isEnabled = false
        }

    }

    /** Called by the web view client when the preview page has finished loading. */
    fun onPageLoaded() {
        showWebViewState()
    }

    fun showWebViewState() {
        // The web view client can call back after the fragment is detached, when these views are
        // no longer there.
        if (!isAdded)
            return
        binding.headerLayout.visibility = View.VISIBLE
        progress_bar_top_detail.visibility = View.GONE
        pdfView.visibility = View.GONE
        webView.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        // Stops any running refresh indicator; the next line then leaves the layout disabled.
        activity_main_swipe_refresh_layout?.let {
            it.isEnabled = true
            it.isRefreshing = false
        }
        activity_main_swipe_refresh_layout.isEnabled = false

    }

    fun showImageState() {
        binding.headerLayout.visibility = View.VISIBLE
        progress_bar_top_detail.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        pdfView.visibility = View.GONE
        webView.visibility = View.GONE
        activity_main_swipe_refresh_layout?.let {
            it.isEnabled = true
            it.isRefreshing = false
        }
        activity_main_swipe_refresh_layout.isEnabled = false

    }

    fun showPdfState() {
        binding.headerLayout.visibility = View.VISIBLE
        progress_bar_top_detail.visibility = View.GONE
        pdfView.visibility = View.VISIBLE
        webView.visibility = View.GONE
        imageView.visibility = View.GONE
        activity_main_swipe_refresh_layout?.let {
            it.isEnabled = true
            it.isRefreshing = false
        }
        activity_main_swipe_refresh_layout.isEnabled = false
    }

    /**
     * Leaves pdfView and the header as they are and keeps pull-to-refresh enabled, so the user can
     * try again.
     */
    fun showNoDataState() {
        progress_bar_top_detail.visibility = View.GONE
        webView.visibility = View.GONE
        imageView.visibility = View.GONE
        coordiantor.visibility = View.VISIBLE
        rLayoutNodataAvailable.visibility = View.VISIBLE
        activity_main_swipe_refresh_layout?.let {
            it.isEnabled = true
            it.isRefreshing = false
        }
    }

    /**
     * A null data or fileType ends on the empty layout; the branches below then read fileData, not
     * the parameter.
     */
    private fun loadFile(data: ExternalFileData?) {
        if (data?.fileType == null)
            showNoDataState()
        else {
            if (fileData?.fileType != null)
                fileData?.let { fileInfo ->
                    when {
                        // Order matters: Drive first, then "dropbox" before "box", since a context
                        // like "dropbox" also contains "box" and would otherwise load as an
                        // iframe.
                        isGoogleDriveLink(fileInfo.context) -> {
                            viewModel.downloadGoogleDriveFile(fileInfo)
                        }
                        fileInfo.context.orEmpty().contains("dropbox") -> {
                            // Without a fileUrl no download starts and the view keeps its loading
                            // state.
                            fileData?.fileUrl?.let {
                                viewModel.downloadDropboxFile(it)
                            }
                        }
                        fileInfo.context.orEmpty().contains("box") -> {
                            fileData?.fileUrl?.let {
                                // Installs the client that reports the page load back through
                                // onPageLoaded.
                                setupWebViewClient()
                                // The URL is HTML-escaped before going into the src attribute, so
                                // quotes or angle brackets in it can't close the attribute or tag.
                                // The layout's view is a plain WebView: the snippet is shown as a UTF-8 page.
                                webView.loadDataWithBaseURL(
                                    null,
                                    "<iframe id=\"preview-frame\" src=\"${TextUtils.htmlEncode(it)}\" style=\"" +
                                            "width: 100%; height: 100%; border-radius: 5px; border: 1px solid #d9d9d9;\"></iframe>",
                                    "text/html", "utf-8", null
                                )
                                // Pull-to-refresh is switched off for the embedded preview.
                                activity_main_swipe_refresh_layout.isEnabled = false
                            }

                        }
                        fileInfo.context.orEmpty().contains("sharepoint") -> {
                            // Both the file id and the directory id are needed; if either is null
                            // no download starts.
                            if (fileData?.fileId != null && fileData?.directoryId != null)
                                viewModel.downloadFile(
                                    fileData?.fileId.orEmpty(),
                                    fileData?.directoryId.orEmpty()
                                )


                        }
                        fileInfo.context.orEmpty().contains("onedrive") -> {
                            if (fileData?.fileId != null && fileData?.directoryId != null)
                                viewModel.downloadFile(
                                    fileData?.fileId.orEmpty(),
                                    fileData?.directoryId.orEmpty()
                                )

                        }
                        else -> {
                            // A context naming none of the known services shows the empty layout.
                            showNoDataState()
                        }
                    }
                }
        }

        // Installed on every call, replacing the previous listener; requestFile(false) asks the
        // owner to reload without its loader.
        with(binding.refreshLayout) {
            setOnRefreshListener {
                fileRequest?.requestFile(false)
            }
        }
    }


    override fun onPageScrolled(page: Int, positionOffset: Float) {
    }

    override fun onPageChanged(
        page: Int,
        pageCount: Int
    ) {
    }

    override fun onPageError(
        page: Int,
        t: Throwable?
    ) {
    }

    /**
     * Any whole-document load failure in the PDF viewer ends on the empty layout.
     */
    override fun onError(t: Throwable?) {
        showNoDataState()
    }

    override fun loadComplete(nbPages: Int) {

    }

    /**
     * Reloads tempFile with the typed password; when tempFile is null nothing happens and the
     * dialog's view state stays as it was.
     */
    override fun dialogPositiveButtonClicked(
        password: String,
        dialog: Dialog?
    ) {
        tempFile?.let { passwordTempFile ->
            pdfView.visible()
            pdfView.fromFile(passwordTempFile)
                .defaultPage(0)
                .onPageChange(this)
                .password(password)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .onPageScroll(this)
                .scrollHandle(
                    DefaultScrollHandle(
                        context
                    )
                )
                .spacing(10) // in dp
                .onPageError(this)
                .load()

            // As in openPdf, pull-to-refresh is switched off once a PDF is shown.
            activity_main_swipe_refresh_layout.isEnabled = false
        }

    }

    /**
     * Cancelling leaves the screen as it was.
     */
    override fun dialogNegativeButtonClicked(dialog: Dialog) {

    }

    /**
     * Each call points tempFile at temp.pdf in the external cache directory, the same path every
     * time, and returns that path; the dialog handler and onDestroy use this file.
     */
    fun createTempFilePath(): String {
        tempFile = File(context?.externalCacheDir, "temp.pdf")
        return tempFile!!.absolutePath

    }

    /**
     * Hides the bottom layout and hands this fragment to the web view client, which calls
     * onPageLoaded when the page finishes.
     */
    fun setupWebViewClient() {
        binding.bottomLayout.visibility = View.GONE
        webView.webViewClient = ActivityWebViewClient(this, 3)
    }

    fun loadFileDetails(details: FileDetails?) {
        // Does nothing when the fragment is detached or no details were given.
        if (!isAdded || details == null)
            return
        // Only type, URL, image flag and context come from details; the two positional nulls fill
        // the parameters between URL and image flag.
        fileData = ExternalFileData(
            fileType = details?.fileType,
            fileUrl = details?.fileUrl,
            null, null, details?.isImage, details?.context
        )
        loadFile(fileData)
    }

    companion object {
        val INITIAL_PAGE = 0
    }

    /**
     * Lets the owner reload the file; showLoader is false for pull-to-refresh.
     */
    interface FileRequest {
        fun requestFile(showLoader: Boolean)
    }
}
