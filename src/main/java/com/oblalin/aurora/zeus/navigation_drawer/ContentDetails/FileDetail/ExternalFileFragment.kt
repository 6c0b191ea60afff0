/*
 * Shows one external file inside a fragment as an image, an embedded PDF, a web page or a no-data
 * panel. The file description arrives as the parcelable argument "data", and onViewCreated shows
 * the loading state and passes it to setFileData, which calls fetchFileContent to start a
 * view-model fetch chosen by the file's context text. The view model answers through live data:
 * fileState toggles the spinner, urlEvent yields either a local File (fed into downloadState) or a
 * URL string for the web view, and downloadState picks the image, PDF or fallback view by file
 * type. The binding is set in onCreateView, and every later method relies on it being there.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Callback
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.PDFPasswordDialog
import app.databinding3.WebPageBinding as FileDetailExternalBinding
import extensions.hideView
import extensions.showView
import util.AppUtils
import app.imageloader.ImageLoader
import app.net.AppPreferences as SharedPreferencesManager
import app.externalfile2.ExternalFileViewModel
import strings.StringUtils
import java.io.File
import java.io.IOException

/**
 * The fragment is its own listener for the PDF viewer callbacks and for the password dialog, so it
 * passes itself to the PDF builder and to the dialog.
 */
class ExternalFileFragment : BaseFragment(), OnPageChangeListener, OnPageScrollListener,
    OnLoadCompleteListener, OnPageErrorListener,
    PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener {

    /**
     * Renaming the JVM setter is required because the generated setFileData(ExternalFileData?)
     * would clash with the setFileData method declared below.
     */
    @set:JvmName("assignFileData")
    var fileData: ExternalFileData? = null
    /**
     * Assigned in onCreateView; any view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FileDetailExternalBinding
    /**
     * Supplied from outside; the pull-to-refresh listener calls it with showLoader true, and while
     * it is null a refresh gesture does nothing.
     */
    var fileRequest: FileRequest? = null

    /**
     * Created lazily on first use and scoped to this fragment, so it lives across view recreation
     * as long as the fragment does.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ExternalFileViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no "data" entry, in which case onViewCreated starts
        // no fetch.
        fileData = arguments?.getParcelable<ExternalFileData?>("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates file_detail_external without attaching it; the container adds the returned root
        // itself.
        val dataBinding = DataBindingUtil.inflate<FileDetailExternalBinding>(inflater, R.layout.file_detail_external, container, false, null)
        // Gives the binding a lifecycle so any live data used in the layout can update it.
        dataBinding.lifecycleOwner = this
        binding = dataBinding

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var shapeDrawable = GradientDrawable()
        shapeDrawable.setStroke(AppUtils.dpToPxInt(1f), SharedPreferencesManager.getBrandColor())
        shapeDrawable.cornerRadius = AppUtils.dpToPxInt(2f).toFloat()

        // The same brand colour tints the progress, background and indeterminate drawables of the
        // top progress bar.
        var tintColor = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())

        binding.progressBarTopDetail.setProgressTintList(tintColor)
        binding.progressBarTopDetail.setBackgroundTintList(tintColor)
        binding.progressBarTopDetail.setIndeterminateTintList(tintColor)
        binding.progressBarTopDetail.isIndeterminate = true

        // Shows the spinner and hides every content view before the fetch begins, so stale content
        // is never visible while loading.
        if (fileData != null) {
            binding.coordiantor.showView()
            binding.progressBarTopDetail.showView()
            binding.imageView.hideView()
            binding.webView.hideView()
            binding.rLayoutNodataAvailable.hideView()
            setFileData(fileData)
        }

        // ProgressState shows only the spinner; NonProgressState hides it and all content views,
        // leaving the container empty until a result arrives.
        viewModel.fileState.observe(viewLifecycleOwner, {

            when (it) {
                is ProgressState -> {
                    binding.coordiantor.showView()
                    binding.progressBarTopDetail.showView()
                    binding.imageView.hideView()
                    binding.webView.hideView()
                    binding.rLayoutNodataAvailable.hideView()
                }

                is NonProgressState -> {
                    binding.coordiantor.showView()
                    binding.progressBarTopDetail.hideView()
                    binding.imageView.hideView()
                    binding.webView.hideView()
                    binding.rLayoutNodataAvailable.hideView()
                }

            }
        })

        // Content is used only when getContentIfNotHandled returns non-null, so a delivered result
        // is not processed again.
        viewModel.urlEvent.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let {

                // A File result is already on the device and is shown as a downloaded file, while
                // a String is treated as a URL and opened directly in the web view.
                when (it) {
                    is File -> viewModel.downloadState.value = DownloadedState(it)

                    is String -> {

                        // Only the web view is made visible here; the page itself loads
                        // asynchronously after loadUrl.
                        binding.coordiantor.showView()
                        binding.progressBarTopDetail.hideView()
                        binding.imageView.hideView()
                        binding.webView.showView()
                        binding.rLayoutNodataAvailable.hideView()

                        binding.webView.loadUrl(it)
                    }
                }
            }
        })

        // ProgressState shows the spinner; DownloadedState chooses a viewer from the file's type.
        viewModel.downloadState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProgressState -> {
                    binding.coordiantor.showView()
                    binding.progressBarTopDetail.showView()
                    binding.imageView.hideView()
                    binding.webView.hideView()
                    binding.rLayoutNodataAvailable.hideView()

                }

                is DownloadedState -> {
                    val file = it.file

                    when {
                        // The file is forced non-null, so a DownloadedState without a file throws
                        // here. The image check runs first, then PDF, and anything else shows the
                        // no-data panel. For images, showing the image view is left to loadImage's
                        // callback.
                        StringUtils.isImageFile(file!!) -> {
                            binding.coordiantor.showView()
                            binding.progressBarTopDetail.hideView()
                            binding.rLayoutNodataAvailable.hideView()

                            loadImage(file)
                        }
                        StringUtils.isPdfFile(file) -> {
                            binding.coordiantor.showView()
                            binding.progressBarTopDetail.hideView()
                            binding.imageView.hideView()
                            binding.webView.hideView()
                            binding.rLayoutNodataAvailable.hideView()
                            displayPdf(file)
                        }
                        else -> {
                            binding.coordiantor.showView()
                            binding.progressBarTopDetail.hideView()
                            binding.imageView.hideView()
                            binding.webView.hideView()
                            binding.rLayoutNodataAvailable.showView()
                        }
                    }


                }
            }
        })

        // These observers change nothing on screen; they only keep the streams observed for the
        // view's lifetime.
        viewModel.progressState.observe(viewLifecycleOwner, Observer {
        })

        // Observing consumes the event (the single-event live data delivers it once).
        viewModel.clearEvent.observe(viewLifecycleOwner, Observer {
        })

        viewModel.shareEvent.observe(viewLifecycleOwner, Observer {
        })

    }

    /**
     * The outer branch tests the argument, the inner tests the field. A fetch starts only when the
     * field has fileType or type. Example: data with fileType set but a field with neither does
     * nothing, and only data with neither set reaches showNoData. Each call registers the refresh
     * listener again, replacing the previous one.
     */
    fun setFileData(data: ExternalFileData?) {
        when {
            data?.fileType != null -> {
                if (fileData?.fileType != null)
                    fetchFileContent()
                else if(fileData?.type != null)
                    fetchFileContent()
            }

            data?.type != null -> {
                if (fileData?.fileType != null)
                    fetchFileContent()
                else if(fileData?.type != null)
                    fetchFileContent()
            }

            else -> showNoData()
        }

        binding.refreshLayout.setOnRefreshListener {
            fileRequest?.requestFile(true)
        }
    }

    /**
     * Stops any refresh animation and re-enables pull-to-refresh, so the user can retry through
     * fileRequest.
     */
    fun showNoData() {
        binding.progressBarTopDetail.hideView()
        binding.webView.hideView()
        binding.imageView.hideView()
        binding.coordiantor.showView()
        binding.rLayoutNodataAvailable.showView()

        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Callback the host supplies so a pull-to-refresh gesture can ask for the file again.
     */
    interface FileRequest {
        fun requestFile(showLoader: Boolean)
    }

    /**
     * Providers are tested in order and the first match wins; the substring checks are
     * case-sensitive, so a context of "onedrive-box" goes to getBoxFile. A null context throws on
     * the forced unwrap, and a null fileData does nothing.
     */
    fun fetchFileContent() {
        if (fileData != null)
            when {
                AppUtils.isGoogleDrive(fileData?.context!!) -> viewModel.getGoogleDriveFile(fileData!!)
                fileData?.context!!.contains("box") -> viewModel.getBoxFile(fileData!!)
                fileData?.context!!.contains("onedrive") -> viewModel.getOneDriveFile(fileData!!)
                fileData?.context!!.contains("sharepoint") -> viewModel.getSharePointFile(fileData!!)
                else -> showNoData()
            }
    }

    /**
     * Opens the file once with PdfRenderer only to learn whether it is password protected, then
     * either asks for a password or hands the file to the PDF viewer.
     */
    fun displayPdf(file: File) {

        var showPasswordDialog = false

        // Opening the file with PdfRenderer fails with a SecurityException when it is password protected
        try {
            val fileDescriptor: ParcelFileDescriptor = ParcelFileDescriptor
                .open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // The inner finally closes the descriptor even when the renderer constructor throws.
            try {
                PdfRenderer(fileDescriptor).close()
            } finally {
                fileDescriptor.close()
            }
        } catch (e: SecurityException) {
            showPasswordDialog = true
        } catch (e: IOException) {
            // An IOException counts as unprotected, so the viewer still tries the file, and its
            // onError callback can fall back to showNoData.
            showPasswordDialog = false
        }

        if (showPasswordDialog) {
            // Not cancelable, so the dialog closes only through its buttons, whose results come
            // back to dialogPositiveButtonClicked or dialogNegativeButtonClicked.
            val passwordDialog = PDFPasswordDialog(getString(R.string.enter_password_to_open_file), this)
            passwordDialog.isCancelable = false
            passwordDialog.show(childFragmentManager, "PDFDialog")
        } else {
            binding.pdfView.showView()
            // Loads from the first page with annotations and a scroll handle; page changes,
            // scrolling, load completion and errors all report back to this fragment.
            binding.pdfView.fromFile(file)
                .defaultPage(INITIAL_PAGE)
                .onPageChange(this@ExternalFileFragment)
                .onPageScroll(this@ExternalFileFragment)
                .enableAnnotationRendering(true)
                .onLoad(this@ExternalFileFragment)
                .scrollHandle(DefaultScrollHandle(context))
                .spacing(10)
                .onPageError(this@ExternalFileFragment)
                .onError(this@ExternalFileFragment)
                .load()
            // Pull-to-refresh stays off while a PDF is shown; showNoData turns it back on.
            binding.refreshLayout.isEnabled = false
        }

    }

    companion object {
        /**
         * Page indexes are zero-based, so 0 is the first page.
         */
        const val INITIAL_PAGE = 0;
    }

    /**
     * A PDF load failure replaces the viewer with the no-data panel.
     */
    override fun onError(t: Throwable?) {
        showNoData()
    }

    /**
     * The remaining PDF viewer callbacks are accepted but ignored.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {}

    override fun onPageError(page: Int, t: Throwable?) {}

    override fun onPageScrolled(page: Int, positionOffset: Float) {}

    override fun loadComplete(nbPages: Int) {}

    /**
     * Both password dialog results are received here and currently change nothing.
     */
    override fun dialogPositiveButtonClicked(password: String, dialog: Dialog?) {
    }

    override fun dialogNegativeButtonClicked(dialog: Dialog) {
    }

    /**
     * Does nothing for a null file. Picasso loads the file URI with no fade-in, and the image view
     * is revealed only in the success callback.
     */
    fun loadImage(file: File?) {
        if (file != null) {
            val request = ImageLoader.picasso
                .load(Uri.fromFile(file))
                .noFade()
            request.centerInside()
            request.into(
                binding.imageView,
                object : Callback {
                    override fun onSuccess() {
                        // On success the scale type switches to FIT_XY before the view is shown.
                        binding.imageView.scaleType = ImageView.ScaleType.FIT_XY
                        showImageView()

                    }

                    override fun onError(e: Exception) {
                        // A decoding or loading failure shows the no-data panel instead of an
                        // empty image view.
                        showNoData()
                    }
                })
        }
    }

    /**
     * Leaves pull-to-refresh stopped and, after the last assignment, disabled while the image is
     * shown.
     */
    fun showImageView() {
        binding.coordiantor.showView()
        binding.progressBarTopDetail.hideView()
        binding.imageView.showView()
        binding.pdfView.hideView()
        binding.webView.hideView()
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = false
    }

    /**
     * Same as showImageView but reveals the PDF viewer, ending with pull-to-refresh stopped and
     * disabled.
     */
    fun showPdfView() {

        binding.coordiantor.showView()
        binding.progressBarTopDetail.hideView()
        binding.pdfView.showView()
        binding.webView.hideView()
        binding.imageView.hideView()
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
