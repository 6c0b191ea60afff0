/*
 * Routes the result of an external file load to an ExternalFileFragment, with the index fixed at
 * construction telling which kind of result invoke receives. Indices 0 and 2 take a File and show
 * it as an image or a PDF. Index 3 takes an HTML string for the web view. Every other index
 * expects no value and shows the no-data state, which is also where a file that is neither image
 * nor PDF ends.
 */
package app.download

import app.util.UiHelper
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.ExternalFileFragment
import java.io.File
import strings.StringUtils

class ExternalFileHandler(private val fragment: ExternalFileFragment, private val index: Int) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // The cast in each branch must match the index, or invoke throws ClassCastException; for
        // example, index 3 given a File fails before anything is shown.
        when (index) {
            0 -> {
                val file = result as File
                // Index 0 checks image before PDF.
                onFile(file)
            }
            1 -> {
                result as Void?
                onFileUnavailable()
            }
            2 -> {
                val file2 = result as File
                onFile(file2)
            }
            3 -> {
                val htmlContent = result as String
                onHtmlResponse(htmlContent)
            }
            4 -> {
                result as Void?
                onFileUnavailable()
            }
            else -> {
                result as Void?
                onFileUnavailable()
            }
        }
    }

    private fun onFile(file: File) {
        when (index) {
            0 -> {
                if (StringUtils.isImageFile(file)) {
                    fragment.showImageView()
                    fragment.loadImage(file)
                    return
                }
                if (StringUtils.isPdfFile(file)) {
                    fragment.showPdfView()
                    fragment.displayPdf(file)
                    return
                }
                val page = ExternalFileFragment.INITIAL_PAGE
                fragment.showNoData()
            }
            else -> {
                // Every index except 0 tries PDF first, so a file that passes both checks is shown
                // as a PDF here but as an image under index 0.
                if (StringUtils.isPdfFile(file)) {
                    fragment.showPdfView()
                    fragment.displayPdf(file)
                    return
                }
                if (StringUtils.isImageFile(file)) {
                    fragment.showImageView()
                    fragment.loadImage(file)
                    return
                }
                val page2 = ExternalFileFragment.INITIAL_PAGE
                fragment.showNoData()
            }
        }
    }

    private fun onFileUnavailable() {
        val page = ExternalFileFragment.INITIAL_PAGE
        fragment.showNoData()
    }

    private fun onHtmlResponse(htmlContent: String) {
        // The no-data layout is hidden and the HTML is loaded even when the fragment is not added;
        // only the view switching below waits for isAdded.
        val binding = fragment.binding
        UiHelper.hideView(binding.rLayoutNodataAvailable)
        binding.webView.loadHtml(htmlContent)
        if (fragment.isAdded) {
            UiHelper.showView(binding.coordiantor)
            UiHelper.hideView(binding.progressBarTopDetail)
            UiHelper.hideView(binding.pdfView)
            UiHelper.showView(binding.webView)
            UiHelper.hideView(binding.imageView)
            // Stops the refresh indicator, then leaves pull-to-refresh disabled
            binding.refreshLayout.isEnabled = true
            binding.refreshLayout.setRefreshing(false)
            binding.refreshLayout.isEnabled = false
        }
    }
}
