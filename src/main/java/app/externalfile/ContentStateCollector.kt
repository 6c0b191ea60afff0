/*
 * Turns each AbstractRecord from a view-model flow into a change of the ExternalFileFragment's
 * views, and kind decides how a SuccessState's data is read. With kind 0 the data is an ODataLinks
 * whose URL goes to the web view. With any other kind it is a ContentResponse whose Base64 payload
 * is shown as HTML, written out and opened as a PDF, or decoded into a bitmap. LoadingState
 * changes nothing, and any other non-success record shows the no-data state.
 */
package app.externalfile

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import app.core.base.AbstractRecord
import app.core.base.LoadingState
import app.core.base.SuccessState
import drawable.DrawableUtils
import app.response.ContentResponse
import app.response.ODataLinks
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector

internal class ContentStateCollector(
    private val fragment: ExternalFileFragment,
    private val kind: Int
) : FlowCollector<AbstractRecord> {

    /**
     * Both branches delegate to handleState, which does the kind dispatch itself.
     */
    override suspend fun emit(record: AbstractRecord) {
        when (kind) {
            0 -> handleState(record)
            else -> handleState(record)
        }
    }

    private fun handleState(record: AbstractRecord) {
        when (kind) {
            // Kind 0: the response carries a URL that is opened in the web view
            0 -> {
                if (record is SuccessState) {
                    // The unchecked cast assumes loadState successes carry ODataLinks, and other
                    // data throws ClassCastException. A null getUrl leaves the views as they were.
                    val getUrl = (record.data as ODataLinks).getUrl
                    if (getUrl != null) {
                        val page = ExternalFileFragment.INITIAL_PAGE
                        // The web view is shown before the load starts, and pull-to-refresh is
                        // then disabled, so the refresh layout stops reacting to pulls.
                        fragment.showWebViewState()
                        (fragment.findCachedViewById(R.id.webView) as AdvancedWebView).loadUrl(getUrl)
                        (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).isEnabled = false
                    }
                } else if (record !is LoadingState) {
                    val page = ExternalFileFragment.INITIAL_PAGE
                    fragment.showNoDataState()
                }
            }
            // Other kinds: the response carries Base64 content shown by its content type
            else -> {
                if (record is SuccessState) {
                    val response = record.data as ContentResponse
                    val contentType = response.contentType
                    if (contentType != null) {
                        // Only exact, case-insensitive matches count: "TEXT/HTML" takes the HTML
                        // branch, but "text/html; charset=utf-8" or any unknown type falls to the
                        // image branch. A null contentType or null data changes nothing.
                        if (contentType.equals("text/html", ignoreCase = true)) {
                            val data = response.data
                            if (data != null) {
                                val page = ExternalFileFragment.INITIAL_PAGE
                                (fragment.findCachedViewById(R.id.webView) as AdvancedWebView).settings.javaScriptEnabled = false
                                fragment.binding.loadingView.visibility = View.GONE
                                (fragment.findCachedViewById(R.id.webView) as AdvancedWebView).loadHtml(data)
                                fragment.showWebViewState()
                            }
                        } else if (contentType.equals("application/pdf", ignoreCase = true)) {
                            val data = response.data
                            if (data != null) {
                                fragment.binding.loadingView.visibility = View.GONE
                                // An existing file at the path is deleted and recreated empty. A
                                // missing file is left for FileOutputStream to create.
                                val path = fragment.pdfFilePath()
                                if (path != null) {
                                    // Replace any earlier copy of the document
                                    val file = File(path)
                                    if (file.exists()) {
                                        file.delete()
                                        file.createNewFile()
                                    }
                                    file.absolutePath
                                }
                                // Flag 0 is Base64.DEFAULT. Malformed input throws
                                // IllegalArgumentException, and nothing here catches it.
                                val bytes = Base64.decode(data, 0)
                                val outputPath = fragment.pdfFilePath()
                                // append=false truncates the file, so the decoded bytes become its
                                // whole content. The finally block closes the stream even if write
                                // or flush throws.
                                val stream = DrawableUtils.wrapOutputStream(FileOutputStream(outputPath, false), File(outputPath))
                                try {
                                    stream.write(bytes)
                                    stream.flush()
                                } finally {
                                    stream.close()
                                }
                                fragment.pdfFilePath()
                                // The viewer opens the fragment's pdfFile property, not the path
                                // just written. When pdfFile is null, only the PDF state is shown.
                                val pdfFile = fragment.pdfFile
                                if (pdfFile != null) {
                                    fragment.openPdf(pdfFile)
                                }
                                fragment.showPdfState()
                            }
                        } else {
                            val imageData = response.data
                            if (imageData != null) {
                                fragment.binding.loadingView.visibility = View.GONE
                                val bytes = Base64.decode(imageData, 0)
                                // decodeByteArray returns null for bytes it cannot decode, and
                                // setImageBitmap(null) then leaves the image view empty.
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                (fragment.findCachedViewById(R.id.imageView) as ImageView).setImageBitmap(bitmap)
                                fragment.showImageState()
                            }
                        }
                    }
                } else if (record !is LoadingState) {
                    val page = ExternalFileFragment.INITIAL_PAGE
                    fragment.showNoDataState()
                }
            }
        }
    }
}
